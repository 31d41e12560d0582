/*
 * Exposes favourite-photo requests to the UI as LiveData. Each public method reads the user id
 * from SessionsPreferences, calls the matching BaseApiService endpoint on a new thread, and posts
 * the outcome on the main thread as a Resource success or error. Every subscription goes into one
 * CompositeDisposable, which onCleared clears so that pending requests stop delivering once the
 * ViewModel ends. Each call builds a fresh LiveData, so callers must observe the object they get
 * back.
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
import com.project.fotograpp.model.ResponseFav
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class FavViewModel(application: Application) : AndroidViewModel(application) {
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)
    /**
     * Holds every subscription started by the three request methods, and is cleared only in
     * onCleared.
     */
    private val disposable = CompositeDisposable()

    /**
     * Returns at once with an empty LiveData that gets a value only when the request finishes, and
     * each call starts a new request.
     */
    fun getFav(): LiveData<Resource<List<Photos>>> {
        val photosData = MutableLiveData<Resource<List<Photos>>>()

        disposable.add(mApiService.getFav(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Photos>>() {
                override fun onSuccess(data: List<Photos>) {
                    photosData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    // If e.message is null, toString turns it into the text "null", which then
                    // becomes the error message.
                    photosData.value = Resource.error(e.message.toString(), null)
                }

            })
        )

        return photosData
    }

    fun getDeleteFav(photoId: String): LiveData<Resource<ResponseFav>>{
        val dataLive = MutableLiveData<Resource<ResponseFav>>()

        disposable.add(mApiService.getDeletedFav(sessionsPreferences.getIdUserPref, photoId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseFav>() {
                override fun onSuccess(data: ResponseFav) {
                    // A response counts as success only when success equals 1. Any other value,
                    // such as 0, is reported as an error carrying the response's message, even
                    // though the request itself completed.
                    data.takeIf { it.success==1}?.run {
                        dataLive.value = Resource.success(data)
                    }?: run {
                        dataLive.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    dataLive.value = Resource.error(e.message.toString(), null)
                }

            })
        )
        return dataLive
    }

    fun getCheckFav(photoId: String): LiveData<Resource<ResponseFav>>{
        val dataLive = MutableLiveData<Resource<ResponseFav>>()

        disposable.add(mApiService.getCheckFav(sessionsPreferences.getIdUserPref, photoId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseFav>() {
                override fun onSuccess(data: ResponseFav) {
                    // Uses the same rule as deletion: only success == 1 is passed on as success.
                    data.takeIf { it.success == 1 }?.run {
                        dataLive.value = Resource.success(data)
                    }?: run {
                        dataLive.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    dataLive.value = Resource.error(e.message.toString(), null)
                }

            })
        )
        return dataLive
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the held subscriptions but leaves the container usable, unlike dispose.
        disposable.clear()
    }
}
