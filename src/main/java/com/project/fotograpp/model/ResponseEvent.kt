/*
 * Gson reads one event record from JSON into this class, mapping each snake_case key onto the
 * property with the same name.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, dates and times included, so nothing is parsed here; Gson
 * fills fields by reflection, so a key missing from the JSON can still leave a field null.
 */
data class ResponseEvent(

    @field:SerializedName("event_id")
    @field:Expose
    val event_id: String,

    @field:SerializedName("event_name")
    @field:Expose
    val event_name: String,

    @field:SerializedName("event_banner")
    @field:Expose
    val event_banner: String,

    @field:SerializedName("event_date")
    @field:Expose
    val event_date: String,

    @field:SerializedName("event_time")
    @field:Expose
    val event_time: String,

    @field:SerializedName("event_location")
    @field:Expose
    val event_location: String,

    @field:SerializedName("status")
    @field:Expose
    val status: String,

    @field:SerializedName("update_date")
    @field:Expose
    val update_date: String,

    @field:SerializedName("created_date")
    @field:Expose
    val created_date: String,

    @field:SerializedName("event_description")
    @field:Expose
    val event_description: String

)
