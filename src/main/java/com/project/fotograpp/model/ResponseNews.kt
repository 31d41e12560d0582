/*
 * Holds one news item as Gson maps it from JSON, with each property bound by @SerializedName to
 * the key of the same name. Every value stays a raw String, the dates included.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseNews(
    @Expose
    @SerializedName("news_id")
    val news_id: String,

    @Expose
    @SerializedName("news_title")
    val news_title: String,

    @Expose
    @SerializedName("news_banner")
    val news_banner: String,

    @Expose
    @SerializedName("news_detail")
    val news_detail: String,

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("update_date")
    val update_date: String,

    @Expose
    @SerializedName("created_date")
    val created_date: String

)
