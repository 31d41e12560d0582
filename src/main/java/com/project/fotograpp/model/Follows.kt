/*
 * Holds one follow relation between two user ids and its created and updated timestamps, read by
 * Gson from the annotated JSON keys.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Follows(
        @Expose @SerializedName("user_id") val user_id: String,
        @Expose @SerializedName("user_id_follow") val user_id_follow: String,
        @Expose @SerializedName("created_date") val created_date: String,
        @Expose @SerializedName("updated_date") val updated_date: String
)
