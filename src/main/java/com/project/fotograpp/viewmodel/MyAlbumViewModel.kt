/*
 * Loads the album entries of the current user from the API and hands them to the UI as a Resource
 * wrapped in LiveData. getPhotos starts the request on a new thread, switches the result to the
 * main thread, and sets either a success Resource with the list or an error Resource with the
 * exception message. Each subscription is kept in a CompositeDisposable that onCleared clears.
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
import com.project.fotograpp.data.remote.Resource.Companion.error
import com.project.fotograpp.data.remote.Resource.Companion.success
import com.project.fotograpp.model.ResponseMyAlbum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class MyAlbumViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds each getPhotos request so onCleared can dispose them together; every call adds one
     * more.
     */
    private val disposable = CompositeDisposable()
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    fun getPhotos(): LiveData<Resource<List<ResponseMyAlbum>>> {
        val photosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy { MutableLiveData<Resource<List<ResponseMyAlbum>>>() }
        // observeOn the main thread is needed because a LiveData value may only be set there;
        // without it onSuccess would run on the worker thread.
        val observer =
            mApiService.getMyAlbumWithPhoto(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(photos: List<ResponseMyAlbum>) {
                        photosData.value = success(photos)
                    }

                    override fun onError(e: Throwable) {
                        photosData.value = error(e.message.toString(), null)
                    }
                })
        disposable.add(observer)
        return photosData
    }


    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

}
