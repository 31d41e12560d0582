/*
 * Handles sign-in and password reset through LoginViewModel. onCreateView inflates the data-bound
 * layout. onViewCreated then sets up the view model, the binding and a non-cancelable SpotsDialog.
 * After that, onActivityCreated attaches the click listeners, which depend on those lateinit
 * fields already being set. Each request shows the progress dialog, observes the LiveData returned
 * by the view model and branches on its Status, and a successful login replaces the task with
 * MainDrawerActivity.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.DialogForgotPasswordBinding
import com.project.fotograpp.databinding.FragmentLoginWithEmailBinding
import com.project.fotograpp.util.hideKeyboard
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.LoginViewModel
import dmax.dialog.SpotsDialog

class LoginWithEmailFragment : Fragment() {

    private lateinit var navController: NavController
    /**
     * One progress dialog, built in onViewCreated and shared by the login and reset flows; it is
     * not cancelable, so only the observers' dismiss calls close it.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var dataBinding: FragmentLoginWithEmailBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Reassigned on every call to showDialogForgotPassword, so it always points at the views of
     * the most recently opened sheet.
     */
    private lateinit var dialogBindingForgotPassword: DialogForgotPasswordBinding

    /**
     * Styles the host activity's action bar; the cast and the !! calls throw if the host is not an
     * AppCompatActivity or has no support action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Login Member"
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        (activity as AppCompatActivity?)!!.supportActionBar!!.elevation = 0F
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_login_with_email,container,false)

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        // Scoped to this fragment, so the instance survives configuration changes without being
        // shared with the activity.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // A lifecycle owner lets LiveData referenced in the layout update the views; the login
        // call below receives no field text from this fragment, only the flag true.
        dataBinding.lifecycleOwner = this
        dataBinding.loginWithEmail = viewModel

        alertDialog = SpotsDialog.Builder()
            .setCancelable(false)
            .setContext(activity)
            .build()


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val username = dataBinding.edtxUsername
        val password = dataBinding.edtxPassword

        dataBinding.txtForgotPassword.setOnClickListener {
            showDialogForgotPassword()
        }

        dataBinding.buttonLogin.setOnClickListener {
            // Checks run top down and stop at the first match: with both fields empty, only the
            // username gets the error and focus, and the password is checked only once a username
            // is present.
            when{

                username.text!!.isEmpty() -> {
                    username.error = "Kolom tidak boleh kosong"
                    username.requestFocus()
                }

                password.text!!.isEmpty() -> {
                    password.error = "Kolom tidak boleh kosong"
                    password.requestFocus()
                }else -> {
                    alertDialog.show()

                    // Observed with viewLifecycleOwner so delivery stops when the view is
                    // destroyed; statuses other than ERROR and SUCCESS change nothing, so the
                    // progress dialog stays up until one of those arrives.
                    viewModel.getLogin(true).observe(viewLifecycleOwner, Observer {
                        when(it.status){
                            Status.ERROR ->{
                                activity?.let { it1 -> hideKeyboard(it1) }
                                alertDialog.dismiss()
                                activity?.let { it1 -> snackBarIconError(it1, it.message.toString()) }
                            }

                            Status.SUCCESS ->{
                                alertDialog.dismiss()
                                activity?.let { it1 -> hideKeyboard(it1) }
                                activity?.let { it1 -> snackBarIconSuccess(it1, it.data.toString()) }

                                // NEW_TASK with CLEAR_TASK makes MainDrawerActivity the root of a
                                // fresh task and finishes the current one, so back does not return
                                // here; the typed username goes along as the USERNAME extra.
                                val intent = Intent(activity,MainDrawerActivity::class.java)
                                intent.putExtra("USERNAME", dataBinding.edtxUsername.text.toString())
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                activity?.startActivity(intent)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on each call and inflates its layout without a parent, since
     * setContentView gives it the dialog as parent. An empty field only gets an error. Otherwise
     * the shared progress dialog shows and getForgotPassword is observed: ERROR toasts and keeps
     * the sheet open for another try, and SUCCESS shows the returned message and closes the sheet.
     */
    private fun showDialogForgotPassword(){

        val forgotPassword = BottomSheetDialog(activity!!)
        dialogBindingForgotPassword = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_forgot_password,
            null,
            false
        )

        forgotPassword.setContentView(dialogBindingForgotPassword.root)

        val imgClosed = dialogBindingForgotPassword.imgClosed
        val imgSave = dialogBindingForgotPassword.imgSave

        imgClosed.setOnClickListener {
            forgotPassword.dismiss()
        }

        imgSave.setOnClickListener {
            val edtxEmailaddress = dialogBindingForgotPassword.edtxUsername

            when{
                edtxEmailaddress.text.toString().isEmpty() ->{
                    edtxEmailaddress.error = "field empty"
                    edtxEmailaddress.requestFocus()
                }else -> {
                    alertDialog.show()
                    viewModel.getForgotPassword(edtxEmailaddress.text.toString()).observe(viewLifecycleOwner, Observer {
                        when(it.status){
                            Status.ERROR ->{
                                myToast(activity!!, it.message.toString())
                                alertDialog.dismiss()
                            }

                            Status.SUCCESS ->{
                                // A SUCCESS carrying null data leaves both the progress dialog and
                                // the sheet open.
                                if (it.data != null){
                                    alertDialog.dismiss()
                                    snackBarIconSuccess(activity!!, it.data!!.message.toString())

                                    forgotPassword.dismiss()
                                }
                            }
                        }
                    })
                }
            }

        }
        forgotPassword.show()
    }

}
