/*
 * Maps one notification record from JSON, with each key named by @SerializedName and marked
 * @Expose.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * read_status is the only var, so it alone can be changed on an existing instance while every
 * other field stays fixed after parsing. Unlike Comment, this class is not Parcelable.
 */
data class DataNotification(
    @Expose
    @SerializedName("id_notification")
    val id_notification: Int,
    @Expose
    @SerializedName("reff_id")
    val reff_id: String,
    @Expose
    @SerializedName("photo_id")
    val photo_id: String,
    @Expose
    @SerializedName("receiver")
    val receiver: String,
    @Expose
    @SerializedName("type_notif")
    val type_notif: String,
    @Expose
    @SerializedName("subject_notif")
    val subject_notif: String,
    @Expose
    @SerializedName("messages")
    val messages: String,
    @Expose
    @SerializedName("read_status")
    var read_status: Int,
    @Expose
    @SerializedName("linkToPhoto")
    val linkToPhoto: Boolean,
    @Expose
    @SerializedName("notificationType")
    val notificationType: String
)
