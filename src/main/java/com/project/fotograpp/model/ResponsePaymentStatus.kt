/*
 * Gson model for one payment-status record: user, amount, creation and update times, and status.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponsePaymentStatus(
    @Expose
    @SerializedName("user_id")
    var user_id: String? = "",

    @Expose
    @SerializedName("amount")
    val amount: String,

    @Expose
    @SerializedName("created_date")
    val created_date: String,

    @Expose
    @SerializedName("updated_date")
    val updated_date: String,

    @Expose
    @SerializedName("status")
    var status: String? = "",

    var keterangan: String? = ""

)
