/*
 * Gson reads only success and message from the download reply, and Gson by default skips any other
 * JSON keys.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseDownloadPhoto (
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String
)
