/*
 * Turns server requests about albums, photos, user profiles, uploads and follow links into
 * LiveData streams of Resource values for the screens that observe this view model. Each public
 * method starts one Single from the API service on a fresh background thread and delivers its
 * result on the main thread. The result goes into a new MutableLiveData that the method returns at
 * once, so the caller must observe that returned object to get the outcome. Requests without an
 * explicit user id pass the id read from SessionsPreferences. All subscriptions go into one
 * CompositeDisposable, which onCleared empties so that pending responses no longer reach their
 * LiveData objects.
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
 * Holds no cached results. Every request method builds its own LiveData, so two calls with the
 * same argument run two separate network requests and feed two separate LiveData objects.
 */
class ListPhotoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Obtained once when the view model is built and shared by every request method below.
     */
    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Collects every subscription this class starts. It is public, so other code can add to it as
     * well, and onCleared empties it.
     */
    val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Source of the stored user id used by the methods that take no explicit id. The id is passed
     * to the service when each of those methods runs.
     */
    private var sessionsPreferences: SessionsPreferences =
        SessionsPreferences(application)

    /**
     * Loads the albums with photos of the stored user. The returned LiveData holds no value until
     * the response arrives, because only getSearchPhoto sets a loading state.
     */
    fun getPhotos(): LiveData<Resource<List<ResponseMyAlbum>>> {
        // A local lazy delegate creates the MutableLiveData on its first read, whether that read
        // is the return statement or a callback. The return statement and the callbacks then share
        // that same instance, and each call gets its own fresh LiveData.
        val getPhotosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        // subscribeOn starts the request on a new thread for each call. observeOn moves the
        // callbacks to the main thread, which setting LiveData.value requires. Adding the observer
        // to disposable lets onCleared cancel it.
        disposable.add(
            mApiService.getMyAlbumWithPhoto(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    // Turns any failure into an error Resource. If the exception has no message,
                    // toString on the null gives the text "null".
                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        // Returned before the response arrives; the callback fills it later on the main thread.
        return getPhotosData
    }

    /**
     * Same request and handling as getPhotos(), but for the given user id instead of the stored
     * one.
     */
    fun getPhotos(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getMyAlbumWithPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Loads a user's photos as a flat list of Photos rather than as albums. The threading and
     * error mapping are the same as in getPhotos.
     */
    fun getMyPhoto(idUser: String): LiveData<Resource<List<Photos>>> {
        val getPhotosData: MutableLiveData<Resource<List<Photos>>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getMyPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<Photos>>() {
                    override fun onSuccess(data: List<Photos>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Loads albums through getUserAlbumWithPhoto for the given id. The result type matches
     * getPhotos; only the service call differs.
     */
    fun getUserAlbum(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }
        disposable.add(
            mApiService.getUserAlbumWithPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Loads albums through getMyAlbumPhoto for the given id, with the same success and error
     * mapping as the other list requests.
     */
    fun getAlbum(idUser: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }
        disposable.add(
            mApiService.getMyAlbumPhoto(idUser)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Deletes an album and reports the outcome. Unlike the list requests, a response that does
     * arrive is still checked, and only a success flag of 1 counts as success.
     */
    fun getDeleteAlbum(albumId: String): LiveData<Resource<ResponseDelete>> {
        val getData: MutableLiveData<Resource<ResponseDelete>> by lazy {
            MutableLiveData()
        }
        disposable.add(
            mApiService.getDeletedAlbum(albumId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<ResponseDelete>() {
                    override fun onSuccess(data: ResponseDelete) {

                        // Example: a reply with success 0 and a message reaches the observer as an
                        // error carrying that message, even though the request itself did not
                        // fail.
                        if (data.success == 1) {
                            getData.value = Resource.success(data)
                        } else {
                            getData.value =
                                Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        getData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getData
    }

    /**
     * Loads the photos of one album by album id, as a list of Photos.
     */
    fun getPhotosAlbum(albumId: String): LiveData<Resource<List<Photos>>> {
        val getPhotosData: MutableLiveData<Resource<List<Photos>>> by lazy {
            MutableLiveData()
        }
        disposable.add(
            mApiService.getPhotoAlbum(albumId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<Photos>>() {
                    override fun onSuccess(data: List<Photos>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Searches the stored user's albums by title and date, both passed to the service unchanged.
     */
    fun getSearchPhoto(title: String, date: String): LiveData<Resource<List<ResponseMyAlbum>>> {
        val getPhotosData: MutableLiveData<Resource<List<ResponseMyAlbum>>> by lazy {
            MutableLiveData()
        }
        // Only this method sets a loading state. It is set synchronously before the request
        // starts, so an observer attached after the return sees loading first, then success or
        // error. Because this uses setValue, the caller must be on the main thread.
        getPhotosData.value = Resource.loading(null)

        disposable.add(
            mApiService.getSearchMyAlbum(
                sessionsPreferences.getIdUserPref,
                title,
                date
            ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<ResponseMyAlbum>>() {
                    override fun onSuccess(data: List<ResponseMyAlbum>) {
                        getPhotosData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getPhotosData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getPhotosData
    }

    /**
     * Loads the profile of the stored user. The service returns a list, but observers get a single
     * Users.
     */
    fun getUsers(): LiveData<Resource<Users>> {
        val getUserData: MutableLiveData<Resource<Users>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getUsers(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        // Keeps only the first element; an empty list is reported as an error.
                        getUserData.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                    }

                    override fun onError(e: Throwable) {
                        getUserData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getUserData
    }

    /**
     * Same as getUsers() but for the given id, with the same empty-list handling.
     */
    fun getUsers(id: String): LiveData<Resource<Users>> {
        val getUserData: MutableLiveData<Resource<Users>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getUsers(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        // Keeps only the first element; an empty list is reported as an error.
                        getUserData.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                    }

                    override fun onError(e: Throwable) {
                        getUserData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getUserData
    }

    /**
     * Uploads a cover image for the stored user by sending image_path to the service. On success,
     * observers get only the server's message text, not the whole ResponsePhoto.
     */
    fun getUploadFotoCover(image_path: String): LiveData<Resource<String>> {
        val getFoto: MutableLiveData<Resource<String>> by lazy {
            MutableLiveData()
        }


        disposable.add(
            mApiService.uploadFotoCover(sessionsPreferences.getIdUserPref, image_path)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                    override fun onSuccess(data: ResponsePhoto) {
                        if (data.success == 1) {
                            // A success flag of 1 yields the message as data. Any other value
                            // turns the same message into an error, so the text alone does not
                            // tell the two outcomes apart.
                            getFoto.value = Resource.success(data.message.toString())
                        } else {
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
     * Same flow as getUploadFotoCover, but through uploadFotoAvatar, and it also reports only the
     * message text.
     */
    fun getUploadFotoAvatar(image_path: String): LiveData<Resource<String>> {
        val getFoto: MutableLiveData<Resource<String>> by lazy {
            MutableLiveData()
        }


        disposable.add(
            mApiService.uploadFotoAvatar(sessionsPreferences.getIdUserPref, image_path)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponsePhoto>() {
                    override fun onSuccess(data: ResponsePhoto) {
                        if (data.success == 1) {
                            getFoto.value = Resource.success(data.message.toString())
                        } else {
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
     * Searches by username on behalf of the stored user and returns the matches as Followed
     * entries. An empty list still arrives as a success.
     */
    fun getSearch(username: String): LiveData<Resource<List<Followed>>> {
        val getData: MutableLiveData<Resource<List<Followed>>> by lazy {
            MutableLiveData()
        }
        disposable.add(
            mApiService.getSearch(sessionsPreferences.getIdUserPref, username)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DisposableSingleObserver<List<Followed>>() {
                    override fun onSuccess(data: List<Followed>) {
                        getData.value = Resource.success(data)
                    }

                    override fun onError(e: Throwable) {
                        getData.value =
                            Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getData
    }

    /**
     * Sends a follow from the stored user to userIdFollow. Success is decided by the success flag
     * of ResponseAddFollow, not by the request completing.
     */
    fun getAddFollows(userIdFollow:String):LiveData<Resource<ResponseAddFollow>>{

        val getFollow: MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getAddFollow(sessionsPreferences.getIdUserPref,userIdFollow )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        // Only 1 counts as success. Any other flag value becomes an error carrying
                        // the server message, with null data.
                        if (data.success == 1) {
                            getFollow.value = Resource.success(data)
                        } else {
                            getFollow.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        getFollow.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getFollow
    }

    /**
     * Removes the follow from the stored user to userIdFollow, with the same success-flag check
     * and response type as getAddFollows.
     */
    fun getDeleteFollows(userIdFollow:String):LiveData<Resource<ResponseAddFollow>>{

        val getFollow: MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getDeletedFollow(sessionsPreferences.getIdUserPref,userIdFollow )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            getFollow.value = Resource.success(data)
                        } else {
                            getFollow.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        getFollow.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getFollow
    }

    /**
     * Asks the service about the follow between the stored user and userIdFollow. A flag other
     * than 1 and a network failure both reach observers as error Resources, told apart only by
     * their message.
     */
    fun getCheckFollows(userIdFollow:String):LiveData<Resource<ResponseAddFollow>>{

        val getFollow: MutableLiveData<Resource<ResponseAddFollow>> by lazy {
            MutableLiveData()
        }

        disposable.add(
            mApiService.getCheckFollow(sessionsPreferences.getIdUserPref,userIdFollow )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            getFollow.value = Resource.success(data)
                        } else {
                            getFollow.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        getFollow.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return getFollow
    }


    /**
     * Runs when the owning scope ends. After this, pending requests no longer write to their
     * LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every added subscription but keeps the container usable. dispose would
        // instead make any later add dispose its item at once.
        disposable.clear()
    }

}
