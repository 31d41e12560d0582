/*
 * Lets the user edit their first name, last name and email. On creation it loads the current
 * values from EditProfileViewModel into three bound text fields. The save button checks the fields
 * and sends them back through the same view model. Both calls return LiveData observed with this
 * activity as lifecycle owner, and each result is handled by its Status. ERROR shows the message
 * in an error snackbar. SUCCESS either fills the fields or, after a save, shows the returned data
 * and closes the screen.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityEditProfileBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.EditProfileViewModel

class EditProfileActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityEditProfileBinding
    private lateinit var viewModel: EditProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        // The binding must exist before getUsers or the click listener reach its views, since both
        // read this lateinit field.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)

        getUsers()

        dataBinding.btnSave.setOnClickListener {
            saveUsers()
        }
    }

    private fun getUsers() {
        viewModel.getUsers().observe(this, Observer { result ->
            when(result.status) {
                Status.ERROR -> {
                    // Any status other than ERROR or SUCCESS matches no branch and leaves the
                    // screen unchanged.
                    snackBarIconError(this, result.message.toString())
                }
                Status.SUCCESS -> {
                    if (result.data != null) {
                        val users = result.data!!

                        // Values are trimmed before display, so a stored " Ann " appears as "Ann".
                        dataBinding.edtxFirstname.setText(users.first_name!!.trim())
                        dataBinding.edtxLastname.setText(users.last_name!!.trim())
                        dataBinding.edtxEmail.setText(users.email!!.trim())
                    }
                }
            }
        })
    }

    private fun initToolbar() {
        supportActionBar?.title = "Edit Profile"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, and the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveUsers() {
        val email = dataBinding.edtxEmail.text.toString().trim()
        val firstname = dataBinding.edtxFirstname.text.toString().trim()
        val lastname = dataBinding.edtxLastname.text.toString().trim()

        // Checks run in order: email, first name, last name. Only the first empty field gets an
        // error, so with both email and last name empty only the email field is marked.
        if (email.isEmpty()) {
            dataBinding.edtxEmail.error = "Field empty"
        } else if (firstname.isEmpty()) {
            dataBinding.edtxFirstname.error = "Field empty"
        } else if (lastname.isEmpty()) {
            dataBinding.edtxLastname.error = "Field empty"
        } else {
            // Each valid tap calls getSaveData again and observes its result.
            viewModel.getSaveData(email, firstname, lastname).observe(this, Observer { result ->
                when(result.status) {
                    Status.ERROR -> {
                        snackBarIconError(this, result.message.toString())
                    }
                    Status.SUCCESS -> {
                        // The screen closes only when SUCCESS carries non-null data.
                        if (result.data != null) {
                            snackBarIconSuccess(this, result.data.toString())
                            finish()
                        }
                    }
                }
            })
        }
    }
}
