/*
 * Loads the signed-in user's albums and submits photo edits through the API service, and reports
 * each request as Resource values in a LiveData created per call. Requests run on a new thread,
 * and their results are set on the main thread. All subscriptions are collected in one
 * CompositeDisposable, which onCleared clears.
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
import com.project.fotograpp.model.ResponseEditPhoto
import com.project.fotograpp.model.ResponseMyAlbum

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class EditPhotoViewModel(application: Application) : AndroidViewModel(application) {

    val disposable = CompositeDisposable()
    val mApiService : BaseApiService = UtilsAPI.getApiService()
    /**
     * Supplies the user id that getMyAlbum sends, read from the stored session preferences each
     * time getMyAlbum runs.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    fun getMyAlbum(): LiveData<Resource<List<ResponseMyAlbum?>?>> {
        val getData by lazy { MutableLiveData<Resource<List<ResponseMyAlbum?>?>>() }

        getData.value = Resource.loading(null)

        disposable.add(mApiService.getMyAlbum(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                // Any list the service returns, including an empty one, is reported as success,
                // because this response has no success flag to check.
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    getData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }
            }))

        return getData
    }

    /**
     * All eight values are passed to the service in parameter order. On success, the LiveData
     * holds only the server's message, not the edited photo's data.
     */
    fun getEditPhoto(userId:String, photo_id:String, albums_id:String, Price:String, caption:String, longitude:String,
                         latitude:String, foto:String): LiveData<Resource<String?>>{
        val getData by lazy { MutableLiveData<Resource<String?>>() }
        getData.value = Resource.loading(null)

        disposable.add(mApiService.getEditPhoto(userId,photo_id,albums_id,Price,caption,longitude,latitude,foto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseEditPhoto>(){
                override fun onSuccess(data: ResponseEditPhoto) {
                    if (data.success == 1){
                        getData.value = Resource.success(data.message)
                    }else{
                        getData.value = Resource.error(data.message,null)
                    }
                }

                // Unlike CommentViewModel, no loading value is set before the error.
                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }

            }))
        return getData
    }

    /**
     * Clearing before super.onCleared disposes any request still in flight, so its callbacks no
     * longer write to the LiveData.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
