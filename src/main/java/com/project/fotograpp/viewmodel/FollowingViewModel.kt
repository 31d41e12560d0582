/*
 * Loads follower, following, not-yet-followed and full follow lists, and sends follow and unfollow
 * requests, returning each result as LiveData wrapped in a Resource. Each member makes its own
 * MutableLiveData and subscribes an API Single on a new thread. The result arrives on the main
 * thread, and the subscription goes into one shared CompositeDisposable. Members without an id
 * argument use the logged-in user's id from SessionsPreferences. onCleared drops any request still
 * pending.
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
import com.project.fotograpp.model.ResponseAddFollow
import com.project.fotograpp.model.ResponseAllFollow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class FollowingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every request below is registered here, which is what lets onCleared cancel them all at
     * once.
     */
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Gives the current user's id to every member that takes no id argument.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    /**
     * A property with only a custom getter has no backing field, so each read starts a new request
     * and returns a new LiveData object.
     */
    val userFollower: LiveData<Resource<List<Followed>>> get() {
        // The lazy delegate creates the holder on first use, and the callbacks and the return
        // statement share that one instance, so observers of the returned LiveData see the result.
        val userData by lazy { MutableLiveData<Resource<List<Followed>>>() }
        // The request runs on a fresh thread, and observeOn moves both callbacks to the main
        // thread, where assigning LiveData.value is allowed.
        disposable.add(mApiService.getFollower(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    userData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    // If the throwable has no message, calling toString on null gives the text
                    // "null", so the error Resource carries that word. On failure the data slot is
                    // always null.
                    userData.value = Resource.error(e.message.toString(), null)
                }
            })
        )
        return userData
    }

    /**
     * Same request as userFollower, but for any given user id instead of the logged-in one.
     */
    fun getUserFollower(idUser: String): LiveData<Resource<List<Followed>>> {
        val userData by lazy { MutableLiveData<Resource<List<Followed>>>() }
        disposable.add(mApiService.getFollower(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    userData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    userData.value = Resource.error(e.message.toString(), null)
                }
            })
        )
        return userData
    }

    /**
     * Returns who the given user follows. The no-argument overload below does the same for the
     * logged-in user.
     */
    fun getUserFollowing(idUser: String): LiveData<Resource<List<Followed>>> {
        val userData by lazy { MutableLiveData<Resource<List<Followed>>>() }
        disposable.add(mApiService.getFollowing(idUser)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    userData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    userData.value = Resource.error(e.message.toString(), null)
                }
            })
        )
        return userData
    }

    fun getUserFollowing(): LiveData<Resource<List<Followed>>> {
        val userData by lazy { MutableLiveData<Resource<List<Followed>>>() }
        disposable.add(mApiService.getFollowing(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    userData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    userData.value = Resource.error(e.message.toString(), null)
                }
            })
        )
        return userData
    }

    /**
     * Like userFollower, every read sends a new getUsersNotIn request for the current user's id.
     */
    val user: LiveData<Resource<List<Followed>>> get() {
        val userData by lazy { MutableLiveData<Resource<List<Followed>>>() }
        disposable.add(mApiService.getUsersNotIn(sessionsPreferences.getIdUserPref)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Followed>>() {
                override fun onSuccess(data: List<Followed>) {
                    userData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    userData.value = Resource.error(e.message.toString(), null)
                }
            })
        )
        return userData
    }

    /**
     * Asks the server to make the current user follow userIdFollow. A delivered response is not
     * enough: the body's success field decides whether observers get success or error.
     */
    fun getAddFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>> {
        val addFollowsData by lazy { MutableLiveData<Resource<ResponseAddFollow>>() }
        disposable.add(
            mApiService.getAddFollow(sessionsPreferences.getIdUserPref, userIdFollow)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        // Only a success value of exactly 1 counts. For example, a body with
                        // success 0 and a message reaches observers as an error carrying that
                        // message.
                        if (data.success == 1) {
                            addFollowsData.value = Resource.success(data)
                        } else {
                            addFollowsData.value =
                                Resource.error(data.message.toString(), null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        addFollowsData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return addFollowsData
    }

    /**
     * Each read sends a new getAllFollowed request for the current user and applies the same
     * success == 1 check as getAddFollows.
     */
    val followAll: LiveData<Resource<ResponseAllFollow>> get() {
        val followAllData by lazy { MutableLiveData<Resource<ResponseAllFollow>>() }
        disposable.add(
            mApiService.getAllFollowed(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAllFollow>() {
                    override fun onSuccess(data: ResponseAllFollow) {
                        if (data.success == 1) {
                            followAllData.value = Resource.success(data)
                        } else {
                            followAllData.value =
                                Resource.error(data.message.toString(), null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        followAllData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return followAllData
    }

    /**
     * Sends getDeletedFollow for the current user and userIdFollow. It reuses ResponseAddFollow
     * and its success == 1 check.
     */
    fun getDeleteFollows(userIdFollow: String): LiveData<Resource<ResponseAddFollow>> {
        val follow by lazy { MutableLiveData<Resource<ResponseAddFollow>>() }
        disposable.add(
            mApiService.getDeletedFollow(sessionsPreferences.getIdUserPref, userIdFollow)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAddFollow>() {
                    override fun onSuccess(data: ResponseAddFollow) {
                        if (data.success == 1) {
                            follow.value = Resource.success(data)
                        } else {
                            follow.value = Resource.error(data.message.toString(), null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        follow.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return follow
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every request still in flight, so no callback writes to LiveData after
        // the ViewModel ends. Unlike dispose, clear leaves the container usable.
        disposable.clear()
    }
}
