/*
 * Gson reads only success and message here, and unlike ResponseDetailPhoto this class declares no
 * "data" field, so such a key is skipped.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseErrorDetaiLPhoto(
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String
)
