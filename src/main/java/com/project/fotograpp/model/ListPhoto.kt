/*
 * Describes one photo with its album, caption, price, location and image data, all held as strings
 * or a Uri; every property has a default, so an instance can be built empty and filled in later.
 */
package com.project.fotograpp.model

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ListPhoto(@Expose @SerializedName("album_id")var album_id:String = "0",
                     var album_name:String = "-",
                     var imageUri: Uri? = null,
                     @Expose @SerializedName("type") var type: String = "PNG",
                     @Expose @SerializedName("caption") var caption: String = "-",
                     @Expose @SerializedName("price") var price: String = "-",
                     @Expose @SerializedName("latitude") var latitude: String = "0",
                     @Expose @SerializedName("longitude") var longitude: String = "0",
                     @Expose @SerializedName("image_path") var image_path: String = "",
                     @Expose @SerializedName("image_size") var image_size: String = "800"):Parcelable
