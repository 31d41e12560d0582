/*
 * Loads and updates a signed-in user's account, withdrawal, transaction, notification and bank
 * data from the remote API service and hands each result to the UI as LiveData wrapping a
 * Resource. Every request reads the current user id from SessionsPreferences, runs on a new
 * background thread, and delivers its callback on the Android main thread, where the result is
 * written into a LiveData created for that one call. All subscriptions go into one
 * CompositeDisposable, which is cleared when the ViewModel is cleared. No request result is
 * cached: each method or property read starts a fresh request and returns a new LiveData instance.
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
import com.project.fotograpp.model.Bank
import com.project.fotograpp.model.ResponseNotification
import com.project.fotograpp.model.ResponseNotificationNew
import com.project.fotograpp.model.ResponseOrderDetail
import com.project.fotograpp.model.ResponsePaymentStatus
import com.project.fotograpp.model.ResponseUpdateDataBank
import com.project.fotograpp.model.ResponseUpdateNotification
import com.project.fotograpp.model.ResponseWithdraw
import com.project.fotograpp.model.Users
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Extends AndroidViewModel so the Application context is available to build SessionsPreferences.
 */
class WithdrawViewModel (application: Application) : AndroidViewModel(application) {
    /**
     * Collects every request's subscription so that onCleared can dispose all of them at once.
     */
    private val disposable = CompositeDisposable()

    private val mApiService: BaseApiService = UtilsAPI.getApiService()
    /**
     * Supplies the user id that is sent with each request except getSendUpdateNotification and
     * bank.
     */
    private var sessionsPreferences: SessionsPreferences = SessionsPreferences(application)


