/*
 * Gson-parsed reply to submitting a report: an integer success value and a message string.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAddReport (
    @Expose
    @SerializedName("success")
    val success : Int,

    @Expose
    @SerializedName("message")
    val message : String
)
