/*
 * Parcelable Gson model of one photo record, filled from the snake_case JSON keys named in each
 * annotation. Every JSON value, even price, coordinates, size and dates, is kept as a String, so
 * callers must parse numbers themselves. Only watermark is mutable.
 */
package com.project.fotograpp.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Photos(
    @Expose
    @SerializedName("photo_id") val photo_id : String,
    @Expose
    @SerializedName("user_id") val user_id : String,
    @Expose
    @SerializedName("type") val type : String,
    @Expose
    @SerializedName("caption") val caption : String,
    @Expose
    @SerializedName("price") val price : String,
    @Expose
    @SerializedName("latitude") val latitude : String,
    @Expose
    @SerializedName("longitude") val longitude : String,
    @Expose
    @SerializedName("image_path") val image_path : String,
    @Expose
    @SerializedName("image_size") val image_size : String,
    @Expose
    @SerializedName("created_date") val created_date : String,
    @Expose
    @SerializedName("updated_date") val updated_date : String,
    var watermark : Boolean = false
    ) : Parcelable
