/*
 * Gson maps the reply to the NoHp check into the same four keys as ResponseCheckEmail: an Int
 * success flag, a message, a password and a username.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseCheckNoHp(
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
