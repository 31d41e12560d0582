/*
 * Holds one comment on a photo as parsed from JSON. Each constructor parameter is bound to its
 * JSON key by @SerializedName, and @Expose keeps it for Gson instances that filter on that
 * annotation. Being Parcelable, an instance can travel between Android components in a Bundle or
 * Intent.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Comment(
    @Expose
    @SerializedName("id_comment")
    val id_comment: String,
    @Expose
    @SerializedName("comments")
    val comments: String,
    @Expose
    @SerializedName("photo_id")
    val photo_id: String,
    @Expose
    @SerializedName("owner_id")
    val owner_id: String,
    @Expose
    @SerializedName("user_id_commentor")
    val user_id_commentor: String,
    @Expose
    @SerializedName("username_commentor")
    val username_commentor: String,
    @Expose
    @SerializedName("mention_user")
    val mention_user: String,
    @Expose
    @SerializedName("created_at")
    val created_at: String,
    @Expose
    @SerializedName("updated_at")
    val updated_at: String,
    @Expose
    @SerializedName("fullname")
    val fullname: String,
    @Expose
    @SerializedName("avatar")
    val avatar: String,
    @Expose
    @SerializedName("username")
    val username: String
) : Parcelable
