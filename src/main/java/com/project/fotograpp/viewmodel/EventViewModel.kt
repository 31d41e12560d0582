/*
 * Fetches the event list from the API service and exposes it as a LiveData of Resource. Success
 * carries the list as received, even an empty one, and error carries the throwable's message. The
 * request runs on a new thread, delivers on the main thread and is held in a CompositeDisposable
 * that onCleared empties.
 */
package com.project.fotograpp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.ResponseEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class EventViewModel: ViewModel() {

    val disposable = CompositeDisposable()
    val mApiService = UtilsAPI.getApiService()

    /**
     * Every call starts a fresh request and returns a fresh LiveData.
     */
    fun getEvent(): LiveData<Resource<List<ResponseEvent>>>{
        val getEventData by lazy { MutableLiveData<Resource<List<ResponseEvent>>>() }

        disposable.add(
            mApiService.getEvent()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseEvent>>() {
                    override fun onSuccess(data: List<ResponseEvent>) {
                        getEventData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getEventData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getEventData
    }

    override fun onCleared() {
        super.onCleared()

        disposable.clear()
    }
}
