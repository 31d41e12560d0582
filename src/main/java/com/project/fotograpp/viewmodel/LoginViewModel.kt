/*
 * Runs login, account-check and password-recovery API calls as RxJava Singles and hands each
 * result to the caller as a Resource on a new LiveData created for that call. Every request runs
 * on a new thread and switches to the main thread to deliver its result. Its Disposable joins one
 * CompositeDisposable, which onCleared disposes. The username/password login stores the user id in
 * SessionsPreferences, then chains a Firebase token fetch and a token upload before it reports
 * success. The other login reads credentials from the bound username and password LiveData.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.api.BaseApiService
import com.project.fotograpp.data.api.UtilsAPI
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.model.DataToken
import com.project.fotograpp.model.ResponseCheckEmail
import com.project.fotograpp.model.ResponseCheckNoHp
import com.project.fotograpp.model.ResponseForgotPassword
import com.project.fotograpp.model.ResponseLogin
import com.project.fotograpp.model.ResponseToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class LoginViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Written only on the success paths of the two login methods; the check and recovery calls
     * never touch it.
     */
    private var sessionsPreferences = SessionsPreferences(application)

    /**
     * Holds every request this ViewModel starts, including token uploads begun from a Firebase
     * callback, so onCleared can cancel them all at once.
     */
    val disposable = CompositeDisposable()
    val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Reads the credentials from the username and password LiveData at call time; a field that was
     * never set has a null value, which toString() turns into the text "null". With loginPhone
     * true, a success also stores the session number, the first-time flag and the user id; with
     * false, the result is only reported and the session is left unchanged. Unlike the other
     * overload, this one sends no Firebase token.
     */
    fun getLogin(loginPhone: Boolean = true): LiveData<Resource<String>> {
        // Each call makes a new LiveData, so a caller must observe the instance returned; the lazy
        // delegate gives the same object to the callbacks and to the return statement.
        val getLoginData by lazy { MutableLiveData<Resource<String>>() }

        // The request runs on a new thread, and observeOn moves the callbacks to the main thread,
        // which setting LiveData.value requires.
        val observer: Disposable = mApiService.getLogin(username.value.toString(),password.value.toString())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseLogin>() {
                override fun onSuccess(data: ResponseLogin) {
                    try {
                        if(loginPhone) {
                            // Only a success value of exactly 1 counts; any other value, such as
                            // 0, reports the server's message as an error.
                            if (data.success == 1) {
                                sessionsPreferences.setNumber(100)
                                sessionsPreferences.setLoginFirstTime(true)
                                sessionsPreferences.setIdUser(data.id.toString())
                                getLoginData.value = Resource.success(data.message.toString())
                            } else {
                                getLoginData.value =
                                    Resource.error(data.message.toString(), null)
                            }
                        }else{
                            if (data.success == 1) {
                                getLoginData.value = Resource.success(data.message.toString())
                            } else {
                                getLoginData.value =
                                    Resource.error(data.message.toString(), null)
                            }
                        }
                    }
                    catch (e:Exception){
                        // Any exception thrown in the handlers above, for example by a session
                        // write, becomes an error whose text is the exception message, or "null"
                        // when it has none.
                        getLoginData.value =
                            Resource.error(e.message.toString(), null)
                    }
                }

                // Failures of the request itself arrive here, not in onSuccess.
                override fun onError(e: Throwable) {
                    getLoginData.value = Resource.error(e.message.toString(),null)
                }
            })

        disposable.add(observer)
        return getLoginData
    }
    /**
     * Success is reported only after the token reaches the server. A failed token fetch is
     * reported as an error.
     */
    private fun getTokenFirebae(id:String,message:String,getLoginData: MutableLiveData<Resource<String>>) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TOKEN FIREBASE", "Fetching FCM registration token failed", task.exception)
                    // Gives the LiveData a final error value, so a caller waiting on the login
                    // result still hears back.
                    getLoginData.value = Resource.error(task.exception?.message.toString(), null)
                    return@addOnCompleteListener
                }
                val token = task.result
                // Passes the login message and the LiveData along, so sendToken, not this
                // listener, writes the final result.
                sendToken(id,token!!,message,getLoginData)
                Log.d("firebase", token.toString())
            }
    }
    /**
     * Posts the user id and the token together. On success flag 1 it reports the message passed in
     * from login, not the token response's own message; any other flag reports the response
     * message as an error. Its Disposable joins the shared composite, so it is cancelled together
     * with the ViewModel.
     */
    fun sendToken(id:String,token:String,message:String,
        getLoginData: MutableLiveData<Resource<String>>){
        val observer: Disposable = mApiService.sendToken(DataToken(id,token))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseToken>() {
                override fun onSuccess(data: ResponseToken) {
                    try {
                        if (data.success == 1) {
                            getLoginData.value = Resource.success(message)
                            Log.d("firebaselogin","sukses")
                        } else {
                            Log.d("firebaselogin",data.message)
                            getLoginData.value =
                                Resource.error(data.message, null)
                        }

                    }
                    catch (e:Exception){
                        Log.d("firebaselogin","$e")
                        getLoginData.value =
                            Resource.error(e.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("firebaselogin","$e")
                    getLoginData.value = Resource.error(e.message.toString(), null)
                }
            })

        disposable.add(observer)
    }

    /**
     * Stores the first-time flag and the user id as soon as the login succeeds, before the token
     * steps run, so both stay stored even if the token fetch or upload fails later. Unlike the
     * other overload, it does not set the session number. A failed login reports the server
     * message as an error at once.
     */
    fun getLogin(username:String,password:String): LiveData<Resource<String>> {
        val getLoginData by lazy { MutableLiveData<Resource<String>>() }

        val observer: Disposable = mApiService.getLogin(username,password)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseLogin>() {
                override fun onSuccess(data: ResponseLogin) {
                    try {

                    if (data.success == 1) {
                       Log.d("firebaselogin",data.id)
                        sessionsPreferences.setLoginFirstTime(true)
                        sessionsPreferences.setIdUser(data.id)
                        // Nothing is written to the LiveData on this path, so it stays empty until
                        // the token chain sets a success or an error.
                        getTokenFirebae(data.id,data.message,getLoginData)
                    } else {
                        getLoginData.value =
                            Resource.error(data.message.toString(), null)
                    }
                    }
                    catch (e:Exception){
                        getLoginData.value =
                            Resource.error(e.message.toString(), null)
                    }
                }

                override fun onError(e: Throwable) {
                    getLoginData.value = Resource.error(e.message.toString(),null)
                }
            })

        disposable.add(observer)
        return getLoginData
    }
    /**
     * Credential fields read by the getLogin overload that takes loginPhone; both start with no
     * value.
     */
    var username = MutableLiveData<String>()
    var password =  MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        // dispose() also disposes requests added later, such as a token send whose fetch
        // completes after the ViewModel is gone.
        disposable.dispose()
    }

    /**
     * On success flag 1 the caller gets the whole ResponseCheckEmail; otherwise it gets only the
     * message, inside an error Resource with null data.
     */
    fun getCheckEmail(email:String): LiveData<Resource<ResponseCheckEmail>> {
        val getData by lazy { MutableLiveData<Resource<ResponseCheckEmail>>() }
        val observer: Disposable = mApiService.getCheckEmail(email)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseCheckEmail>() {
                override fun onSuccess(data: ResponseCheckEmail) {
                    try{
                        if(data.success == 1){
                            getData.value = Resource.success(data)
                        }else{
                            getData.value = Resource.error(data.message.toString(),null)
                        }

                    }catch (e:Exception){
                        getData.value = Resource.error(e.message.toString(),null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }
            })
        disposable.add(observer)
        return getData
    }

    /**
     * Works like getCheckEmail: the full ResponseCheckNoHp on flag 1, otherwise an error that
     * carries the response message.
     */
    fun getCheckNoHp(username:String,noHp:String): LiveData<Resource<ResponseCheckNoHp>> {
        val getData by lazy { MutableLiveData<Resource<ResponseCheckNoHp>>() }
        val observer: Disposable = mApiService.getCheckNoHp(username,noHp)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseCheckNoHp>() {
                override fun onSuccess(data: ResponseCheckNoHp) {
                    try {
                        if(data.success == 1){
                            getData.value = Resource.success(data)
                        }else{
                            getData.value = Resource.error(data.message.toString(),null)
                        }
                    }
                    catch (e:Exception){
                        getData.value = Resource.error(e.message.toString(),null)
                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                }
            })
        disposable.add(observer)
        return getData
    }

    /**
     * Works like the check calls, and also logs the server message at error level on both success
     * and failure.
     */
    fun getForgotPassword(username:String): LiveData<Resource<ResponseForgotPassword>> {
        val getData by lazy { MutableLiveData<Resource<ResponseForgotPassword>>() }
        val observer: Disposable = mApiService.getForgotPassword(username)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseForgotPassword>() {
                override fun onSuccess(data: ResponseForgotPassword) {
                    try{
                        if(data.success == 1){
                            getData.value = Resource.success(data)
                            Log.e("LoginViewModel",data.message)
                        }else{
                            Log.e("LoginViewModel",data.message)
                            getData.value = Resource.error(data.message.toString(),null)
                        }
                    }catch (e:Exception){
                        getData.value = Resource.error(e.message.toString(),null)
                        Log.e("LoginViewModel",e.message.toString())

                    }
                }

                override fun onError(e: Throwable) {
                    getData.value = Resource.error(e.message.toString(),null)
                    Log.e("LoginViewModel",e.message.toString())

                }
            })
        disposable.add(observer)
        return getData
    }

}
