/*
 * A ViewModel that runs photo uploads, album listing and album creation through the API service
 * and reports each result to the UI as a LiveData of Resource. Each call builds its own
 * MutableLiveData and subscribes an RxJava Single on a new thread. Results are delivered on the
 * main thread, and the subscription is added to the shared CompositeDisposable that onCleared
 * empties. For the eight-argument upload, a failed request hands the same LiveData to
 * getUploadFotoWhenError, which repeats the request once.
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
import com.project.fotograpp.model.ResponseAddAlbum
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.model.ResponsePhoto
import com.project.fotograpp.model.UploadPhoto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class AddPhotoViewModel(application: Application): AndroidViewModel(application){
    /**
     * This holds every subscription started here, so that clearing it in onCleared stops results
     * from being posted after the ViewModel is gone.
     */
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()
    var caption = MutableLiveData<String>()
    var harga = MutableLiveData<String>()
    /**
     * This supplies the stored user id that the album list and album creation requests send.
     */
    private var sessionsPreferences = SessionsPreferences(application)

    fun getUploadFoto(
        album_id: String,
        type: String,
        caption: String,
        harga: String,
        latitude: String,
        longitude: String,
        image_path: String,
        image_size: String): LiveData<Resource<String>> {
        // A fresh LiveData per call means observers of one upload never see another upload's
        // result; calling twice starts two independent requests.
        val getFoto by lazy { MutableLiveData<Resource<String>>() }
        val d = mApiService.uploadFoto(album_id, type, caption, harga, latitude, longitude, image_path, image_size)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                override fun onSuccess(data: ResponsePhoto) {
                    // A success value of 1 means the server accepted the upload, and any other
                    // value, for example 0, becomes an error carrying the server's message.
                    if (data.success == 1){
                        getFoto.value = Resource.success(data.message.toString())
                    } else {
                        getFoto.value = Resource.error(data.message.toString(), null)
                    }
                }

                // The retry call does not retry again from its own onError, so there are at most
                // two attempts and the caller's LiveData gets exactly one final result.
                override fun onError(e: Throwable) {
                    // retry the upload once, reporting into the same LiveData
                    getUploadFotoWhenError(getFoto, album_id, type, caption, harga,
                        latitude, longitude, image_path, image_size)
                }
            })
        disposable.add(d)
        return getFoto
    }

    fun getUploadFoto(data: UploadPhoto): LiveData<Resource<String>> {
        val getFoto by lazy { MutableLiveData<Resource<String>>()}
        // Loading is set before the request starts, so an observer that attaches later still
        // receives loading first, then success or error replaces it.
        getFoto.value = Resource.loading(null)
        val d = mApiService.uploadFoto(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                override fun onSuccess(data: ResponsePhoto) {
                    if(data.success==1){
                        getFoto.value = Resource.success(data.message)
                    }else{
                        getFoto.value = Resource.error(data.message, null)
                    }
                }

                override fun onError(e: Throwable) {
                    getFoto.value = Resource.error(e.message.toString(), null)
                }
            })

        disposable.add(d)
        return getFoto
    }

    /**
     * This writes into the caller's LiveData instead of creating one, so whoever observes the
     * first attempt receives the retry's outcome.
     */
    fun getUploadFotoWhenError(getFoto: MutableLiveData<Resource<String>>, album_id: String,
                               type: String, caption: String, harga: String, latitude: String,
                               longitude: String, image_path: String, image_size: String){
        val d = mApiService.uploadFoto(album_id, type, caption, harga, latitude, longitude, image_path, image_size)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                override fun onSuccess(data: ResponsePhoto) {
                    if (data.success == 1){
                        getFoto.value = Resource.success(data.message.toString())
                    } else {
                        getFoto.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    getFoto.value = Resource.error(e.message.toString(), null)
                }
            })
        // Adding this to the same container means onCleared also cancels a retry that is still in
        // flight.
        disposable.add(d)
    }

    fun getMyAlbum(): LiveData<Resource<List<ResponseMyAlbum>>> {
        val getData by lazy { MutableLiveData<Resource<List<ResponseMyAlbum>>>()}
        getData.value = Resource.loading(null)
        // Albums are requested for the user id read from preferences when this call runs, not when
        // the ViewModel was created.
        val d = mApiService.getMyAlbum(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    // The list is passed through without a success-flag check, so an empty list
                    // arrives as a success with no albums.
                    getData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(), null)
                }
            })
        disposable.add(d)
        return getData
    }

    fun getAddAlbum(title: String,
                    description: String,
                    create_date: String):  LiveData<Resource<ResponseAddAlbum>> {
        val getAddAlbumData by lazy { MutableLiveData<Resource<ResponseAddAlbum>>() }
        // The owner id comes from preferences, so callers supply only the title, description and
        // creation date.
        val d = mApiService.getAddAlbum(title, description, sessionsPreferences.getIdUserPref, create_date)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddAlbum>() {
                override fun onSuccess(data: ResponseAddAlbum) {
                    // The whole response object is kept on success, so observers can read any
                    // field the server returned beyond the flag.
                    if (data.success == 1){
                        getAddAlbumData.value = Resource.success(data)
                    } else {
                        getAddAlbumData.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    getAddAlbumData.value = Resource.error(e.message.toString(), null)
                }
            })
        disposable.add(d)
        return getAddAlbumData
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription but leaves the container usable, and any response
        // arriving afterwards is dropped without touching the LiveData.
        disposable.clear()
    }
}
