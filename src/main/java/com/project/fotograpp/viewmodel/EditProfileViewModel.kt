/*
 * Loads the signed-in user's profile and saves edits to it through the API service. Both requests
 * use the user id from SessionsPreferences. Each public method starts one RxJava Single on a new
 * thread and handles its result on the main thread. The result is wrapped in a Resource success or
 * error and placed in a LiveData that the method creates and returns. All subscriptions share one
 * CompositeDisposable, which onCleared empties.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.ResponseEditPofile
import com.project.fotograpp.model.Users
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

@Suppress("UNCHECKED_CAST")
class EditProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val disposable = CompositeDisposable()
    private val mApiService = UtilsAPI.getApiService()
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)

    /**
     * Each call returns a new LiveData and starts a new request, so observers must watch the
     * instance this call returns.
     */
    fun getUsers(): LiveData<Resource<Users>>{
        val getUserData by lazy { MutableLiveData<Resource<Users>>() }

        disposable.add(
            mApiService.getUsers(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(data: List<Users>) {
                        // Only the first user in the list is used; an empty list gives an error
                        // with a fixed message and null data.
                        getUserData.value = if (data.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(data[0])
                    }

                    override fun onError(e: Throwable) {
                        // A throwable without a message yields the text "null", because toString
                        // is called on the nullable message.
                        getUserData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return getUserData
    }

    fun getSaveData(email: String, first_name: String, last_name: String): LiveData<Resource<String>>{
        val saveData by lazy { MutableLiveData<Resource<String>>() }

        disposable.add(
            mApiService.getUpdateDataDiri(sessionsPreferences.getIdUserPref, email, first_name, last_name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseEditPofile>() {
                    override fun onSuccess(data: ResponseEditPofile) {
                        // The server marks success with 1; any other value turns the server's
                        // message into an error.
                        if (data.success == 1){
                            saveData.value = Resource.success(data.message.toString())
                        }else{
                            saveData.value = Resource.error(data.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        saveData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )

        return saveData
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing pending requests stops their callbacks from writing to the LiveData after the
        // ViewModel is gone.
        disposable.clear()
    }
}
