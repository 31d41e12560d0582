/*
 * Gson maps the success and message keys of a server reply onto this class.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * success is an Int rather than a Boolean, so callers compare it as a number.
 */
data class ResponseFav(

    @field:SerializedName("success")
    @field:Expose
    val success: Int,

    @field:SerializedName("message")
    @field:Expose
    val message: String
)
