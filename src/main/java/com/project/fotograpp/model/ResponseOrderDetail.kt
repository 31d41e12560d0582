/*
 * Describes one purchased photo line of an order, as Gson decodes it from its JSON keys. The
 * buyer, seller and photo are identified by numeric IDs. The price stays a String, while the
 * discount and service amounts and their percentages arrive as Int values.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseOrderDetail(
    @Expose
    @SerializedName("id_order_detail")
    val id_order_detail: Int,
    @Expose
    @SerializedName("user_id")
    val user_id: Int,
    @Expose
    @SerializedName("photo_id")
    val photo_id: Int,
    @Expose
    @SerializedName("price")
    val price: String,
    @Expose
    @SerializedName("tgl_transaksi")
    val tgl_transaksi: String,
    @Expose
    @SerializedName("seller_id")
    val seller_id: Int,
    @Expose
    @SerializedName("percen_dicount")
    val percen_dicount: Int,
    @Expose
    @SerializedName("harga_discount")
    val harga_discount: Int,
    @SerializedName("harga_sbl_discount")
    val harga_sbl_discount: Int,
    @Expose
    @SerializedName("percen_service")
    val percen_service: Int,
    @Expose
    @SerializedName("harga_service")
    val harga_service: Int
)
