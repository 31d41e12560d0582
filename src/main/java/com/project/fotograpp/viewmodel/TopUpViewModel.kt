/*
 * Handles the top-up flow against the remote API: submitting a top-up request, listing the user's
 * top-up payment statuses and loading the available banks. Each entry point builds a fresh
 * LiveData and subscribes to an RxJava Single on a new thread. It then sets a Resource success or
 * error on the main thread. The user id comes from SessionsPreferences for the two user-specific
 * calls, while the bank list needs none. All subscriptions share one CompositeDisposable, which is
 * cleared in onCleared.
 */
package com.project.fotograpp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.Bank
import com.project.fotograpp.model.ResponsePaymentStatusTopUp
import com.project.fotograpp.model.ResponseTopup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class TopUpViewModel(application: Application) : AndroidViewModel(application) {
    private val disposable = CompositeDisposable()
    private val mApiService : BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)


    /**
     * Passes the amount and bank fields to the API exactly as given, with no validation or
     * conversion here.
     */
    fun getInsertTopup(amount:String,bank_name:String,bank_account:String,no_account:String):LiveData<Resource<ResponseTopup>>{
        val getTopupData by lazy {
            MutableLiveData<Resource<ResponseTopup>>()
        }

        disposable.add(
            mApiService.insertTopup(sessionsPreferences.getIdUserPref,amount,bank_name,bank_account,no_account)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseTopup>() {
                    override fun onSuccess(t: ResponseTopup) {
                        // The outcome is read from the response body, not only from transport
                        // success. A body with success equal to 1 becomes a success. Any other
                        // value, for example 0, becomes an error carrying the server's message,
                        // even though the request itself completed.
                        if (t.success == 1) {
                            getTopupData.value = Resource.success(t)
                        } else {
                            getTopupData.value = Resource.error(t.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failures arrive here instead, reduced to the
                        // exception's message text.
                        getTopupData.value = Resource.error(e.message.toString(),null)
                    }
                })
        )

        return getTopupData
    }

    /**
     * Returns the current user's top-up payment statuses. Each call issues a new request into its
     * own LiveData.
     */
    fun getTopUp():LiveData<Resource<List<ResponsePaymentStatusTopUp>>>{
        val getDataTopUp by lazy {
            MutableLiveData<Resource<List<ResponsePaymentStatusTopUp>>>()
        }

        disposable.add(
            mApiService
                .getPaymentStatusTopUp(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponsePaymentStatusTopUp>>() {
                    override fun onSuccess(t: List<ResponsePaymentStatusTopUp>) {
                        getDataTopUp.value = Resource.success(t)
                    }

                    override fun onError(e: Throwable) {
                        getDataTopUp.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return getDataTopUp
    }

    /**
     * This is a property, but its getter runs a network request on every read. Reading bank twice
     * fires two calls and yields two separate LiveData objects, so callers should read it once and
     * keep the result.
     */
    val bank:LiveData<Resource<List<Bank>>> get() {
        val getData by lazy {
            MutableLiveData<Resource<List<Bank>>>()
        }

        disposable.add(
            mApiService
                .getBank()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Bank>>() {
                    override fun onSuccess(t: List<Bank>) {
                        getData.value = Resource.success(t)
                    }

                    override fun onError(e: Throwable) {
                        getData.value = Resource.error(e.message.toString(),null)
                    }

                })
        )

        return getData
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing stops any outstanding top-up, status or bank request, so no callback runs after
        // the view model is gone.
        disposable.clear()
    }
}
