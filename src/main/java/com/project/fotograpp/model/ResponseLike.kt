/*
 * Gson maps the success and message keys of a like reply onto this class.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same shape as ResponseFav, but kept as a separate type.
 */
data class ResponseLike(

    @field:SerializedName("success")
    @field:Expose
    val success: Int,

    @field:SerializedName("message")
    @field:Expose
    val message: String
)
