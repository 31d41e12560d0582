/*
 * Pairs a user id with a token string, and @SerializedName maps the camelCase names to snake_case
 * keys.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataToken(
    @Expose
    @SerializedName("user_id")
    val userId: String,
    @Expose
    @SerializedName("token_firebase")
    val tokenFirebase: String
)
