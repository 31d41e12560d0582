/*
 * Backs a settings screen by loading the signed-in user's profile and the list of banks and by
 * sending bank-account and password updates. Each request is keyed by the user id read from
 * session preferences at call time. Every call subscribes on a new thread, observes on the main
 * thread and adds its subscription to one CompositeDisposable, which onCleared clears. Three
 * methods return a new LiveData per call, but updateDataPassword reports into the shared field of
 * the same name. Both updates treat a success field of 1 as success and anything else as an error.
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
import com.project.fotograpp.model.ResponseUpdateDataBank
import com.project.fotograpp.model.Users

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SettingViewModel(application: Application) : AndroidViewModel(application) {
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * This is the shared result holder for updateDataPassword. It keeps only the latest value, so
     * after two quick calls it shows whichever reply arrived last, and it never holds a loading
     * state.
     */
    var updateDataPassword = MutableLiveData<Resource<String>>()
    private var sessionsPreferences =
        SessionsPreferences(application)

    fun getUsers(): LiveData<Resource<Users>> {
        val getUserData: MutableLiveData<Resource<Users>> by lazy {
            // Starts empty with no loading value posted, so observers see nothing until the
            // request ends.
            MutableLiveData<Resource<Users>>()
        }
        disposable.add(
            mApiService.getUsers(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(response: List<Users>) {
                        // Only the first user is kept. An empty list is reported as an error.
                        getUserData.value = if (response.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data = response[0])
                    }

                    override fun onError(e: Throwable) {
                        // A throwable with no message turns into the text "null".
                        getUserData.value =
                            Resource.error(data = null, message = e.message.toString())
                    }

                }))
        return getUserData
    }

    fun updateDataAkunBank(
        bank_name: String,
        bank_account: String,
        no_account: String
    ): LiveData<Resource<String>> {
        // This is a plain MutableLiveData rather than a lazy one, but callers get the same result:
        // a new, empty LiveData per call.
        val data = MutableLiveData<Resource<String>>()
        disposable.add(
            mApiService.getUpdateDataBank(
                sessionsPreferences.getIdUserPref,
                bank_name,
                bank_account,
                no_account
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseUpdateDataBank>() {
                    override fun onSuccess(response: ResponseUpdateDataBank) {

                        if (response.success == 1) {
                            // The server message becomes the data on success and the error text
                            // otherwise, so both outcomes carry readable text.
                            data.value = Resource.success(response.message.toString())
                        } else {
                            data.value =
                                Resource.error(data = null, message = response.message.toString())
                        }

                    }

                    override fun onError(e: Throwable) {
                        data.value = Resource.error(data = null, message = e.message.toString())
                    }

                }))

        return data
    }

    /**
     * Returns nothing. Callers must observe the updateDataPassword field, which is set on the main
     * thread once the server replies.
     */
    fun updateDataPassword(passwordlama: String, passwordbaru: String) {
        disposable.add(
            mApiService.getUpdateDataPassword(
                sessionsPreferences.getIdUserPref,
                passwordlama,
                passwordbaru
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseUpdateDataBank>() {
                    override fun onSuccess(response: ResponseUpdateDataBank) {
                        if (response.success == 1) {
                            updateDataPassword.value =
                                Resource.success(data = response.message.toString())
                        } else {
                            updateDataPassword.value =
                                Resource.error(data = null, message = response.message.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        updateDataPassword.value = Resource.error(data = null, message = e.message.toString())
                    }

                }))
    }

    fun getBank(): LiveData<Resource<List<Bank>>> {
        val getData: MutableLiveData<Resource<List<Bank>>> by lazy {
            MutableLiveData<Resource<List<Bank>>>()
        }
        disposable.add(
            mApiService.getBank()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Bank>>() {
                    override fun onSuccess(response: List<Bank>) {
                        // The list is passed on as it is, so an empty bank list is still a
                        // success.
                        getData.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        getData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getData
    }


    /**
     * Clears the pending requests of all four methods, so no callback writes to a LiveData after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
