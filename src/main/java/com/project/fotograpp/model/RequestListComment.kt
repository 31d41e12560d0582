/*
 * Gson request body pairing a photo id with a commenting user id, both sent as strings.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestListComment(
    @Expose
    @SerializedName("id_foto")
    val id_foto : String,

    @Expose
    @SerializedName("user_comment_id")
    val user_comment_id : String
)
