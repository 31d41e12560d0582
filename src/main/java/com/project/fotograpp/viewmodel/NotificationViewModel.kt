/*
 * Holds an API service and a CompositeDisposable whose subscriptions are disposed when the
 * ViewModel is cleared; it defines no requests itself.
 */
package com.project.fotograpp.viewmodel

import androidx.lifecycle.ViewModel
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel : ViewModel() {

    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()


    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
