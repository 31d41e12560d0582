/*
 * Collects a registration form through data binding, checks that every field is filled, then sends
 * the entered values as a RequestRegister to LoginPhoneActivity under the "DATA" extra.
 * onCreateView inflates the binding, onViewCreated sets up navigation, the action bar, the view
 * model and a progress dialog, and onActivityCreated attaches the button listener. The listener
 * relies on the binding and dialog set in the two earlier callbacks, which the fragment lifecycle
 * runs first.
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
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.project.fotograpp.R
import com.project.fotograpp.databinding.FragmentRegisterBinding
import com.project.fotograpp.model.RequestRegister
import com.project.fotograpp.viewmodel.RegisterViewModel
import dmax.dialog.SpotsDialog

class RegisterFragment : Fragment() {
   private lateinit var dataBinding: FragmentRegisterBinding
   private lateinit var viewmodel: RegisterViewModel
   private lateinit var navController: NavController
   private lateinit var alertDialog: AlertDialog

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
      return dataBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      navController = Navigation.findNavController(view)
      (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle("Registration")
      (activity as AppCompatActivity?)!!.supportActionBar!!.show()
      viewmodel = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
      // The activity, not the fragment's view lifecycle, is the owner that bound LiveData is
      // observed against.
      dataBinding.lifecycleOwner = activity
      dataBinding.registrationViewModel = viewmodel

      // The dialog cannot be dismissed by the user; only the code below closes it.
      alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(activity).build()
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      dataBinding.buttonRegister.setOnClickListener {
         // Fields are checked top to bottom and only the first empty one gets the error and focus:
         // with first name filled and last name empty, only last name is flagged. isEmpty lets
         // whitespace-only input pass.
         if (dataBinding.edtxFirstname.text.isEmpty()) {
            dataBinding.edtxFirstname.error = "Kolom tidak boleh kosong"
            dataBinding.edtxFirstname.requestFocus()
         } else if (dataBinding.edtxLastname.text.isEmpty()) {
            dataBinding.edtxLastname.error = "Kolom tidak boleh kosong"
            dataBinding.edtxLastname.requestFocus()
         } else if (dataBinding.edtxUsername.text.isEmpty()) {
            dataBinding.edtxUsername.error = "Kolom tidak boleh kosong"
            dataBinding.edtxUsername.requestFocus()
         } else if (dataBinding.edtxEmail.text.isEmpty()) {
            dataBinding.edtxEmail.error = "Kolom tidak boleh kosong"
            dataBinding.edtxEmail.requestFocus()
         } else if (dataBinding.edtxPhonenumber.text.isEmpty()) {
            dataBinding.edtxPhonenumber.error = "Kolom tidak boleh kosong"
            dataBinding.edtxPhonenumber.requestFocus()
         } else if (dataBinding.edtxPassword.text.isEmpty()) {
            dataBinding.edtxPassword.error = "Kolom tidak boleh kosong"
            dataBinding.edtxPassword.requestFocus()
         } else if (dataBinding.edtxConfirmPassword.text.isEmpty()) {
            dataBinding.edtxConfirmPassword.error = "Kolom tidak boleh kosong"
            dataBinding.edtxConfirmPassword.requestFocus()
         } else {
            // The dialog is shown and then dismissed within this same click, right after
            // startActivity returns.
            alertDialog.show()
            val intent = Intent(activity, LoginPhoneActivity::class.java)
            val firstname = dataBinding.edtxFirstname.text.toString()
            val lastname = dataBinding.edtxLastname.text.toString()
            val username = dataBinding.edtxUsername.text.toString()
            val password = dataBinding.edtxPassword.text.toString()
            val phoneNumber = dataBinding.edtxPhonenumber.text.toString()
            val email = dataBinding.edtxEmail.text.toString()
            val confirmPassword = dataBinding.edtxConfirmPassword.text.toString()
            // Arguments are positional in the order firstname, lastname, username, password,
            // phoneNumber, email, confirmPassword, so they must match RequestRegister's
            // constructor order. The object must be Parcelable or Serializable for this putExtra
            // call.
            intent.putExtra("DATA", RequestRegister(firstname, lastname, username, password, phoneNumber, email, confirmPassword))
            requireActivity().startActivity(intent)
            alertDialog.dismiss()
         }
      }
   }
}
