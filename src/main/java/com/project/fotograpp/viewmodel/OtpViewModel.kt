/*
 * Sends the registration form to the API and reports the outcome as a Resource of the server's
 * message in LiveData. getRegister passes all seven fields to the API service's getRegister in the
 * given order, runs it on a new thread and delivers on the main thread. onCleared clears the
 * CompositeDisposable holding the request.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Resource.Companion.error
import com.project.fotograpp.data.remote.Resource.Companion.success
import com.project.fotograpp.model.ResponseRegister
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class OtpViewModel(application: Application) : AndroidViewModel(application) {

    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()

    /**
     * Returns a new LiveData per call. No loading value is set first, so observers see nothing
     * until the server answers or the call fails.
     */
    fun getRegister(
        firstname: String,
        lastname: String,
        username: String,
        password: String,
        noHp: String,
        email: String,
        confirmPassword: String
    ): LiveData<Resource<String>> {
        val register: MutableLiveData<Resource<String>> by lazy { MutableLiveData<Resource<String>>() }
        val observer =
            mApiService.getRegister(
                firstname,
                lastname,
                username,
                password,
                noHp,
                email,
                confirmPassword
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseRegister>() {
                    override fun onSuccess(response: ResponseRegister) {
                        // Only success 1 counts as success, and the message string is the payload
                        // either way. For example, success 0 with message "y" yields error("y",
                        // null).
                        if (response.success == 1) {
                            register.value = success(response.message.toString())
                        } else {
                            register.value = error(response.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A Throwable with no message gives the text "null" here, because toString
                        // is called on the nullable message.
                        register.value = error(e.message.toString(), null)
                    }
                })
        disposable.add(observer)
        return register
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
