/*
 * A screen for topping up a balance, where the user chooses an amount and a bank and then submits
 * a request through TopUpViewModel. onCreateView inflates the binding and onViewCreated gets the
 * view model. onActivityCreated then shows a blocking loading dialog, wires the preset buttons and
 * the amount watcher, and observes the bank list that fills the spinner. Preset buttons write
 * digits into the amount field, and the field's watcher mirrors them into the price label. A
 * spinner selection fills the account fields from the loaded list and records namaBank, which
 * insertTopUp checks along with the label before sending the request.
 */
package com.project.fotograpp.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentTopUpMoneyBinding
import com.project.fotograpp.model.Bank
import com.project.fotograpp.util.hideKeyboard
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.TopUpViewModel

import dmax.dialog.SpotsDialog

class TopUpMoneyFragment : Fragment(), AdapterView.OnItemSelectedListener {

    /**
     * The preset amounts use dot separators for display, and setNominal strips the dots before
     * writing to the field, so "20.000" becomes "20000".
     */
    private val duaPuluh = "20.000"
    private val limaPuluh = "50.000"
    private val seratusRibu = "100.000"
    /**
     * insertTopUp compares the label text against this value, so it must match what
     * setNominal("0") produces: "Rp. " plus "0".
     */
    private val nolRupiah = "Rp. 0"
    /**
     * Holds the spinner text from onItemSelected, and clearLayout resets it to "Pilih Bank". It
     * starts empty until the first selection.
     */
    private var namaBank = ""

