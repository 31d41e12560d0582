/*
 * Gson maps the email check reply into these fields, where success is an Int flag rather than a
 * Boolean and password and username come back with it.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseCheckEmail (
    @SerializedName("success")
    @Expose
    val success: Int,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("password")
    @Expose
    val password: String,
    @SerializedName("username")
    @Expose
    val username: String

)
