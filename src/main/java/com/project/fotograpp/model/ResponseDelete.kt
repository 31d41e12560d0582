/*
 * Gson maps the reply to a delete request into just an Int success flag and a message.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseDelete(
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String
)
