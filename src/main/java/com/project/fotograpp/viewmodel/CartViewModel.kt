/*
 * Exposes the signed-in user's cart, profile, cart edits and order submission to the UI as
 * LiveData, with each value backed by one network request. Every method or getter creates a new
 * MutableLiveData and starts a Single from the API service on a new thread. It delivers the
 * outcome on the main thread and returns the LiveData at once, so the caller must observe it to
 * see the result later. The user id stored in preferences identifies the user in every request,
 * and all subscriptions share one CompositeDisposable that is cleared with the ViewModel.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import android.os.Build
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.Cart
import com.project.fotograpp.model.ResponseAddCart
import com.project.fotograpp.model.ResponseAddOrder
import com.project.fotograpp.model.ResponseCart
import com.project.fotograpp.model.Users

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Random

class CartViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every subscription started by this class, so onCleared can stop them all at once.
     */
    val disposable = CompositeDisposable()
    val mApiService : BaseApiService = UtilsAPI.getApiService()
    /**
     * Source of the user id read by every request below; it is read on each call, so a changed
     * stored id affects later calls only.
     */
    private var sessionsPreferences = SessionsPreferences(application)

    /**
     * Because this is a custom getter, each read of cart builds a new LiveData and fires a new
     * getCart request. Observers of an earlier read receive no later updates. The lazy delegate
     * only defers creating the local value until its first use below.
     */
    val cart: LiveData<Resource<List<Cart>>> get() {
        val getCartData by lazy {
            MutableLiveData<Resource<List<Cart>>>()
        }

        // The request runs on a new thread, but results are observed on the main thread, where
        // MutableLiveData.value may be set.
        disposable.add(mApiService.getCart(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Cart>>() {
                override fun onSuccess(result: List<Cart>) {
                    getCartData.value = Resource.success(result)
                }

                override fun onError(e: Throwable) {
                    // e.message can be null; toString turns that into the text "null", so the
                    // error always carries a non-null string.
                    getCartData.value = Resource.error(e.message.toString(),null)
                }
            }))

        return getCartData
    }

    fun getDeleteCart(kode_cart: String): LiveData<Resource<ResponseCart>> {
        val getData by lazy {
            MutableLiveData<Resource<ResponseCart>>()
        }

        disposable.add(mApiService.getDeletedCart(kode_cart)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseCart>() {
                override fun onSuccess(result: ResponseCart) {
                    // The server reports success as the integer 1. Any other value becomes an
                    // error carrying the server's message, even though the call itself succeeded.
                    if (result.success == 1) {
                        getData.value = Resource.success(result)
                    } else {
                        getData.value = Resource.error(result.message.toString(),null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }
            }))

        return getData
    }

    fun getUsers(): LiveData<Resource<Users>> {
        val getUserData by lazy {
            MutableLiveData<Resource<Users>>()
        }

        disposable.add(mApiService.getUsers(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                override fun onSuccess(result: List<Users>) {
                    // The API returns a list, and only its first element is used. An empty list
                    // maps to an error with a fixed message, not to a success with null.
                    getUserData.value = if (result.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(result[0])
                }

                override fun onError(e: Throwable) {
                    getUserData.value = Resource.error(e.message.toString(),null)
                }
            }))

        return getUserData
    }

    // Order id: user id + current timestamp + random number
    private fun getIdOrder(): String {
        var id_order = ""
        // nextInt(10000) yields 0 to 9999, appended without padding or separators. A random value
        // of 42 makes the id end in "42", while 5 makes it end in "5", so the id length varies.
        val random = Random().nextInt(10000)

        // java.time is used only on API 26 and newer. Older devices fall back to SimpleDateFormat
        // with a different pattern, so the time part of the id differs in shape between the two
        // branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val dates = LocalDateTime.now()
            val formater = DateTimeFormatter.ofPattern("dd.MM.yyyy. HH:mm:ss")
            val time = dates.format(formater)
            id_order = sessionsPreferences.getIdUserPref + time + random
        }else{
            val date = Date()
            val f: SimpleDateFormat = SimpleDateFormat("MMM dd yyyy HH:mma")
            val timeDate = f.format(date).toString()
            id_order = sessionsPreferences.getIdUserPref + timeDate + random
        }

        return id_order
    }

    /**
     * Registers an order header for an id the caller supplies, together with the subtotal as an
     * Int.
     */
    fun getSendOrder(id_order: String, subtotal: Int): LiveData<Resource<ResponseAddOrder>> {
        val getData by lazy {
            MutableLiveData<Resource<ResponseAddOrder>>()
        }

        // toInt throws NumberFormatException if the stored user id is not numeric, and it does so
        // before any request is added. The other calls pass the id as a string.
        disposable.add(mApiService.getAddOrder(id_order,sessionsPreferences.getIdUserPref.toInt(), subtotal)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddOrder>() {
                override fun onSuccess(response: ResponseAddOrder) {
                    if(response.success == 1){
                        getData.value = Resource.success(response)
                    }
                    else{
                        Log.d("CartViewModel", response.message.toString())
                        // response.message is passed as is here, without toString, unlike the
                        // network-error path.
                        getData.value = Resource.error(response.message,null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }
            }
            )
        )
        return getData
    }

    /**
     * Records one photo and its price, sent as a string, under an order id. Each call returns its
     * own LiveData, so several line items report their results separately.
     */
    fun getSendOrderDetail(id_order: String, photoId: Int, price: String): LiveData<Resource<ResponseAddOrder>> {
        val getData by lazy {
            MutableLiveData<Resource<ResponseAddOrder>>()
        }

        disposable.add(mApiService.getAddOrderDetail(
            id_order, sessionsPreferences.getIdUserPref, photoId, price)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddOrder>() {
                override fun onSuccess(response: ResponseAddOrder) {
                    if(response.success == 1){
                        getData.value = Resource.success(response)
                        Log.d("ShoppingCartAcitvity", "Order sucess " + response.message.toString())
                    }
                    else{
                        getData.value = Resource.error(response.message,null)
                        Log.d("ShoppingCartAcitvity", "Order failed " + response.message.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                    Log.d("ShoppingCartAcitvity", "Order error " + e.message.toString())
                }
            })
        )
        return getData
    }

    /**
     * Adds the photo to the stored user's cart. A server flag other than 1 maps to an error with
     * the server's message.
     */
    fun getAddCart(photoId: String): LiveData<Resource<ResponseAddCart>> {
        val getAddAllcart by lazy {
            MutableLiveData<Resource<ResponseAddCart>>()
        }



        disposable.add(mApiService.getAddCart(sessionsPreferences.getIdUserPref, photoId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddCart>() {
                override fun onSuccess(result: ResponseAddCart) {
                    if(result.success == 1){
                        getAddAllcart.value = Resource.success(result)
                    }else{
                        getAddAllcart.value = Resource.error(result.message,null)
                    }
                }

                override fun onError(e: Throwable) {
                    getAddAllcart.value = Resource.error(e.message.toString(),null)
                }
            }))

        return getAddAllcart
    }

    /**
     * clear disposes every pending request, so no callback sets a LiveData after the ViewModel is
     * gone. Unlike dispose, clear leaves the container usable.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
