/*
 * Gson maps the success code, message and id of a login reply into this class.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id is typed as a String, not a number, and is non-null only as declared.
 */
data class ResponseLogin(

    @field:SerializedName("success")
    @field:Expose
    val success: Int,

    @field:SerializedName("message")
    @field:Expose
    val message: String,

    @field:SerializedName("id")
    @field:Expose
    val id: String

)
