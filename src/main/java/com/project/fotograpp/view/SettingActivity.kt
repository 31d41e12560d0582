/*
 * Settings screen with four actions: open notifications, edit the bank account in a bottom sheet,
 * change the password in a second bottom sheet, and log out. The bank sheet loads data in a chain.
 * getUsers fetches the stored account, then getBank fetches the bank list, then setSpinner fills
 * the spinner and preselects the stored bank. The spinner listener writes the chosen row into
 * bankName, which the save button reads. Both sheets share alerDialog, a blocking progress dialog
 * that is shown before each save request and dismissed by that request's observer. The screen's
 * progressBar is shown when the bank sheet opens and hidden when the bank list arrives or a load
 * fails.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivitySettingBinding
import com.project.fotograpp.databinding.DialogChangePasswordBinding
import com.project.fotograpp.databinding.DialogDataAkunBankBinding
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.SettingViewModel
import dmax.dialog.SpotsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingActivity : AppCompatActivity() {

    /**
     * Placeholder that doubles as item 0 of the bank spinner. Saving is refused while this value
     * is still selected, so the text here, in showDialogDataAkun and in setSpinner must stay
     * identical.
     */
    var bankName : String = "Pilih Bank"
    lateinit var dataBinding : ActivitySettingBinding
    /**
     * Used only by logout, to reset the login flag before leaving the screen.
     */
    private lateinit var sessionsPreferences: SessionsPreferences
    /**
     * Built once in onCreate and cancelable(false), so the user cannot dismiss it. Only the
     * SUCCESS and ERROR branches of the save observers close it.
     */
    lateinit var alerDialog : AlertDialog

    /**
     * Replaced on every opening of the bank sheet. getUsers writes the fetched values into
     * whichever binding is current when the response arrives.
     */
    lateinit var dataAkunBinding: DialogDataAkunBankBinding
    private lateinit var dataPasswordBinding : DialogChangePasswordBinding
    lateinit var viewModel: SettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The action bar is null under a theme without one. The up arrow enabled here is handled
        // in onOptionsItemSelected.
        if (supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar!!.title = "Settings"
        }

        // init alertdialog
        alerDialog = SpotsDialog.Builder().setContext(this).setCancelable(false).build()

        // init viewmodel
        viewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
        // Must run before dataBinding.apply below, because the click listeners are attached to
        // views of this binding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)

        // init object class session
        sessionsPreferences = SessionsPreferences(this)

        dataBinding.apply {

            linearNotification.setOnClickListener {
                startActivity(
                    Intent(this@SettingActivity, NotificationActivity::class.java))
            }

            linearDataAkun.setOnClickListener {
                // The progress bar is made visible first. It stays up until getBank delivers a
                // non-null list, or until getUsers or getBank reports an error.
                CoroutineScope(Dispatchers.Main).launch {
                    dataBinding.progressBar.visibility = View.VISIBLE
                    showDialogDataAkun()
                }
            }

            linearChangePassword.setOnClickListener {
                showDialogPassword()
            }

            linearLogout.setOnClickListener {
                // The flags clear the whole task, so Back from MainActivity cannot return to this
                // screen. finish() then ends this activity as well.
                sessionsPreferences.setLoginFirstTime(false)
                startActivity(
                    Intent(this@SettingActivity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }

        }
        
    }

    /**
     * Each call creates a new sheet and binding. The sheet is shown at once with empty fields, and
     * the user and bank data fill it later when the asynchronous loads complete.
     */
    fun showDialogDataAkun() {

        val dialog = BottomSheetDialog(this@SettingActivity)
        dataAkunBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this@SettingActivity), R.layout.dialog_data_akun_bank, null, false)

        dialog.setContentView(dataAkunBinding.root)
        dataAkunBinding.apply {

           imgClosed.setOnClickListener {
               dialog.dismiss()
           }

            // Starts the load chain. The bank spinner is populated only after the user record has
            // arrived.
            getUsers(spinnerNamaBank)

            imgSave.setOnClickListener {
                val namaRekening = edtxNamaRekening.text.toString()
                val nmrRekening = edtxNmrRekening.text.toString()

                // Checks run in a fixed order: bank, then account name, then account number. Only
                // the first failure is reported per click, and no request is sent until all three
                // pass.
                if (bankName == "Pilih Bank"){
                    myToast(this@SettingActivity, "Pilih nama bank")
                }
                else if (namaRekening.isEmpty()) {
                    edtxNamaRekening.requestFocus()
                    edtxNamaRekening.error = "kolom belum diisi"
                }
                else if (nmrRekening.isEmpty()){
                    edtxNmrRekening.requestFocus()
                    edtxNmrRekening.error = "kolom belum diisi"
                }
                else {
                    alerDialog.show()
                    // The result comes through the LiveData returned by the view model. On success
                    // the sheet closes and the returned data is toasted. On error the sheet stays
                    // open so the user can retry.
                    viewModel.updateDataAkunBank(bankName, namaRekening, nmrRekening).observe(this@SettingActivity, Observer {
                        when (it.status) {
                            Status.SUCCESS -> {
                                run {
                                    alerDialog.dismiss()
                                    myToast(this@SettingActivity, it.data.toString())
                                    dialog.dismiss()
                                }
                            }
                            Status.ERROR -> {
                                myToast(this@SettingActivity, it.message.toString())

                                alerDialog.dismiss()
                            }
                        }
                    })
                }

            }
        }

        dialog.show()
    }

    /**
     * On success, the stored bank name decides how the spinner is built. On error the progress bar
     * is hidden and no spinner is built.
     */
    private fun getUsers(spinnerNamaBank: AppCompatSpinner) {
        viewModel.getUsers().observe(this@SettingActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    run {
                        // A null or empty bank_name calls getBank with its default "", so the
                        // spinner starts on the placeholder. Otherwise the stored name, for
                        // example "BCA", is passed on for preselection.
                        if (it.data?.bank_name.isNullOrEmpty()) {
                            getBank(spinnerNamaBank)
                        }
                        else {
                            getBank(spinnerNamaBank, it.data?.bank_name.toString())
                        }

                        dataAkunBinding.apply {
                            // The text fields are filled right away, independent of when the bank
                            // list arrives.
                            edtxNamaRekening.setText(it.data?.bank_account)
                            edtxNmrRekening.setText(it.data?.no_account)
                        }

                    }
                }
                Status.ERROR -> {
                    snackBarIconError(this@SettingActivity, it.message.toString())
                    dataBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Row 0 is always the placeholder, and the banks follow in the given order from row 1. A null
     * namaBank makes the !! throw. The exception is caught below and printed, and the spinner is
     * left without a new adapter.
     */
    private fun setSpinner(spinner: AppCompatSpinner, namaBank: ArrayList<String>?, bankNameID: String = "") {
        try {
            val listSpinnerMap : MutableList<Map<String,String>> = java.util.ArrayList()
            var mapping : MutableMap<String, String>

            mapping = java.util.HashMap()
            mapping["level_name"] = "Pilih Bank"

            listSpinnerMap.add(mapping)

            for (i in 0 until namaBank!!.size){
                mapping = java.util.HashMap()
                mapping["level_name"] = namaBank[i]

                listSpinnerMap.add(mapping)
            }

            // posisi dari data yang ada di database
            var position : Int = 0
            // When bankNameID is empty, no comparison is made and position stays 0. On duplicate
            // names the last match wins. Example: banks [A, B] give rows [Pilih Bank, A, B], and
            // bankNameID "B" gives position 2. An unknown name keeps position 0.
            for (i in listSpinnerMap.indices) {
                if (bankNameID != "") {
                    val itemNama = listSpinnerMap[i]["level_name"].toString()

                    if (bankNameID == itemNama) {
                        position = i
                    }
                }
            }

            // SimpleAdapter copies each map's value for a key into the view at the same index.
            // level_name therefore fills nama_spinner.
            val from = arrayOf("id", "level_name")
            val to = intArrayOf(R.id.id_spinner , R.id.nama_spinner)

            val sAdpter: SimpleAdapter = SimpleAdapter(
                this@SettingActivity,
                listSpinnerMap,
                R.layout.layout_spinner,
                from,
                to
            )

            spinner.adapter = sAdpter
            // The listener keeps bankName in step with the visible row; it is attached before the
            // stored bank is preselected, so the preselection is reported to it too.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    val map =
                        adapterView?.adapter?.getItem(i) as HashMap<String, String>
                    bankName = map["level_name"].toString()

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Selecting a row reaches the listener, so after this call bankName holds either the
            // stored bank or the placeholder.
            spinner.setSelection(position, true)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each bank entry is reduced to its nama_bank, keeping the server's order. With a null data
     * list nothing is built and the progress bar is left unchanged.
     */
    private fun getBank(spinnerNamaBank: AppCompatSpinner, bankNameID: String = "") {
        viewModel.getBank().observe(this@SettingActivity, {
            when (it.status) {
                Status.SUCCESS -> {
                    run {
                        val bankData = it.data
                        if (bankData != null) {
                            val bank: MutableList<String> = java.util.ArrayList()

                            for (data in bankData)
                                bank.add(data.nama_bank)

                            // The cast holds because the list was created as java.util.ArrayList
                            // just above.
                            setSpinner(spinnerNamaBank, bank as ArrayList<String>, bankNameID)

                            dataBinding.progressBar.visibility = View.GONE
                        }
                    }
                }
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this@SettingActivity, it.message.toString())
                }
            }
        })
    }

    /**
     * Builds a fresh password sheet on each call. Validation and the request run on the save
     * button. The result arrives through viewModel.updateDataPassword, which is observed at the
     * end of this method.
     */
    private fun showDialogPassword() {

        val dialog = BottomSheetDialog(this@SettingActivity)
        dataPasswordBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this@SettingActivity), R.layout.dialog_change_password, null, false)

        dialog.setContentView(dataPasswordBinding.root)
        dataPasswordBinding.apply {

            imgClosed.setOnClickListener {
                dialog.dismiss()
            }

            imgSave.setOnClickListener {

                val passLama = edtxPasswordLama.text.toString()
                val passBaru = edtxPassBaru.text.toString()
                val confPassBaru = edtxConfirmPassBaru.text.toString()

                // The first empty field, in screen order, gets focus and an error, and later
                // checks are skipped. Matching the new password against its confirmation is tested
                // only after all three fields are filled.
                when {
                    passLama.isEmpty() -> {
                        edtxPasswordLama.requestFocus()
                        edtxPasswordLama.error = "kolom belum diisi"
                    }
                    passBaru.isEmpty() -> {
                        edtxPassBaru.requestFocus()
                        edtxPassBaru.error = "kolom belum diisi"
                    }
                    confPassBaru.isEmpty() -> {
                        edtxConfirmPassBaru.requestFocus()
                        edtxConfirmPassBaru.error = "kolom belum diisi"
                    }
                    // A mismatch shows only a toast. No field error is set, and no request is
                    // made.
                    passBaru != confPassBaru -> myToast(this@SettingActivity, "password baru kamu tidak sama dengan konfirmasi password")
                    else -> {
                        alerDialog.show()
                        // The return value is not used. The outcome is published to
                        // viewModel.updateDataPassword and handled by the observer registered
                        // below.
                        viewModel.updateDataPassword(passLama, passBaru)
                    }
                }
            }

        }
        // Registered each time the dialog opens, with the activity as owner, on a fresh LiveData
        // so an earlier result is not replayed. The callbacks close the dialog created in this call.
        viewModel.updateDataPassword = MutableLiveData()
        viewModel.updateDataPassword.observe(this@SettingActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    run {
                        // On success the blocking dialog and the sheet both close, and the message
                        // is shown as a success snackbar. On error only the blocking dialog
                        // closes, leaving the entered passwords in place.
                        alerDialog.dismiss()

                        dialog.dismiss()

                        snackBarIconSuccess(this@SettingActivity, it.data.toString())

                    }
                }
                Status.ERROR -> {
                    myToast(this@SettingActivity, it.message.toString())
                    alerDialog.dismiss()
                }
            }
        })

        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The up arrow closes this screen the same way as the Back button.
            android.R.id.home -> {
                finish()
            }
        }

        // The home case still falls through to the superclass, whose return value is passed back
        // unchanged.
        return super.onOptionsItemSelected(item)
    }

}
