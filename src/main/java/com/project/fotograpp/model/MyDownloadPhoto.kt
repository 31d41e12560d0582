/*
 * Gson model for one row of the download list: each field is read from its snake_case JSON key,
 * and caption alone may be null.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyDownloadPhoto(
    @Expose
    @SerializedName("id_order_detail") val id_order_detail : Int,
    @Expose
    @SerializedName("kode_cart") val kode_cart : String,
    @Expose
    @SerializedName("image_path") val image_path : String,
    @Expose
    @SerializedName("price") val price : Int,
    @Expose
    @SerializedName("caption") val caption : String?="",
    @Expose
    @SerializedName("username") val username : String,
    @Expose
    @SerializedName("photo_id") val photo_id : Int,
    var isCheck : Boolean = false
)
