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
     * Each call creates a fresh LiveData and starts its own request, so observers of an earlier
     * call never receive later results. It must be called on the main thread, since the loading
     * state is set synchronously.
     */
    fun getCommentPhoto(id_foto:String, user_comment_id:String): MutableLiveData<Resource<List<Comment?>?>>{

        val getPhotosData by lazy { MutableLiveData<Resource<List<Comment?>?>>() }

        getPhotosData.value = Resource.loading(null)

        // Results are delivered on the main thread because setting LiveData.value from any other
        // thread throws.
        disposable.add(
            mApiService.getCommentPhoto(id_foto,user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseComment>() {
                    override fun onSuccess(data: ResponseComment) {
                        // Only a success flag of 1 counts as success. Any other value becomes an
                        // error carrying the server message.
                        if (data.success == 1){
                            getPhotosData.value = Resource.success(data.data)
                        }else{
                            getPhotosData.value = Resource.error(data.message,null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.loading(null)
                        // A throwable without a message produces the text "null" here.
                        getPhotosData.value = Resource.error(e.message.toString(),null)
                    }
                })
        )

        return getPhotosData
    }

    fun getAddCommentPhoto(id_foto:String, user_comment_id:String, text:String): MutableLiveData<Resource<ResponseAddComment?>>{

        val getPhotosData by lazy { MutableLiveData<Resource<ResponseAddComment?>>() }

        getPhotosData.value = Resource.loading(null)

        // The service takes the comment text before the commenter id, which differs from this
        // method's parameter order.
        disposable.add(
            mApiService.getAddCommentPhoto(id_foto,text,user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddComment>() {
                    override fun onSuccess(data: ResponseAddComment) {
                        if (data.success == 1){
                            getPhotosData.value = Resource.success(data)
                        }else{
                            getPhotosData.value = Resource.error(data.message,null)
                        }
                        Log.d("DetailPhotoUserActivity", "message ${data.message}");
                        Log.d("DetailPhotoUserActivity", "Success ${data.success}");
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.loading(null)
                        getPhotosData.value = Resource.error(e.message.toString(),null)
                    }
                })
        )

        return getPhotosData
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
