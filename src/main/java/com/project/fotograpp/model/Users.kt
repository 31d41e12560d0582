/*
 * Describes one user record read from JSON by Gson. Each constructor property is tied to its
 * snake_case key by @SerializedName and carries @Expose, which matters only when the Gson instance
 * is built to exclude fields without that annotation. Profile, bank, balance and status values are
 * all Strings; only the three totals are Int.
 */
package com.project.fotograpp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, since it has no no-argument one. A key
 * missing from the response therefore leaves its String property null despite the non-null type,
 * and leaves an Int total at 0, so check such fields before use.
 */
data class Users (
    @com.google.gson.annotations.Expose
    @SerializedName("user_id")
    val userId: String,

    @com.google.gson.annotations.Expose
    @SerializedName("email")
    val email : String,

    @com.google.gson.annotations.Expose
    @SerializedName("first_name")
    val first_name: String,

    @com.google.gson.annotations.Expose
    @SerializedName("last_name")
    val last_name : String,

    @com.google.gson.annotations.Expose
    @SerializedName("facebook")
    val facebook : String,

    @com.google.gson.annotations.Expose
    @SerializedName("username")
    val username : String,

    @com.google.gson.annotations.Expose
    @SerializedName("avatar")
    val avatar : String,

    @com.google.gson.annotations.Expose
    @SerializedName("cover")
    val cover : String,

    @com.google.gson.annotations.Expose
    @SerializedName("password")
    val password : String,

    @com.google.gson.annotations.Expose
    @SerializedName("thropy")
    val thropy : String,

    @com.google.gson.annotations.Expose
    @SerializedName("no_hp")
    val no_hp : String,

    @com.google.gson.annotations.Expose
    @SerializedName("bank_name")
    val bank_name : String,

    @com.google.gson.annotations.Expose
    @SerializedName("bank_account")
    val bank_account : String,

    @com.google.gson.annotations.Expose
    @SerializedName("no_account")
    val no_account : String,

    @com.google.gson.annotations.Expose
    @SerializedName("balance")
    val balance : String,

    @com.google.gson.annotations.Expose
    @SerializedName("status")
    val status : String,

    @com.google.gson.annotations.Expose
    @SerializedName("total_post")
    val total_post : Int,

    @com.google.gson.annotations.Expose
    @SerializedName("total_followers")
    val total_followers : Int,

    @com.google.gson.annotations.Expose
    @SerializedName("total_following")
    val total_following : Int,

)
