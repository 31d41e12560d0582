/*
 * Wraps the app's REST calls for albums, photos, the user profile, cover and avatar uploads, and
 * follow relations, and hands results to the UI as LiveData. Nearly every method creates a fresh
 * MutableLiveData, subscribes an RxJava Single from BaseApiService on a new thread, receives the
 * result on the main thread, and returns that LiveData at once. Each call therefore yields its own
 * stream, which stays empty until the response arrives. Many calls take the logged-in user id from
 * SessionsPreferences rather than from a parameter. All subscriptions share one
 * CompositeDisposable, which is disposed in onCleared, so pending requests stop when the ViewModel
 * is cleared.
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

class DetailAlbumViewModel(application: Application) : AndroidViewModel(application){
    /**
     * One API service instance is fetched at construction and reused by every request this
     * ViewModel makes.
     */
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Supplies the logged-in user id. getIdUserPref is read each time a request is built, so a
     * later change to the stored id affects only requests made after it.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)
    /**
     * Written only by getUsers(idUser), always from a main-thread callback. It is a shared field,
     * so a newer response overwrites the value from an older one.
     */
    var username = MutableLiveData<String>()
    /**
     * Collects every subscription so onCleared can cancel them together. Once the composite is
     * disposed, RxJava disposes anything added to it straight away, so calls made after clearing
     * never deliver.
     */
    val disposable = CompositeDisposable()

    /**
     * This call has no return value. It updates username: the first user's username, or "-" when the
     * list is empty.
     */
    fun getUsers(idUser : String){
        // Callbacks are observed on the main thread, which is why the observers can assign value
        // directly instead of using postValue.
        disposable.add(
            mApiService.getMyProfile(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        // An empty result still sets a value, so observers of username can tell "no
                        // user" apart from "not loaded yet".
                        if (data.size > 0){
                            username.value = data[0].username
                        }else{
                            username.value = "-"
                        }
                    }

                    // On failure username keeps its previous value. The error is logged, not
                    // published.
                    override fun onError(e: Throwable) {
                        Log.e("DetailPhoto", e.message.toString())
                    }
                })
        )
    }

    /**
     * Loads the session user's albums together with their photos. No loading state is emitted
     * first, so the returned LiveData holds null until the request succeeds or fails.
     */
    fun getPhotos() : LiveData<Resource<List<ResponseMyAlbum>>> {
        // A lazy local delegate makes the callbacks and the return statement share one instance,
        // whichever of them touches it first.
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<ResponseMyAlbum>>>()
        }

        disposable.add(
            mApiService.getMyAlbumWithPhoto(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        // An empty list is still wrapped as success. Only a thrown error becomes
                        // an error Resource.
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        // If the throwable has no message, calling toString on the null yields the
                        // text "null", and that text becomes the error message.
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Fetches the photos of the single album whose id is given. It uses the same success and error
     * mapping as the album loaders.
     */
    fun getPhotosAlbum(albumId : String) : LiveData<Resource<List<Photos>>> {
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<Photos>>>()
        }

        disposable.add(
            mApiService.getPhotoAlbum(albumId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Photos>>() {
                    override fun onSuccess(data: List<Photos>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Takes an explicit user id and calls getMyAlbumPhoto. getPhotos(idUser), by contrast, calls
     * getMyAlbumWithPhoto.
     */
    fun getAlbum(idUser: String) : LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<ResponseMyAlbum>>>()
        }

        disposable.add(
            mApiService.getMyAlbumPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Deletes an album by id. A reply that arrives can still be turned into an error, depending on
     * its success flag.
     */
    fun getDeleteAlbum(albumId: String) : LiveData<Resource<ResponseDelete>> {
        val getData by lazy {
            MutableLiveData<Resource<ResponseDelete>>()
        }

        disposable.add(mApiService.getDeletedAlbum(albumId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseDelete>() {
                override fun onSuccess(data: ResponseDelete) {
                    // Only a flag equal to 1 counts as success. A reply with success 0, or any
                    // other value, becomes an error that carries the server's message.
                    if (data.success == 1){
                        getData.value = Resource.success(data)
                    }else{
                        // A missing message becomes the literal text "null" through toString.
                        getData.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(), null)
                }
            }))
        return getData
    }

    /**
     * Loads albums through getUserAlbumWithPhoto for the user id passed in, not for the session
     * user.
     */
    fun getUserAlbum(idUser: String) : LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<ResponseMyAlbum>>>()
        }

        disposable.add(
            mApiService.getUserAlbumWithPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Does the same as the no-argument getPhotos, but for the id passed in instead of the stored
     * session id.
     */
    fun getPhotos(idUser : String) : LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<ResponseMyAlbum>>>()
        }

        disposable.add(
            mApiService.getMyAlbumWithPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Searches the session user's albums, passing title and date to the API unchanged.
     */
    fun getSearchPhoto(title: String,date :String) : LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<ResponseMyAlbum>>>()
        }
        // This is the only method that publishes a loading state before the request starts.
        // Touching value here creates the lazy instance, so an observer that attaches later first
        // sees loading, until the response replaces it.
        getPhotosData.value = Resource.loading(null)

        disposable.add(
            mApiService.getSearchMyAlbum(sessionsPreferences.getIdUserPref,title,date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Returns the session user as a single Resource. It does not update the username field that
     * getUsers(idUser) writes.
     */
    fun getUsers() : LiveData<Resource<Users>> {
        val getUserData by
        lazy {
            MutableLiveData<Resource<Users>>()
        }

        disposable.add(
            mApiService.getUsers(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        // The API returns a list, but only one user is exposed. An empty list
                        // becomes an error with a fixed message; with two entries, only the first
                        // is published.
                        getUserData.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                    }

                    override fun onError(e: Throwable) {
                        getUserData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getUserData
    }

    /**
     * Sends image_path together with the session user id to the cover upload endpoint. On success
     * it publishes the server's message text, not the response object.
     */
    fun getUploadFotoCover(image_path: String): LiveData<Resource<String>> {
        val getFoto by lazy {
            MutableLiveData<Resource<String>>()
        }

        disposable.add(
            mApiService.uploadFotoCover(
                sessionsPreferences.getIdUserPref,
                image_path
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                    override fun onSuccess(data: ResponsePhoto) {
                        if (data.success == 1){
                            // The payload is message.toString(), so an absent message would be
                            // published as the text "null" inside a success.
                            getFoto.value = Resource.success(data.message.toString())
                        }else{
                            getFoto.value = Resource.error(data.message.toString(), null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        getFoto.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return getFoto
    }

    /**
     * Follows the same upload flow as getUploadFotoCover, but calls the avatar endpoint.
     */
    fun getUploadFotoAvatar(image_path: String): LiveData<Resource<String>> {
        val getFoto by lazy {
            MutableLiveData<Resource<String>>()
        }

        disposable.add(
            mApiService.uploadFotoAvatar(
                sessionsPreferences.getIdUserPref,
                image_path
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                    override fun onSuccess(data: ResponsePhoto) {
                        if (data.success == 1){
                            getFoto.value = Resource.success(data.message.toString())
                        }else{
                            getFoto.value = Resource.error(data.message.toString(), null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        getFoto.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return getFoto
    }

    /**
     * Searches for users by the given username on behalf of the session user and publishes the
     * list of Followed entries. An empty list counts as success.
     */
    fun getSearch(
        username : String
    ) : LiveData<Resource<List<Followed>>> {

        val getData by lazy {
            MutableLiveData<Resource<List<Followed>>>()
        }

        disposable.add(mApiService.getSearch(sessionsPreferences.getIdUserPref,username)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    getData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(), null)
                }
            }))

        return getData
    }

    /**
     * Makes the session user follow userIdFollow. A reply with a success flag other than 1 is
     * published as an error carrying the server message.
     */
    fun getAddFollows(
        userIdFollow : String
    ) : LiveData<Resource<ResponseAddFollow>> {

        val getFollow by lazy {
            MutableLiveData<Resource<ResponseAddFollow>>()
        }

        disposable.add(mApiService.getAddFollow(sessionsPreferences.getIdUserPref,userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        getFollow.value = Resource.success(data)
                    }else{
                        getFollow.value = Resource.error(data.message.toString(), null)
                    }

                }

                override fun onError(e: Throwable) {
                    getFollow.value = Resource.error(e.message.toString(), null)
                }
            }))

        return getFollow
    }

    /**
     * Removes the follow relation from the session user to userIdFollow, using the same
     * flag-to-Resource mapping as getAddFollows.
     */
    fun getDeleteFollows(userIdFollow : String) : LiveData<Resource<ResponseAddFollow>> {
        val getFollow by lazy {
            MutableLiveData<Resource<ResponseAddFollow>>()
        }

        disposable.add(mApiService.getDeletedFollow(sessionsPreferences.getIdUserPref,userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        getFollow.value = Resource.success(data)
                    }else{
                        getFollow.value = Resource.error(data.message.toString(), null)
                    }

                }

                override fun onError(e: Throwable) {
                    getFollow.value = Resource.error(e.message.toString(), null)
                }
            }))

        return getFollow
    }

    /**
     * Queries the follow relation between the session user and userIdFollow. The answer reaches
     * observers only through the success flag: 1 gives success with the full response, and any
     * other value gives an error with its message.
     */
    fun getCheckFollows(userIdFollow : String) : LiveData<Resource<ResponseAddFollow>> {
        val getFollow by lazy {
            MutableLiveData<Resource<ResponseAddFollow>>()
        }

        disposable.add(mApiService.getCheckFollow(sessionsPreferences.getIdUserPref,userIdFollow)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                override fun onSuccess(data: ResponseAddFollow) {
                    if (data.success == 1){
                        getFollow.value = Resource.success(data)
                    }else{
                        getFollow.value = Resource.error(data.message.toString(), null)
                    }

                }

                override fun onError(e: Throwable) {
                    getFollow.value = Resource.error(e.message.toString(), null)
                }
            }))

        return getFollow
    }

    /**
     * Disposing cancels every request still pending, so their callbacks never run. LiveData handed
     * out earlier keeps whatever value it last held.
     */
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Loads the photos of the user whose id is given. It is not tied to the session id.
     */
    fun getMyPhoto(idUser: String) : LiveData<Resource<List<Photos>>> {

        val getPhotosData by
        lazy {
            MutableLiveData<Resource<List<Photos>>>()
        }

        disposable.add(
            mApiService.getMyPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Photos>>() {
                    override fun onSuccess(data: List<Photos>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getPhotosData
    }

    /**
     * Deletes one photo by id, mapping the reply's success flag exactly as getDeleteAlbum does.
     */
    fun getDeleteFoto(photoId: String) : LiveData<Resource<ResponseDelete>> {
        val getData by lazy {
            MutableLiveData<Resource<ResponseDelete>>()
        }

        disposable.add(mApiService.getDeletedPhoto(photoId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseDelete>() {
                override fun onSuccess(data: ResponseDelete) {
                    if (data.success == 1){
                        getData.value = Resource.success(data)
                    }else{
                        getData.value = Resource.error(data.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(), null)
                }
            }))
        return getData
    }
}
