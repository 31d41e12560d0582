/*
 * Gson-parsed reply to adding to the cart, holding an integer success and message text.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAddCart (
    @Expose
    @SerializedName("success")
    val success : Int,

    @Expose
    @SerializedName("message")
    val message : String
)
