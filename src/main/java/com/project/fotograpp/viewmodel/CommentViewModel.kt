/*
 * Fetches a photo's comments and posts new comments through the shared API service, and reports
 * each request's progress as Resource values in LiveData. Each call builds its own MutableLiveData
 * and sets it to loading on the caller's thread. The request then runs on a new thread, and its
 * outcome is written back on the main thread. Every subscription goes into one
 * CompositeDisposable, which onCleared clears so that pending requests stop when the ViewModel is
 * discarded.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.Comment
import com.project.fotograpp.model.ResponseAddComment
import com.project.fotograpp.model.ResponseComment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CommentViewModel(application: Application) : AndroidViewModel(application) {

    private val mApiService: BaseApiService = UtilsAPI.getApiService()

    val disposable = CompositeDisposable()

    /**
     * Returns a fresh LiveData on every call, so callers must observe the returned object rather
     * than expect a shared stream. It must be called on the main thread, because the loading value
     * is set synchronously.
     */
    fun getCommentPhoto(id_foto:String, user_comment_id:String): MutableLiveData<Resource<List<Comment?>?>>{

        val getCommentData by lazy { MutableLiveData<Resource<List<Comment?>?>>() }

        getCommentData.value = Resource.loading(null)

        disposable.add(
            mApiService.getCommentPhoto(id_foto,user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseComment>() {
                    override fun onSuccess(data: ResponseComment) {
                        // A response counts as success only when its success field is exactly 1.
                        // Any other value becomes an error that carries the server's message and
                        // no data.
                        if (data.success == 1){
                            getCommentData.value = Resource.success(data.data)
                        }else{
                            getCommentData.value = Resource.error(data.message,null)
                        }

                    }

                    // On transport or parsing failures, loading is set and then error, so active
                    // observers receive both values in that order.
                    override fun onError(e: Throwable) {
                        getCommentData.value = Resource.loading(null)
                        getCommentData.value = Resource.error(e.message.toString(),null)
                    }
                })
        )

        return getCommentData
    }

    /**
     * Follows the same pattern as getCommentPhoto, but on success the LiveData carries the whole
     * response rather than only its data field.
     */
    fun getAddCommentPhoto(id_foto:String, user_comment_id:String, text:String): MutableLiveData<Resource<ResponseAddComment?>>{

        val getAddCommentData by lazy { MutableLiveData<Resource<ResponseAddComment?>>() }

        getAddCommentData.value = Resource.loading(null)

        // The service receives the comment text before the user id, which differs from this
        // method's parameter order.
        disposable.add(
            mApiService.getAddCommentPhoto(id_foto,text,user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddComment>() {
                    override fun onSuccess(data: ResponseAddComment) {
                        if (data.success == 1){
                            getAddCommentData.value = Resource.success(data)
                        }else{
                            getAddCommentData.value = Resource.error(data.message,null)
                        }
                        Log.d("DetailPhotoUserActivity", "message ${data.message}");
                        Log.d("DetailPhotoUserActivity", "Success ${data.success}");
                    }

                    override fun onError(e: Throwable) {
                        getAddCommentData.value = Resource.loading(null)
                        getAddCommentData.value = Resource.error(e.message.toString(),null)
                    }
                })
        )

        return getAddCommentData
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
