/*
 * Fetches the news list from the API and hands it to the UI as a Resource in LiveData. getNews
 * subscribes on a new thread, delivers on the main thread, and sets success with the list or error
 * with the exception message. No loading value is set, so observers get nothing until the request
 * ends.
 */
package com.project.fotograpp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Resource.Companion.error
import com.project.fotograpp.data.remote.Resource.Companion.success
import com.project.fotograpp.model.ResponseNews
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class NewsViewModel : ViewModel() {

    /**
     * Every getNews request is added here and disposed by onCleared; each call to getNews adds one
     * more.
     */
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()


    fun getNews(): LiveData<Resource<List<ResponseNews>>> {
        val newsData: MutableLiveData<Resource<List<ResponseNews>>> by lazy { MutableLiveData<Resource<List<ResponseNews>>>() }
        val observer =
            mApiService.getNews().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseNews>>() {
                    override fun onSuccess(news: List<ResponseNews>) {
                        newsData.value = success(news)
                    }

                    override fun onError(e: Throwable) {
                        newsData.value = error(e.message.toString(), null)
                    }
                })
        disposable.add(observer)
        return newsData
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
