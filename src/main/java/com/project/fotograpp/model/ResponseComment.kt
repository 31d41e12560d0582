/*
 * Gson maps the reply into an Int success flag, a message and a list of Comment entries read from
 * the JSON key "data".
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseComment(
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("data")
    @Expose
    val data: List<Comment>
)
