/*
 * Gson reads the success code and message of a forgot-password reply into this class.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseForgotPassword(

    @field:SerializedName("success")
    @field:Expose
    val success: Int,

    @field:SerializedName("message")
    @field:Expose
    val message: String

)
