/*
 * Builds a Retrofit instance whose responses Gson parses and whose calls can return RxJava 2
 * types; each call creates a fresh instance.
 */
package com.project.fotograpp.data.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    // The system property fotograpp.api.url (e.g. the stub server) replaces the backend's URL when set.
    fun apiUrl(url: String): String = System.getProperty("fotograpp.api.url") ?: url

    fun getClient(baseUrl: String): Retrofit? {
        return Retrofit.Builder()
            .baseUrl(apiUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
