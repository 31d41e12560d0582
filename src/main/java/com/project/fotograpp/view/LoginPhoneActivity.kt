/*
 * Runs registration and then sign-in back to back behind one non-cancelable progress dialog.
 * onCreate reads the RequestRegister extra, shows the dialog and observes getRegister. On success
 * it passes the same data to login, which observes getLogin with that username and password. The
 * dialog closes on an error in either step or on sign-in success, so it stays up between the two
 * calls.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityLoginPhoneBinding
import com.project.fotograpp.model.RequestRegister
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.LoginViewModel
import com.project.fotograpp.viewmodel.OtpViewModel
import dmax.dialog.SpotsDialog

/**
 * Completes the registration RegisterFragment hands over under DATA, then signs the new user in
 * and opens the home drawer.
 */
class LoginPhoneActivity : AppCompatActivity() {
    private lateinit var otpViewModel: OtpViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Registration"
        // Only the layout is set; the returned binding is not kept.
        DataBindingUtil.setContentView<ActivityLoginPhoneBinding>(this, R.layout.activity_login_phone)
        otpViewModel = ViewModelProviders.of(this).get(OtpViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // Non-cancelable, so the user cannot dismiss it while a request is running.
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this).build()

        // The screen cannot work without this extra; a missing one throws.
        val data = intent.getParcelableExtra<RequestRegister>("DATA")!!
        alertDialog.show()
        otpViewModel.getRegister(data.firstname, data.lastname, data.username, data.password,
            data.noHp, data.email, data.confirmPassword).observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> login(data)
                // LOADING needs no handling because the dialog is already showing.
                Status.LOADING -> {}
            }
        })
    }

    private fun login(data: RequestRegister) {
        // Signs in and sends the messaging token; on success the view model stores the session.
        loginViewModel.getLogin(data.username, data.password).observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    alertDialog.dismiss()
                    // The success snackbar shows the string form of the login response data.
                    snackBarIconSuccess(this, it.data.toString())
                    val intent = Intent(this, MainDrawerActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK with CLEAR_TASK empties the task, so Back from the home drawer
                    // cannot return to registration.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
                Status.LOADING -> {}
            }
        })
    }
}
