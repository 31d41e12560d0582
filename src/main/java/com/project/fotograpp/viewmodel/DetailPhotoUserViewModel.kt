/*
 * Backs the photo detail screen: each public method sends one request through the API service and
 * turns the reply into a Resource state that the screen observes. The server's reply counts as a
 * success only when its success code is 1. Results reach the screen in two ways. The username,
 * download and like methods write into long-lived fields that the screen observes once, while the
 * comment, report, follow, favourite and delete methods return a new LiveData for each call. Every
 * subscription joins one CompositeDisposable, and onCleared disposes it.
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
import com.project.fotograpp.model.Comment
import com.project.fotograpp.model.DetailPhoto
import com.project.fotograpp.model.ResponseAddComment
import com.project.fotograpp.model.ResponseAddFollow
import com.project.fotograpp.model.ResponseAddReport
import com.project.fotograpp.model.ResponseComment
import com.project.fotograpp.model.ResponseDelete
import com.project.fotograpp.model.ResponseDetailPhoto
import com.project.fotograpp.model.ResponseDownloadPhoto
import com.project.fotograpp.model.ResponseFav
import com.project.fotograpp.model.ResponseLike
import com.project.fotograpp.model.Users
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class DetailPhotoUserViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Built once per view model; every request in this class goes through this one service
     * instance.
     */
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Holds every subscription made here. After onCleared disposes it, callbacks of unfinished
     * requests no longer run, and in RxJava any subscription added later is disposed at once.
     */
    val disposable = CompositeDisposable()
    /**
     * Read for the signed-in user's id on every like, follow, favourite and download call, so a
     * change in the stored id takes effect on the next call.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    /**
     * Written only by getUsers.
     */
    var username = MutableLiveData<String>()
    /**
     * Written only by getDownloadPhoto; a success carries the server's message text, not a file or
     * a path.
     */
    var downloadPhoto = MutableLiveData<Resource<String>>()
    /**
     * Written only by getAddLike.
     */
    var likePhoto = MutableLiveData<Resource<String>>()
    /**
     * Written only by getDeleteLike. Shared fields like this keep their last value, so an observer
     * attached later receives the previous result at once.
     */
    var deleteLike = MutableLiveData<Resource<String>>()
    /**
     * Only getCheckLike publishes here.
     */
    var checkLikePhoto = MutableLiveData<Resource<String>>()

    /**
     * Only the first entry of the returned list is used. An empty list publishes "-". A failure is
     * only logged, so username keeps whatever value it had before.
     */
    fun getUsers(idUser: String) {
        // Runs the request on a new thread and handles the reply on the main thread. Assigning
        // LiveData.value is only allowed there, and every method below follows the same pattern.
        disposable.add(
            mApiService.getMyProfile(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        if (data.isNotEmpty()) {
                            username.value = data[0].username
                        } else {
                            username.value = "-"
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("DetailPhoto", e.message.toString())
                    }
                })
        )
    }

    /**
     * Returns a new LiveData on every call, so its observers see only this call's request. For
     * example, calling it twice with the same id sends two requests and yields two separate
     * streams.
     */
    fun getDetaiLPhoto(foto_id: String): MutableLiveData<Resource<DetailPhoto>> {
        // The lazy delegate on a local creates the object at its first use, the next line, so it
        // behaves like a plain local value.
        val photosData by lazy { MutableLiveData<Resource<DetailPhoto>>() }
        // Set before the request is sent. Replies are posted to the main thread, so a caller on
        // the main thread that observes right after this returns gets the loading state first.
        photosData.value = Resource.loading(null)
        Log.d("getDetaiLPhoto", "foto id $foto_id")
        disposable.add(
            mApiService.getDetailPhoto(foto_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseDetailPhoto>() {
                    override fun onSuccess(data: ResponseDetailPhoto) {
                        // A success code of 1 publishes the photo; any other code publishes the
                        // server's message as an error.
                        if (data.success == 1) {
                            // Active observers receive a loading state carrying the photo, then a
                            // success with the same photo.
                            photosData.value = Resource.loading(data.data)
                            photosData.value = Resource.success(data.data)
                        } else {
                            photosData.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Active observers see loading, then the error text. e.message.toString()
                        // turns a missing exception message into the text "null".
                        photosData.value = Resource.loading(null)
                        photosData.value = Resource.error(e.message.toString(), null)
                        Log.d("getDetaiLPhoto", e.message.toString())
                    }
                })
        )
        return photosData
    }

    /**
     * Same flow as getDetaiLPhoto, except that a success publishes the comment list directly, with
     * no loading state carrying data before it.
     */
    fun getCommentPhoto(id_foto: String, user_comment_id: String): MutableLiveData<Resource<List<Comment>>> {
        val commentData by lazy { MutableLiveData<Resource<List<Comment>>>() }
        commentData.value = Resource.loading(null)
        disposable.add(
            mApiService.getCommentPhoto(id_foto, user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseComment>() {
                    override fun onSuccess(data: ResponseComment) {
                        // Any code other than 1, including 0, becomes an error state with the
                        // server's message and no data.
                        if (data.success == 1) {
                            commentData.value = Resource.success(data.data)
                        } else {
                            commentData.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        commentData.value = Resource.loading(null)
                        commentData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return commentData
    }

    /**
     * The comment text goes to the service as the second argument and the commenter id as the
     * third, which is not the order of this method's own parameters.
     */
    fun getAddCommentPhoto(id_foto: String, user_comment_id: String, text: String): MutableLiveData<Resource<ResponseAddComment>> {
        val addCommentData by lazy { MutableLiveData<Resource<ResponseAddComment>>() }
        addCommentData.value = Resource.loading(null)
        disposable.add(
            mApiService.getAddCommentPhoto(id_foto, text, user_comment_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddComment>() {
                    override fun onSuccess(data: ResponseAddComment) {
                        if (data.success == 1) {
                            // The whole response object is published, not only its data, so
                            // observers also get its message and code.
                            addCommentData.value = Resource.success(data)
                        } else {
                            addCommentData.value = Resource.error(data.message, null)
                        }
                        // Both values are logged on every reply, whichever branch ran.
                        Log.d("DetailPhotoUserActivity", "message " + data.message)
                        Log.d("DetailPhotoUserActivity", "Success " + data.success)
                    }

                    override fun onError(e: Throwable) {
                        addCommentData.value = Resource.loading(null)
                        addCommentData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return addCommentData
    }

    /**
     * Sends the photo id, the informant id and the reason text as given. Nothing here checks them
     * for emptiness before the request.
     */
    fun getAddReportPhoto(id_foto: String, informant: String, reason: String): MutableLiveData<Resource<ResponseAddReport>> {
        val reportData by lazy { MutableLiveData<Resource<ResponseAddReport>>() }
        reportData.value = Resource.loading(null)
        disposable.add(
            mApiService.getAddReport(id_foto, informant, reason)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddReport>() {
                    override fun onSuccess(data: ResponseAddReport) {
                        if (data.success == 1) {
                            reportData.value = Resource.success(data)
                        } else {
                            reportData.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        reportData.value = Resource.loading(null)
                        reportData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return reportData
    }

    /**
     * Publishes into the shared downloadPhoto field and sets no loading state, so the field keeps
     * its previous result until the reply arrives.
     */
    fun getDownloadPhoto(photoId: String, userDownload: String) {
        Log.e("DETAILPHOTO", "$photoId User Download $userDownload userID ${sessionsPreferences.getIdUserPref}")
        // Sends the given downloader id together with the session user id.
        disposable.add(
            mApiService.getDownloadPhoto(photoId, userDownload, sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseDownloadPhoto>() {
                    override fun onSuccess(data: ResponseDownloadPhoto) {
                        if (data.success == 1) {
                            // The payload of a success is the server's message string.
                            downloadPhoto.value = Resource.success(data.message)
                        } else {
                            downloadPhoto.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        downloadPhoto.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
    }

    /**
     * Sends the session user id and this photo id and publishes the reply in checkLikePhoto.
     * Without a loading state, the field holds the previous answer until the new reply comes.
     */
    fun getCheckLike(photoId: String) {
        disposable.add(
            mApiService.getCheckLike(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseLike>() {
                    override fun onSuccess(data: ResponseLike) {
                        // Both branches carry the server's message, so observers tell the two
                        // answers apart by the state, not by the text.
                        if (data.success == 1) {
                            checkLikePhoto.value = Resource.success(data.message)
                        } else {
                            checkLikePhoto.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        checkLikePhoto.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
    }

    /**
     * Has the same shape as getDeleteLike, sending the same two ids. Each method writes its own
     * field, so observers of one never see the other's result.
     */
    fun getAddLike(photoId: String) {
        disposable.add(
            mApiService.getAddLike(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseLike>() {
                    // The result goes to likePhoto, which addLikePhoto in the screen observes.
                    override fun onSuccess(data: ResponseLike) {
                        if (data.success == 1) {
                            likePhoto.value = Resource.success(data.message)
                        } else {
                            likePhoto.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        likePhoto.value = Resource.error(e.message.toString(), null)

                    }
                })
        )
    }

    /**
     * Writes only deleteLike, so a delete reply never changes likePhoto or checkLikePhoto.
     */
    fun getDeleteLike(photoId: String) {
        disposable.add(
            mApiService.getDeletedLike(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseLike>() {
                    override fun onSuccess(data: ResponseLike) {
                        if (data.success == 1) {
                            deleteLike.value = Resource.success(data.message)
                        } else {
                            deleteLike.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        deleteLike.value = Resource.error(e.message.toString(), null)

                    }
                })
        )
    }

    /**
     * Returns a new read-only LiveData for each call. No loading state is set, so it holds no
     * value, and its observers get nothing, until the reply arrives.
     */
    fun getAddFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>> {
        val followData by lazy { MutableLiveData<Resource<ResponseAddFollow>>() }
        disposable.add(
            mApiService.getAddFollow(sessionsPreferences.getIdUserPref, userIdFollow)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            followData.value = Resource.success(data)
                        } else {
                            // On a code other than 1, the server's message is passed on as the
                            // error text with no data.
                            followData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        followData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return followData
    }

    /**
     * Same flow as getAddFollows but against the delete endpoint, and the reply is decoded as the
     * same ResponseAddFollow type.
     */
    fun getDeleteFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>> {
        val followData by lazy { MutableLiveData<Resource<ResponseAddFollow>>() }
        disposable.add(
            mApiService.getDeletedFollow(sessionsPreferences.getIdUserPref, userIdFollow)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            followData.value = Resource.success(data)
                        } else {
                            followData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        followData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return followData
    }

    /**
     * Same flow again for the check endpoint. An observer reads the answer from the state and from
     * the ResponseAddFollow published on success.
     */
    fun getCheckFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>>{
        val followData by lazy { MutableLiveData<Resource<ResponseAddFollow>>() }
        disposable.add(
            mApiService.getCheckFollow(sessionsPreferences.getIdUserPref, userIdFollow)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            followData.value = Resource.success(data)
                        } else {
                            followData.value = Resource.error(data.message, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        followData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return followData
    }

    /**
     * The favourite methods mirror the follow ones: the session user id plus the given photo id, a
     * new LiveData per call, no loading state, and the full response on success.
     */
    fun getAddFav(photoId : String): LiveData<Resource<ResponseFav>> {
        val dataLiveData by lazy { MutableLiveData<Resource<ResponseFav>>() }
        disposable.add(
            mApiService.getAddFav(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseFav>() {
                    override fun onSuccess(data: ResponseFav) {
                        if (data.success == 1) {
                            dataLiveData.value = Resource.success(data)
                        } else {
                            dataLiveData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dataLiveData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return dataLiveData
    }

    /**
     * Same as getAddFav against the delete endpoint, with its own LiveData, so an add and a delete
     * in flight never overwrite each other.
     */
    fun getDeleteFav(photoId : String): LiveData<Resource<ResponseFav>> {
        val dataLiveData by lazy { MutableLiveData<Resource<ResponseFav>>() }
        disposable.add(
            mApiService.getDeletedFav(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseFav>() {
                    override fun onSuccess(data: ResponseFav) {
                        if (data.success == 1) {
                            dataLiveData.value = Resource.success(data)
                        } else {
                            dataLiveData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dataLiveData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return dataLiveData
    }

    /**
     * Same flow for the check endpoint; the screen has to observe the returned object, because
     * nothing else keeps it.
     */
    fun getCheckFav(photoId : String) : LiveData<Resource<ResponseFav>> {
        val dataLiveData by lazy { MutableLiveData<Resource<ResponseFav>>() }
        disposable.add(
            mApiService.getCheckFav(sessionsPreferences.getIdUserPref, photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseFav>() {
                    override fun onSuccess(data: ResponseFav) {
                        if (data.success == 1) {
                            dataLiveData.value = Resource.success(data)
                        } else {
                            dataLiveData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dataLiveData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return dataLiveData
    }

    /**
     * Sends only the photo id. Unlike the like, follow and favourite calls, it adds no session
     * user id.
     */
    fun getDeleteFoto(photoId : String) : LiveData<Resource<ResponseDelete>> {
        val dataLiveData by lazy { MutableLiveData<Resource<ResponseDelete>>() }
        disposable.add(
            mApiService.getDeletedPhoto(photoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseDelete>() {
                    override fun onSuccess(data: ResponseDelete) {
                        if (data.success == 1) {
                            dataLiveData.value = Resource.success(data)
                        } else {
                            dataLiveData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dataLiveData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return dataLiveData
    }

    /**
     * Disposing first stops pending requests from writing to LiveData after the view model is
     * cleared, and super.onCleared then runs the base class cleanup.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
