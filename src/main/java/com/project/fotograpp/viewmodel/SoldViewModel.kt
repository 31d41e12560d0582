/*
 * Fetches the current user's sold photos from the remote API and hands them to the UI as LiveData
 * wrapped in a Resource. The user id is read from SessionsPreferences at call time. The request
 * runs on a new thread, and the result is delivered on the main thread. Each subscription goes
 * into one CompositeDisposable, which is cleared when the view model is cleared.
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
import com.project.fotograpp.model.Photos

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class SoldViewModel(application: Application) : AndroidViewModel(application) {
    private val disposable = CompositeDisposable()
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    /**
     * Every call starts a new request and returns a new LiveData. That LiveData receives exactly
     * one value: success with the list, or error.
     */
    fun getSold(): LiveData<Resource<List<Photos>>> {
        val getPhotosData by lazy {
            MutableLiveData<Resource<List<Photos>>>()
        }

        disposable.add(
            mApiService
                .getSold(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Photos>>() {
                    override fun onSuccess(t: List<Photos>) {
                        // Setting value directly requires the main thread, which the observeOn
                        // step above guarantees.
                        getPhotosData.value = Resource.success(t)
                    }

                    override fun onError(e: Throwable) {
                        // The error holds only the exception's message; a null message becomes the
                        // text "null" through toString.
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests so their callbacks no longer write to LiveData that
        // nobody observes, while still allowing new subscriptions to be added.
        disposable.clear()
    }
}
