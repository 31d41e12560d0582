/*
 * Gson-parsed reply to adding a comment, with an integer success and a message; Parcelize makes it
 * Parcelable for Bundles.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResponseAddComment(
    @Expose
    @SerializedName("success")
    val success: Int,

    @Expose
    @SerializedName("message")
    val message: String
) : Parcelable