    private lateinit var viewModel: TopUpViewModel
    private lateinit var dataBinding: FragmentTopUpMoneyBinding
    /**
     * Stays null until the bank LiveData succeeds. onItemSelected uses null to tell that the list
     * has not loaded yet.
     */
    private var bank: ArrayList<Bank>? = null
    private lateinit var alertDialog: AlertDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and Android attaches it to
        // the container.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_top_up_money, container, false
        )
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is needed by getBank and insertTopUp, which onActivityCreated calls
        // after this.
        viewModel = ViewModelProviders.of(this)[TopUpViewModel::class.java]

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        dataBinding.spinner.onItemSelectedListener = this
        // Progress is shown and the button disabled before validating, so every branch of
        // insertTopUp must hide progress and re-enable the button.
        dataBinding.btnSubmit.setOnClickListener {
            progress(true)
            dataBinding.btnSubmit.isEnabled = false
            insertTopUp()
        }
        editTextNominal()
        getBank()
    }

    private fun init() {
        // This loading dialog cannot be cancelled. getBank dismisses it on an error or a success.
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(requireActivity()).build()
        alertDialog.show()
        dataBinding.btn20k.setOnClickListener {
            setNominal(duaPuluh, true)
        }
        dataBinding.btn50k.setOnClickListener {
            setNominal(limaPuluh, true)
        }
        dataBinding.btn100k.setOnClickListener {
            setNominal(seratusRibu, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNominal(s: String, withEdtx: Boolean = false) {
        if (withEdtx) {
            dataBinding.edtxNominal.setText(s.replace(".", ""))
        } else {
            dataBinding.txtNominalHarga.text = "Rp. $s"
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If parent is null, Kotlin's toString on null yields the text "null", which matches no
        // bank.
        namaBank = parent?.selectedItem.toString()
        if (bank != null) {
            if (bank!!.size > 0) {
                // Every entry is compared, so if two banks share a name, the last match fills the
                // fields.
                for (data in bank!!) {
                    if (namaBank == data.nama_bank) {
                        dataBinding.edtxAccName.setText(data.nama_rekening)
                        dataBinding.edtxAccNumber.setText(data.nomor_rekening)
                    }
                    // The " - " placeholders are not empty, so the empty-field checks would pass
                    // them. The "Pilih Bank" check in insertTopUp rejects this case first.
                    if ("Pilih Bank" == namaBank) {
                        dataBinding.edtxAccName.setText(" - ")
                        dataBinding.edtxAccNumber.setText(" - ")
                    }
                }
            }
        } else {
            Toast.makeText(activity, "Masih memuat data bank, tunggu sebentar", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    private fun editTextNominal() {
        dataBinding.edtxNominal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Clearing the field sets the label back to "Rp. 0".
                    if (s.isNotEmpty()) {

                        // The label shows the raw typed text without separators, so typing "20000"
                        // gives "Rp. 20000".
                        setNominal(s.toString())
                    } else setNominal("0")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun getBank() {
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // LOADING does nothing because init already showed the dialog.
        viewModel.bank.observe(viewLifecycleOwner, Observer { it ->
            when (it.status) {
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    alertDialog.dismiss()
                    if (it.data != null) {
                        // This is an unchecked cast. The list is kept so onItemSelected can look
                        // up account details by bank name.
                        bank = it.data as ArrayList<Bank>
                        val spinnerArray = ArrayList<String>()
                        // The placeholder takes position 0, so bank i appears at spinner position
                        // i+1, and clearLayout selects 0 to return to it.
                        spinnerArray.add("Pilih Bank")
                        for (item in it.data as ArrayList<Bank>) {
                            spinnerArray.add(item.nama_bank)
                        }
                        val adapter = ArrayAdapter(
                            activity!!,
                            R.layout.support_simple_spinner_dropdown_item,
                            spinnerArray
                        )

                        dataBinding.spinner.adapter = adapter
                    }
                }
            }
        })
    }

    private fun insertTopUp() {
        // The check compares label text, so any nonzero entry in the field passes. Clearing the
        // field or calling clearLayout both produce "Rp. 0".
        if (dataBinding.txtNominalHarga.text.toString() == nolRupiah) {
            activity?.let {
                hideKeyboard(it)
                snackBarIconError(it, "Pilih nominal yang akan ditransfer")
                dataBinding.btnSubmit.isEnabled = true
                progress(false)
            }
        } else if (namaBank == "Pilih Bank") {
            activity?.let {
                dataBinding.btnSubmit.isEnabled = true
                hideKeyboard(it)
                snackBarIconError(it, "Pilih bank kamu")
                progress(false)
            }
        } else if (dataBinding.edtxAccName.text.isNullOrEmpty()) {
            activity?.let {
                dataBinding.btnSubmit.isEnabled = true
                hideKeyboard(it)
                snackBarIconError(it, "Kamu belum mengisi nama bank")
                progress(false)
            }
        } else if (dataBinding.edtxAccNumber.text.isNullOrEmpty()) {
            activity?.let {
                dataBinding.btnSubmit.isEnabled = true
                hideKeyboard(it)
                snackBarIconError(it, "Kamu belum mengisi nomor bank")
                progress(false)
            }
        } else {
            // The amount is the one typed in the field. getInsertTopup is called and observed
            // anew on each submit.
            viewModel.getInsertTopup(
                dataBinding.edtxNominal.text.toString(),
                namaBank,
                dataBinding.edtxAccName.text.toString(),
                dataBinding.edtxAccNumber.text.toString()
            ).observe(viewLifecycleOwner, Observer {
                // LOADING is ignored because the progress bar was already shown when the button
                // was clicked.
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        progress(false)
                        snackBarIconError(activity!!, it.message.toString())
                        dataBinding.btnSubmit.isEnabled = true
                    }
                    Status.SUCCESS -> {
                        // Both branches hide progress and re-enable the button, so a null payload
                        // does not leave the form locked.
                        if (it.data != null) {
                            progress(false)
                            dataBinding.btnSubmit.isEnabled = true
                            snackBarIconSuccess(activity!!, it.data!!.message)
                            clearLayout()
                        } else {
                            progress(false)
                            snackBarIconError(activity!!, "Error data not found")
                            dataBinding.btnSubmit.isEnabled = true
                        }
                    }
                }
            })
        }
    }

    private fun clearLayout() {
        // Setting namaBank directly keeps the bank check in insertTopUp working even if
        // setSelection(0) does not call onItemSelected, for example when position 0 is already
        // selected.
        namaBank = "Pilih Bank"
        dataBinding.spinner.setSelection(0)
        dataBinding.edtxAccName.setText("")
        dataBinding.edtxAccNumber.setText("")
        // The label is set directly rather than through edtxNominal, so the amount field keeps its
        // text.
        dataBinding.txtNominalHarga.text = nolRupiah
    }

    /**
     * GONE rather than INVISIBLE removes the bar from the layout while it is hidden.
     */
    private fun progress(show: Boolean) {
        if (show) {
            dataBinding.progressBar.visibility = View.VISIBLE
        } else {
            dataBinding.progressBar.visibility = View.GONE
        }
    }
}
