/*
 * Loads and changes a user's profile data through the remote API (albums, photos, user records,
 * cover and avatar uploads, follow links) and hands each result to the UI as a LiveData of
 * Resource. Every public method follows the same path: it creates its own MutableLiveData,
 * subscribes to a Single from the shared API service on a new thread, switches delivery to the
 * main thread, and wraps the body or the error in a Resource. The method returns the LiveData at
 * once, before any response arrives, so observers see nothing until the callback sets a value.
 * Methods without an id argument use the logged-in user's id from SessionsPreferences, and the
 * matching overloads take an explicit id instead. All subscriptions go into one
 * CompositeDisposable, and onCleared clears it, so callbacks stop once the ViewModel is cleared.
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
import com.project.fotograpp.model.Followed
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponseAddFollow
import com.project.fotograpp.model.ResponseDelete
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.model.ResponsePhoto
import com.project.fotograpp.model.Users
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The API service, the disposable container and the preferences are built once per ViewModel
 * instance and shared by every request method below.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Fetched once at construction, so every request in this ViewModel goes through the same
     * service object.
     */
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Public, so code outside the class can also add to it or clear it. Every request method adds
     * its observer here, and onCleared empties it.
     */
    val disposable = CompositeDisposable()
    /**
     * getIdUserPref is read when each method runs, not cached here, so a later change of the
     * stored id affects only requests started afterwards.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)


    /**
     * Each call starts a new request and returns a new LiveData. An observer of an earlier
     * returned LiveData never receives the results of later calls, so the UI must observe the
     * value returned by each call.
     */
    fun getPhotos(): LiveData<Resource<List<ResponseMyAlbum>>> {
        // A lazy local delegate: the callbacks and the return statement share the same delegate,
        // so the instance created on the first read is the one both the caller and the callbacks
        // use.
        val dataPhoto : MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        // subscribeOn(Schedulers.newThread()) runs each request on a thread of its own.
        // observeOn(mainThread) is required because assigning .value on a MutableLiveData is only
        // allowed on the main thread.
        disposable.add(mApiService.getMyAlbumWithPhoto(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>(){
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    dataPhoto.value = Resource.success(data)
                }

                // e.message can be null; Kotlin's toString on a null String gives the text "null",
                // so an exception with no message shows up as the error "null".
                override fun onError(e: Throwable) {
                    dataPhoto.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPhoto
    }

    /**
     * Same flow as getPhotos() but for the given user id instead of the session id.
     */
    fun getPhotos(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val dataPhoto : MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getMyAlbumWithPhoto(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>(){
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    dataPhoto.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataPhoto.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPhoto
    }


    /**
     * Loads the photos of one album, identified by albumId, as a list of Photos rather than album
     * responses.
     */
    fun getPhotosAlbum(albumId: String): LiveData<Resource<List<Photos>>> {
        val dataPhoto : MutableLiveData<Resource<List<Photos>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getPhotoAlbum(albumId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Photos>>(){
                override fun onSuccess(data: List<Photos>) {
                    dataPhoto.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataPhoto.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPhoto
    }

    /**
     * Uses the getMyAlbumPhoto endpoint, which differs from the getMyAlbumWithPhoto endpoint used
     * by getPhotos(idUser), though the result type is the same.
     */
    fun getAlbum(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val dataAlbum : MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getMyAlbumPhoto(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>(){
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    dataAlbum.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataAlbum.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataAlbum
    }
    /**
     * A successful HTTP response is not enough here: the body's success flag decides between the
     * success and error states.
     */
    fun getDeleteAlbum(albumId: String): LiveData<Resource<ResponseDelete>>{
        val dataPost : MutableLiveData<Resource<ResponseDelete>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getDeletedAlbum(albumId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseDelete>() {
                override fun onSuccess(data: ResponseDelete) {
                    // Only the exact value 1 counts as success. For example, a body with success 0
                    // and message "x" becomes an error with the text "x", while success 1 passes
                    // the whole ResponseDelete through.
                    if (data.success == 1) {
                        dataPost.value = Resource.success(data)
                    } else {
                        dataPost.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    dataPost.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPost
    }

    /**
     * Same shape as getAlbum, but it asks the getUserAlbumWithPhoto endpoint for the given user's
     * albums.
     */
    fun getUserAlbum(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val dataAlbum : MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getUserAlbumWithPhoto(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>(){
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    dataAlbum.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataAlbum.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataAlbum
    }

    /**
     * Searches the session user's albums by title and date, both passed to the API as given.
     */
    fun getSearchPhoto(title: String, date:String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val dataPhoto: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }
        // This is the only method here that publishes a loading state before the request. The
        // value is set synchronously on the calling thread, so the method must be called from the
        // main thread.
        dataPhoto.value = Resource.loading(null)
        disposable.add(mApiService.getSearchMyAlbum(sessionsPreferences.getIdUserPref, title, date)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>(){
                override fun onSuccess(data: List<ResponseMyAlbum>) {
                    dataPhoto.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataPhoto.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPhoto
    }

    /**
     * The API answers with a list of users for the session id. Only the first entry becomes the
     * result.
     */
    fun getUsers(): LiveData<Resource<Users>> {
        val dataUser : MutableLiveData<Resource<Users>> by lazy {
            MutableLiveData()
        }
        disposable.add(mApiService.getUsers(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Users>>(){
                override fun onSuccess(data: List<Users>) {
                    // An empty list becomes an error with a fixed message. For example, [a, b]
                    // yields success(a), and b is dropped.
                    dataUser.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                }

                override fun onError(e: Throwable) {
                    dataUser.value = Resource.error(e.message.toString(), null)
                }
            }))

        return dataUser
    }

    /**
     * Same handling as getUsers(), but the lookup uses the given id.
     */
    fun getUsers(id: String): LiveData<Resource<Users>> {
        val dataUser : MutableLiveData<Resource<Users>> by lazy {
            MutableLiveData()
        }
        disposable.add(mApiService.getUsers(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Users>>(){
                override fun onSuccess(data: List<Users>) {
                    dataUser.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                }

                override fun onError(e: Throwable) {
                    dataUser.value = Resource.error(e.message.toString(), null)
                }
            }))

        return dataUser
    }

    /**
     * Uploads a cover photo for the session user, sending image_path as a plain string. The result
     * carries text, not the response object.
     */
    fun getUploadFotoCover( image_path: String ): LiveData<Resource<String>>{
        val dataFoto : MutableLiveData<Resource<String>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.uploadFotoCover(sessionsPreferences.getIdUserPref, image_path        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>(){
                override fun onSuccess(data: ResponsePhoto) {
                    if (data.success == 1){
                        // On success the Resource holds the server's message text; any other
                        // success value turns that same message into an error.
                        dataFoto.value = Resource.success(data.message.toString())
                    }else{
                        dataFoto.value = Resource.error(data.message.toString(), null)

                    }
                }

                override fun onError(e: Throwable) {
                    dataFoto.value = Resource.error(e.message.toString(), null)
                }
            }))

        return dataFoto
    }

    /**
     * Same handling as getUploadFotoCover, but it calls the avatar upload endpoint.
     */
    fun getUploadFotoAvatar( image_path: String ): LiveData<Resource<String>>{
        val dataFoto : MutableLiveData<Resource<String>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.uploadFotoAvatar(sessionsPreferences.getIdUserPref, image_path        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>(){
                override fun onSuccess(data: ResponsePhoto) {
                    if (data.success == 1){
                        dataFoto.value = Resource.success(data.message.toString())
                    }else{
                        dataFoto.value = Resource.error(data.message.toString(), null)

                    }
                }

                override fun onError(e: Throwable) {
                    dataFoto.value = Resource.error(e.message.toString(), null)
                }
            }))

        return dataFoto
    }


    /**
     * Searches users by username. The session id is sent along as the first argument, and the
     * result is a list of Followed entries with no success-flag check.
     */
    fun getSearch(username: String): LiveData<Resource<List<Followed>>>{
        val dataFollows : MutableLiveData<Resource<List<Followed>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getSearch(sessionsPreferences.getIdUserPref, username)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>(){
                override fun onSuccess(data: List<Followed>) {
                    dataFollows.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataFollows.value = Resource.error(e.message.toString(), null)
                }
            }))

        return dataFollows
    }

    /**
     * Makes the session user follow userIdFollow. The result is success only when the body's
     * success flag equals 1.
     */
    fun getAddFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>>{
        val dataFollows : MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getAddFollow(sessionsPreferences.getIdUserPref, userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>(){
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        dataFollows.value = Resource.success(data)
                    }else{
                        dataFollows.value = Resource.error(data.message.toString(), null)

                    }
                }

                override fun onError(e: Throwable) {
                    dataFollows.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataFollows
    }


    /**
     * Removes a follow link. The response is read as ResponseAddFollow too, with the same
     * success-flag rule as adding.
     */
    fun getDeleteFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>>{
        val dataFollows : MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getDeletedFollow(sessionsPreferences.getIdUserPref, userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>(){
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        dataFollows.value = Resource.success(data)
                    }else{
                        dataFollows.value = Resource.error(data.message.toString(), null)

                    }
                }

                override fun onError(e: Throwable) {
                    dataFollows.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataFollows
    }

    /**
     * Checks the follow link between the session user and userIdFollow. Any success value other
     * than 1 arrives as an error carrying the server message, so callers tell the outcomes apart
     * only by the Resource state.
     */
    fun getCheckFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>>{
        val dataFollows : MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getCheckFollow(sessionsPreferences.getIdUserPref, userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>(){
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        dataFollows.value = Resource.success(data)
                    }else{
                        dataFollows.value = Resource.error(data.message.toString(), null)

                    }
                }

                override fun onError(e: Throwable) {
                    dataFollows.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataFollows
    }


    /**
     * clear() disposes every pending subscription but leaves the container usable, so no callback
     * writes to a LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Loads a user's own photos by id as a flat list of Photos, with no success-flag check.
     */
    fun getMyPhoto(idUser: String): LiveData<Resource<List<Photos>>> {
        val dataPhoto : MutableLiveData<Resource<List<Photos>>> by lazy {
            MutableLiveData()
        }

        disposable.add(mApiService.getMyPhoto(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Photos>>(){
                override fun onSuccess(data: List<Photos>) {
                    dataPhoto.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    dataPhoto.value = Resource.error(e.message.toString(), null)
                }
            }))
        return dataPhoto
    }


}
