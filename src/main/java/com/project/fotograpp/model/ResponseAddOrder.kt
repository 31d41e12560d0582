/*
 * Gson-parsed reply to placing an order, carrying an integer success and message text.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAddOrder (
    @Expose
    @SerializedName("success")
    val success : Int,

    @Expose
    @SerializedName("message")
    val message : String
)
