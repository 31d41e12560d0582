/*
 * Holds one order detail row linking an order, a user and a photo, with a string price, parsed by
 * Gson from the annotated JSON keys.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyDownload(
        @Expose @SerializedName("id_order_detail") val id_order_detail: Int,
        @Expose @SerializedName("id_order") val id_order: Int,
        @Expose @SerializedName("user_id") val user_id: Int,
        @Expose @SerializedName("photo_id") val photo_id: Int,
        @Expose @SerializedName("price") val price: String
)
