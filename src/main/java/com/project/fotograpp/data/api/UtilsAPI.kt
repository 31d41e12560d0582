/*
 * Supplies a BaseApiService by asking RetrofitClient for a client bound to the fixed base URL and
 * calling create.
 */
package com.project.fotograpp.data.api

import retrofit2.Retrofit

object UtilsAPI {
    // Alamat dasar server API

    const val BASE_ROOT_URL = "https://api.photoshare.example/json/"


    // Fungsi ini untuk request object dari BaseApiService

    fun getApiService(): BaseApiService
        = RetrofitClient.getClient(BASE_ROOT_URL)!!.create<BaseApiService>(BaseApiService::class.java)
}
