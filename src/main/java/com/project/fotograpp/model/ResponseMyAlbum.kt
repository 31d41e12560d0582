/*
 * Gson reads one album entry into this class, with its dates, owner user_id and image path all
 * kept as strings.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * watermark is the only mutable field and has no annotations, so Gson matches it by its own name,
 * and it stays false when the JSON has no watermark key.
 */
data class ResponseMyAlbum(

    @field:SerializedName("id")
    @field:Expose
    val id: String,

    @field:SerializedName("title")
    @field:Expose
    val title: String,

    @field:SerializedName("description")
    @field:Expose
    val description: String,

    @field:SerializedName("create_date")
    @field:Expose
    val create_date: String,

    @field:SerializedName("user_id")
    @field:Expose
    val user_id: String,

    @field:SerializedName("image_path")
    @field:Expose
    val image_path: String,

    var watermark: Boolean = false

)
