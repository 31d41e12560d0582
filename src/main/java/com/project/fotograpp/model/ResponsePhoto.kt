/*
 * Gson model for the photo reply, made of an integer success code and a message text.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponsePhoto(
    @Expose
    @SerializedName("success")
    val success: Int,

    @Expose
    @SerializedName("message")
    val message: String
)
