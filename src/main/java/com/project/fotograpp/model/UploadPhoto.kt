/*
 * Holds the photo list that Gson reads from the "foto" key.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadPhoto (
    @SerializedName("foto")
    @Expose
    val foto: ArrayList<ListPhoto>
)