    /**
     * Because this is a custom getter, each read of users sends a new request and returns a
     * different LiveData, so an observer should read it once and keep the result.
     */
    val users: LiveData<Resource<Users>> get() {
        // The lazy holder builds the MutableLiveData on the first access to resultData.value,
        // which is the return line here, and the later callback writes into that same instance.
        val resultData = lazy { MutableLiveData<Resource<Users>>() }
        disposable.add(
            mApiService.getUsers(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Users>>() {
                    override fun onSuccess(response: List<Users>) {
                        // The API returns a list, and only its first element becomes the user; for
                        // example, a list of two users yields the first one, and an empty list
                        // yields an error with a fixed message and no data.
                        resultData.value.value = if (response.isEmpty()) Resource.error("User tidak ditemukan", null) else Resource.success(response[0])
                    }

                    override fun onError(e: Throwable) {
                        // If the exception has no message, Kotlin's toString on null gives the
                        // text "null", so the error Resource always carries a non-null string.
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }


    /**
     * Sends the password and amount as given to the server, with no local checks, and reports the
     * server's answer rather than just whether the call went through.
     */
    fun getInserWithdraw(password:String,amount:String): LiveData<Resource<ResponseWithdraw>> {
        val resultData = lazy { MutableLiveData<Resource<ResponseWithdraw>>() }
        disposable.add(
            mApiService.insertWithdraw(sessionsPreferences.getIdUserPref,password,amount)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseWithdraw>() {
                    override fun onSuccess(response: ResponseWithdraw) {
                        // Only success equal to 1 counts as accepted; any other value, such as 0,
                        // becomes an error carrying the server's message.
                        if (response.success==1){
                            resultData.value.value = Resource.success(response)
                        }else{
                            resultData.value.value = Resource.error(response.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }

    /**
     * Despite its name, this method fetches payment status records for the current user.
     */
    fun getWithdraw(): LiveData<Resource<List<ResponsePaymentStatus>>> {
        val resultData = lazy { MutableLiveData<Resource<List<ResponsePaymentStatus>>>() }
        // Sets loading before subscribing, so an observer that attaches right after the call first
        // sees loading. The methods that skip this step hold no value until the response arrives.
        resultData.value.value = Resource.loading(null)
        disposable.add(
            mApiService.getPaymentStatus(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponsePaymentStatus>>() {
                    override fun onSuccess(response: List<ResponsePaymentStatus>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }

    /**
     * Follows the same pattern as getWithdraw but calls the transaction endpoint, and it does not
     * emit loading first.
     */
    fun getTransaction(): LiveData<Resource<List<ResponsePaymentStatus>>> {
        val resultData = lazy { MutableLiveData<Resource<List<ResponsePaymentStatus>>>() }
        disposable.add(
            mApiService.getTransaction(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponsePaymentStatus>>() {
                    override fun onSuccess(response: List<ResponsePaymentStatus>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }


    /**
     * Returns top-up transactions with the same ResponsePaymentStatus element type as
     * getTransaction, so the same list handling can display either result.
     */
    fun getTopUpForTransaction(): LiveData<Resource<List<ResponsePaymentStatus>>> {
        val resultData = lazy { MutableLiveData<Resource<List<ResponsePaymentStatus>>>() }
        disposable.add(
            mApiService.getTransactionTopUp(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponsePaymentStatus>>() {
                    override fun onSuccess(response: List<ResponsePaymentStatus>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }

    /**
     * Returns order details for the user's transactions; an empty list from the server is passed
     * on as a success, not an error.
     */
    fun getOrderForTransaction(): LiveData<Resource<List<ResponseOrderDetail>>> {
        val resultData = lazy { MutableLiveData<Resource<List<ResponseOrderDetail>>>() }
        disposable.add(
            mApiService.getTransactionOrderDetail(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseOrderDetail>>() {
                    override fun onSuccess(response: List<ResponseOrderDetail>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }


    fun getNotification(): LiveData<Resource<List<ResponseNotificationNew>>> {
        val resultData = lazy { MutableLiveData<Resource<List<ResponseNotificationNew>>>() }
        resultData.value.value = Resource.loading(null)
        disposable.add(
            mApiService.getNotification(sessionsPreferences.getIdUserPref.toInt())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseNotificationNew>>() {
                    override fun onSuccess(response: List<ResponseNotificationNew>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        // Logs the failure under a fixed tag as well as passing it to the observer
                        // through the error Resource.
                        Log.d("WithdrawActivity",e.message.toString())
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return resultData.value
    }

    /**
     * Marks one notification as read by its own id; unlike the other requests, this one does not
     * use the session user id.
     */
    fun getSendUpdateNotification(id:Int): LiveData<Resource<ResponseUpdateNotification>> {
        val resultData = lazy { MutableLiveData<Resource<ResponseUpdateNotification>>() }
        resultData.value.value = Resource.loading(null)
        disposable.add(
            mApiService.sendReadStatusNotification(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseUpdateNotification>() {
                    override fun onSuccess(response: ResponseUpdateNotification) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        Log.d("WithdrawActivity",e.message.toString())
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return resultData.value
    }

    /**
     * Like users, this getter sends a new request and creates a new LiveData on every read,
     * starting with a loading value.
     */
    val notificationIsNotRead: LiveData<Resource<List<ResponseNotification>>> get() {
        val resultData = lazy { MutableLiveData<Resource<List<ResponseNotification>>>() }
        resultData.value.value = Resource.loading(null)
        disposable.add(
            mApiService.getMessageNotifNotRead(sessionsPreferences.getIdUserPref.toInt())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<ResponseNotification>>() {
                    override fun onSuccess(response: List<ResponseNotification>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        Log.d("WithdrawActivity",e.message.toString())
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }

                })
        )

        return resultData.value
    }


    /**
     * Uses a plain MutableLiveData instead of a lazy holder, and on success it emits only the
     * server's message text, not the whole response object.
     */
    fun updateDataAkunBank(bank_name:String,bank_account:String,no_account:String): LiveData<Resource<String>> {
        val resultData = MutableLiveData<Resource<String>>()

        disposable.add(
            mApiService.getUpdateDataBank(sessionsPreferences.getIdUserPref,bank_name,bank_account,no_account)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseUpdateDataBank>() {
                    override fun onSuccess(response: ResponseUpdateDataBank) {
                        if (response.success==1){
                            // The success payload is the message string, so a null message arrives
                            // at the observer as the text "null".
                            resultData.value = Resource.success(response.message.toString())
                        }else{
                            resultData.value = Resource.error(response.message.toString(), null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        resultData.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData
    }

    /**
     * Fire-and-forget request that returns nothing to the caller; the outcome, whether success,
     * refusal or failure, only shows up in the log.
     */
    fun updateMessageNotif() {

        disposable.add(
            mApiService.getUpdateMessageNotif(sessionsPreferences.getIdUserPref)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseUpdateDataBank>() {
                    override fun onSuccess(response: ResponseUpdateDataBank) {
                        // Both branches log the same message with the same tag, so success and
                        // refusal can only be told apart by the message text.
                        if (response.success==1){
                            Log.e("updateMessageNotif",response.message.toString())
                        }else{
                            Log.e("updateMessageNotif",response.message.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("updateMessageNotif",e.message.toString())
                    }
                })
        )


    }

    /**
     * The bank list does not depend on the user, so no session id is sent; each read of this
     * property still issues a new request.
     */
    val bank: LiveData<Resource<List<Bank>>> get() {
        val resultData = lazy { MutableLiveData<Resource<List<Bank>>>() }
        disposable.add(
            mApiService.getBank()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Bank>>() {
                    override fun onSuccess(response: List<Bank>) {
                        resultData.value.value = Resource.success(response)
                    }

                    override fun onError(e: Throwable) {
                        resultData.value.value = Resource.error(e.message.toString(), null)
                    }
                })
        )
        return resultData.value
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription but keeps the container usable, and it stops
        // callbacks from writing into LiveData after the ViewModel is gone.
        disposable.clear()
    }

}
