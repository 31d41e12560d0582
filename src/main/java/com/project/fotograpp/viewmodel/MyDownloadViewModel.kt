/*
 * Lists the downloads of the current user and deletes single entries through the API, exposing
 * each result as LiveData holding a Resource. Both calls first publish a loading Resource, then
 * run the request on a new thread and publish success or error on the main thread. Every
 * subscription goes into one CompositeDisposable, which onCleared clears so no callback updates
 * LiveData after the ViewModel ends.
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
import com.project.fotograpp.data.remote.Resource.Companion.loading
import com.project.fotograpp.data.remote.Resource.Companion.success
import com.project.fotograpp.model.MyDownloadPhoto
import com.project.fotograpp.model.ResponsePhoto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class MyDownloadViewModel(application: Application) : AndroidViewModel(application) {

    private val disposable = CompositeDisposable()
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    /**
     * Each read of this property starts a new request and returns a fresh LiveData, which
     * observers of an earlier read never see.
     */
    val photo: LiveData<Resource<List<MyDownloadPhoto>>> get() {
        val photosData: MutableLiveData<Resource<List<MyDownloadPhoto>>> by lazy { MutableLiveData<Resource<List<MyDownloadPhoto>>>() }
        // This is set synchronously before subscribing, so the caller's first observed value is
        // loading(null).
        photosData.value = loading(null)
        val observer =
            mApiService.getMyDownload(sessionsPreferences.getIdUserPref).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<MyDownloadPhoto>>() {

                    override fun onSuccess(photos: List<MyDownloadPhoto>) {
                        photosData.value = success(photos)
                    }

                    override fun onError(e: Throwable) {
                        photosData.value = error(e.message.toString(), null)
                    }
                })
        disposable.add(observer)
        return photosData
    }

    /**
     * A response counts as success only when its success field is 1. For example, success 0 with
     * message "x" yields error("x", null), while a transport failure yields the exception message.
     */
    fun getDeleteMyDownloads(id_order_detail: Int): LiveData<Resource<ResponsePhoto>> {
        val deleteData: MutableLiveData<Resource<ResponsePhoto>> by lazy { MutableLiveData<Resource<ResponsePhoto>>() }
        deleteData.value = loading(null)
        val observer =
            mApiService.getDeletedMyDownload(id_order_detail).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                    override fun onSuccess(response: ResponsePhoto) {
                        if (response.success == 1) {
                            deleteData.value = success(response)
                        } else {
                            deleteData.value = error(response.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        deleteData.value = error(e.message.toString(), null)
                    }
                })
        disposable.add(observer)
        return deleteData
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending list or delete request, so their onSuccess and onError
        // never run afterwards.
        disposable.clear()
    }
}
