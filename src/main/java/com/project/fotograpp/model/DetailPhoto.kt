/*
 * The full record of one photo as JSON returns it, passed between screens as a Parcelable. Every
 * field is a String, including photo_id, price, latitude and longitude, so any arithmetic or map
 * use needs a conversion first. No field has a default, so Kotlin code that builds one must supply
 * all eleven.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailPhoto(
    @Expose
    @SerializedName("photo_id")
    val photo_id: String,
    @Expose
    @SerializedName("user_id")
    val user_id: String,
    @Expose
    @SerializedName("album_id")
    val album_id: String,
    @Expose
    @SerializedName("caption")
    val caption: String,
    @Expose
    @SerializedName("price")
    val price: String,
    @Expose
    @SerializedName("image_path")
    val image_path: String,
    @Expose
    @SerializedName("create_date")
    val create_date: String,
    @Expose
    @SerializedName("latitude")
    val latitude: String,
    @Expose
    @SerializedName("longitude")
    val longitude: String,
    @Expose
    @SerializedName("idEncrypt")
    val idEncrypt: String,
    @Expose
    @SerializedName("urlShare")
    val urlShare: String
) : Parcelable
