/*
 * One shopping-cart entry decoded from JSON and passed between screens as a Parcelable. isCheck
 * has no @Expose, so a Gson that reads only exposed fields neither reads nor writes it. As a
 * constructor property it still goes into the parcel and into equals and hashCode.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Cart(
    @Expose
    @SerializedName("kode_cart")
    val kode_cart: String,
    @Expose
    @SerializedName("photo_id")
    val photo_id: Int,
    @Expose
    @SerializedName("price")
    val price: Int,
    @Expose
    @SerializedName("username")
    val username: String,
    @Expose
    @SerializedName("caption")
    val caption: String,
    @Expose
    @SerializedName("image_path")
    val image_path: String,
    var isCheck: Boolean = false
) : Parcelable
