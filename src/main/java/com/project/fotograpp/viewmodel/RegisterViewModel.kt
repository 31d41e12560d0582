/*
 * Holds the fields of a registration form and submits them to the register endpoint. The UI writes
 * the form values into MutableLiveData fields, and getRegister reads them only at call time. It
 * sends the request on a new thread and, on the main thread, maps the reply to success or error in
 * the LiveData it returns. Pending requests are disposed in onCleared.
 */
package com.project.fotograpp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.ResponseRegister

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class RegisterViewModel(application: Application) : AndroidViewModel(application) {
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()

    /**
     * Each field stays null until something sets it. Later edits do not affect a request that was
     * already sent, since the values are copied into the call when getRegister runs.
     */
    var firstname = MutableLiveData<String>()
    var lastname = MutableLiveData<String>()
    var username = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var noHp = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    var confirmPassword = MutableLiveData<String>()


    /**
     * Sends the current form fields to the register endpoint, an untouched field as empty text.
     * The returned LiveData is new for each call and stays empty until the request finishes.
     */
    fun getRegister(): LiveData<Resource<String>> {
        val getRegister: MutableLiveData<Resource<String>> by lazy {
            MutableLiveData<Resource<String>>()
        }

        disposable.add(
            mApiService.getRegister(
                firstname.value.orEmpty(),
                lastname.value.orEmpty(),
                username.value.orEmpty(),
                password.value.orEmpty(),
                noHp.value.orEmpty(),
                email.value.orEmpty(),
                confirmPassword.value.orEmpty()
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseRegister>() {
                    override fun onSuccess(response: ResponseRegister) {
                        // Only a success code of exactly 1 counts as success. Any other code,
                        // including 0, becomes an error that carries the server message.
                        if (response.success == 1) {
                            getRegister.value = Resource.success(data = response.message.toString())
                        } else {
                            getRegister.value =
                                Resource.error(data = null, message = response.message.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        getRegister.value = Resource.error(data = null, message = e.message.toString())
                    }

                }))

        return getRegister
    }


    override fun onCleared() {
        super.onCleared()
        // Clearing, rather than disposing, drops pending callbacks so they no longer write into a
        // LiveData for a screen that is gone, and it leaves the composite usable.
        disposable.clear()
    }
}
