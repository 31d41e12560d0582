/*
 * Gson-parsed reply to a follow request: an integer success value and a message string.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAddFollow (
    @Expose
    @SerializedName("success")
    val success : Int,

    @Expose
    @SerializedName("message")
    val message : String
)
