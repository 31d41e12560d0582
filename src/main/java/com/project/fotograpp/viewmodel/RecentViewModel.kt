/*
 * Fetches the recent photos for the user id stored in session preferences and exposes the outcome
 * as a Resource in LiveData. Each getRecent call starts its own request on a new thread and
 * delivers the result on the main thread. It returns a fresh LiveData that first holds a loading
 * state, and onCleared disposes any request still pending.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import android.util.Log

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

class RecentViewModel(application: Application) :  AndroidViewModel(application) {
    private val disposable = CompositeDisposable()
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    private var sessionsPreferences = SessionsPreferences(application)
    fun getRecent(): LiveData<Resource<List<Photos>>> {
        // This is a lazy local delegate. When getRecent runs on the main thread, the return
        // statement is the first read, so the LiveData and its loading value are created before
        // any callback can run.
        val getPhotosData: MutableLiveData<Resource<List<Photos>>> by lazy {
            MutableLiveData<Resource<List<Photos>>>().also {
                it.value = (Resource.loading(data = null))
            }
        }
        disposable.add(
                mApiService.getRecent(sessionsPreferences.getIdUserPref)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<List<Photos>>() {
                            override fun onSuccess(response: List<Photos>) {
                                // Logs only the number of photos received, not their contents.
                                Log.d("RecentViewModel",response.size.toString())
                                getPhotosData.value = Resource.success(data = response)

                            }

                            override fun onError(e: Throwable) {
                                // A throwable with no message yields the text "null" here, because
                                // toString is called on the nullable message.
                                getPhotosData.value = Resource.error(data = null, message = e.message.toString())
                            }
                        }))
        return getPhotosData
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
