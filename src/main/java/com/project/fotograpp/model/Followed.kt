/*
 * One followed user from JSON; the Kotlin name userId differs from the key user_id, and
 * @SerializedName maps one to the other.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Followed(
    @Expose
    @SerializedName("user_id")
    val userId: String,
    @Expose
    @SerializedName("username")
    val username: String,
    @Expose
    @SerializedName("avatar")
    val avatar: String
) : Parcelable
