/*
 * Gson model for one top-up record, holding the user, amount, bank details, creation and update
 * times, and status, all as strings.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so code that builds one must pass all eight values.
 */
data class ResponsePaymentStatusTopUp(
    @Expose
    @SerializedName("user_id")
    val user_id: String,

    @Expose
    @SerializedName("amount")
    val amount: String,

    @Expose
    @SerializedName("bank_name")
    val bank_name: String,

    @Expose
    @SerializedName("bank_account")
    val bank_account: String,

    @Expose
    @SerializedName("no_account")
    val no_account: String,

    @Expose
    @SerializedName("created_date")
    val created_date: String,

    @Expose
    @SerializedName("updated_date")
    val updated_date: String,

    @Expose
    @SerializedName("status")
    val status: String

)
