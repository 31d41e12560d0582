/*
 * Gson-parsed reply to adding an album: an integer success value plus a message string.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseAddAlbum (
    @Expose
    @SerializedName("success")
    val success : Int,

    @Expose
    @SerializedName("message")
    val message : String
)
