/*
 * Gson parses the "data" key into a single DetailPhoto object rather than a list, next to the
 * success flag and message.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseDetailPhoto(
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("data")
    @Expose
    val data: DetailPhoto
)
