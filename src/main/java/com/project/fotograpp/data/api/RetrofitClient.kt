package com.project.fotograpp.data.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    // The system property fotograpp.api.url (e.g. the stub server) replaces the base URL when set.
    fun getClient(baseUrl: String): Retrofit? {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("fotograpp.api.url") ?: baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
