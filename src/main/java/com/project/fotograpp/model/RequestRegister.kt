/*
 * Registration data that Gson serializes under the listed keys; password and confirmPassword are
 * separate fields, and nothing here checks that they match.
 */
package com.project.fotograpp.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the form can pass through an Intent or Bundle.
 */
@Parcelize
data class RequestRegister (
    @Expose
    @SerializedName("firstname")
    var firstname: String,

    @Expose
    @SerializedName("lastname")
    var lastname: String,

    @Expose
    @SerializedName("username")
    var username: String,

    @Expose
    @SerializedName("password")
    var password: String,

    @Expose
    @SerializedName("noHp")
    var noHp: String,

    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("confirmPassword")
    var confirmPassword: String
) : Parcelable
