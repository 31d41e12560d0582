/*
 * Bank account details read from and written to JSON under the keys shown, and passed between
 * screens as a Parcelable through @Parcelize.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Bank(
    @Expose
    @SerializedName("nama_bank")
    val nama_bank: String,
    @Expose
    @SerializedName("nama_rekening")
    val nama_rekening: String,
    @Expose
    @SerializedName("nomor_rekening")
    val nomor_rekening: String
) : Parcelable
