/*
 * Groups notifications under one date string, as Gson decodes a dated block of DataNotification
 * entries.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseNotificationNew(
    @Expose
    @SerializedName("date")
    val date: String,
    @Expose
    @SerializedName("data")
    val data: List<DataNotification>

)
