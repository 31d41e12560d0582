/*
 * A withdrawal screen that loads the user's bank data and balance, sends a withdrawal request, and
 * opens a bottom sheet to enter bank account details when none are stored. onCreateView inflates
 * the binding. onViewCreated creates the view model and the progress dialog. onActivityCreated
 * then loads the data through setDataWithdraw and wires the withdraw button, so it relies on those
 * two being set first. In the bottom sheet, getBank fills a spinner through setSpinner, whose
 * selection listener writes bankName, and the save button reads it. Every network call shows the
 * one shared progress dialog and hides it again on its result.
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
import android.widget.SimpleAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.DialogDataAkunBankBinding
import com.project.fotograpp.databinding.FragmentWithdrawMoneyBinding
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.WithdrawViewModel
import dmax.dialog.SpotsDialog
import java.text.NumberFormat
import java.util.Locale

class WithdrawMoneyFragment : Fragment() {

    private lateinit var viewModel: WithdrawViewModel
    private lateinit var dataBinding: FragmentWithdrawMoneyBinding
    private lateinit var dataAkunBinding: DialogDataAkunBankBinding
    /**
     * One non-cancelable progress dialog shared by all flows, so a dismiss in one flow also hides
     * it for any other flow that is still waiting.
     */
    private lateinit var alerDialog: AlertDialog
    /**
     * Written only by the spinner listener in setSpinner; the save check compares against this
     * exact placeholder text, which must match the first spinner row built in setSpinner.
     */
    var bankName = "Pilih Bank"
    /**
     * Holds the last amount parsed by the TextWatcher in setEditText.
     */
    private var currentAmmount: Double = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_withdraw_money,
            container,
            false
        )

        return dataBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and must exist before onActivityCreated calls
        // setDataWithdraw.
        viewModel = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        dataBinding.viewmodel = viewModel
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        dataBinding.lifecycleOwner = this

        // setCancelable(false) keeps back presses from closing the dialog while a request runs;
        // activity!! throws if the fragment is detached.
        alerDialog = SpotsDialog.Builder()
            .setCancelable(false)
            .setContext(activity!!)
            .build()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDataWithdraw()
        dataBinding.btnWithdraw.setOnClickListener {
            // No bank name has been loaded, so the account sheet opens instead of a withdrawal;
            // showDialogDataAkun dismisses the progress dialog shown here.
            if (dataBinding.edtxNamaBank.text.isNullOrEmpty()) {
                alerDialog.show()
                showDialogDataAkun()
                return@setOnClickListener
            }

            if (dataBinding.edtxJumlah.text.isEmpty()) {
                dataBinding.edtxJumlah.requestFocus()
                dataBinding.edtxJumlah.error = "kolom belum diisi"
                return@setOnClickListener
            }

            if (dataBinding.edtxJumlah.text.isNotEmpty()) {
                // toInt throws NumberFormatException for text that is not plain digits or is above
                // Int.MAX_VALUE, for example 3000000000.
                val amount = dataBinding.edtxJumlah.text.toString().toInt()
                // Reverses the "Rp " prefix set in setDataWithdraw and strips separators, for
                // example "Rp 1.500,000" becomes 1500000.
                val balance =
                    dataBinding.txtMoney.text.toString().replace("Rp", "").replace(".", "")
                        .replace(",", "").replace(" ", "").toInt()

                if (dataBinding.edtxPassword.text.isEmpty()) {
                    dataBinding.edtxPassword.requestFocus()
                    dataBinding.edtxPassword.error = "kolom belum diisi"
                    return@setOnClickListener
                }

                alerDialog.show()
                // The amount is sent as the raw field text, not the parsed Int; each click
                // observes the LiveData returned for that request.
                viewModel.getInserWithdraw(
                    dataBinding.edtxPassword.text.toString(),
                    dataBinding.edtxJumlah.text.toString()
                ).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.ERROR -> {
                            snackBarIconError(
                                activity!!,
                                it.message.toString()
                            )
                            alerDialog.dismiss()
                        }
                        Status.SUCCESS -> {
                            if (it.data != null) {
                                // Reloads the user data so the shown balance reflects the
                                // withdrawal, then clears both inputs.
                                setDataWithdraw()
                                dataBinding.edtxPassword.setText("")
                                dataBinding.edtxJumlah.setText("")
                                snackBarIconSuccess(
                                    activity!!,
                                    it.data!!.message
                                )
                                alerDialog.dismiss()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDataWithdraw() {
        alerDialog.show()
        // Fills the bank fields and balance from viewModel.users once it emits SUCCESS with data.
        viewModel.users.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    alerDialog.dismiss()
                    snackBarIconError(
                        activity!!,
                        it.message.toString()
                    )
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val data = it.data
                        dataBinding.edtxNamaBank.setText(data.bank_name)
                        dataBinding.edtxNamaRekening.setText(data.bank_account)
                        dataBinding.edtxNmrRekening.setText(data.no_account)
                        // The withdraw button later parses this text back into a number, so the
                        // prefix format matters there.
                        dataBinding.txtMoney.text = "Rp ${data.balance}"
                        // No bank account stored yet: ask the user to fill it in
                        if (dataBinding.edtxNamaBank.text.isEmpty()) {
                            // Opens the account sheet automatically when the server returned no
                            // bank name.
                            showDialogDataAkun()
                        }

                        alerDialog.dismiss()
                    }
                }
                else -> {
                }
            }
        }
    }

    fun showDialogDataAkun() {
        // A new sheet and binding are built on each call, replacing dataAkunBinding.
        val dialog = BottomSheetDialog(requireActivity())

        dataAkunBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_data_akun_bank,
            null,
            false
        )

        dialog.setContentView(dataAkunBinding.root)

        dataAkunBinding.imgClosed.setOnClickListener {
            dialog.dismiss()
        }

        // Fills the spinner once the bank list arrives; no bank is preselected.
        getBank(dataAkunBinding.spinnerNamaBank)


        // Hides the progress dialog that the withdraw click showed before calling this method.
        alerDialog.dismiss()

        dataAkunBinding.imgSave.setOnClickListener {
            val namaRekening = dataAkunBinding.edtxNamaRekening.text.toString()
            val nmrRekening = dataAkunBinding.edtxNmrRekening.text.toString()

            // bankName still holding the placeholder means no bank row has been picked in the
            // spinner.
            if (bankName == "Pilih Bank") {
                myToast(requireActivity(), "Pilih nama bank")
                return@setOnClickListener
            }

            if (namaRekening.isEmpty()) {
                dataAkunBinding.edtxNamaRekening.requestFocus()
                dataAkunBinding.edtxNamaRekening.error = "kolom belum diisi"
                return@setOnClickListener
            }

            if (nmrRekening.isEmpty()) {
                dataAkunBinding.edtxNmrRekening.requestFocus()
                dataAkunBinding.edtxNmrRekening.error = "kolom belum diisi"
                return@setOnClickListener
            }

            alerDialog.show()
            // After success, setDataWithdraw reloads edtxNamaBank, so the next withdraw click
            // passes the bank check.
            viewModel.updateDataAkunBank(bankName, namaRekening, nmrRekening)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.ERROR -> {
                            myToast(requireActivity(), it.message.toString())
                            alerDialog.dismiss()
                        }
                        Status.SUCCESS -> {
                            alerDialog.dismiss()
                            setDataWithdraw()
                            myToast(requireActivity(), it.data.toString())
                            dialog.dismiss()
                        }
                        else -> {
                        }
                    }
                }
        }
        dialog.show()
    }

    /**
     * bankNameID "" means no preselection. Each nama_bank from a SUCCESS result becomes one
     * spinner entry, in list order.
     */
    private fun getBank(spinner: AppCompatSpinner, bankNameID: String = "") {
        viewModel.bank.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    snackBarIconError(
                        requireActivity(),
                        it.message.toString()
                    )
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val bankList: ArrayList<String?> = arrayListOf()
                        it.data?.forEach { data ->
                            bankList.add(data.nama_bank)
                        }
                        setSpinner(spinner, bankList, bankNameID)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Row 0 is the placeholder, so bank i appears at position i+1; for example, banks A and B with
     * bankNameID "B" give rows placeholder, A, B, and selection 2.
     */
    private fun setSpinner(
        spinner: AppCompatSpinner,
        namaBank: ArrayList<String?>?,
        bankNameID: String = ""
    ) {
        try {
            var spinnerSelectedID = 0
            val adapterSpinner: SimpleAdapter?
            val listSpinnerMap = ArrayList<HashMap<String, String?>>()
            var dataSpinner: HashMap<String, String?>
            val listDataSpinner = HashMap<String, String?>()

            // First entry is the "choose a bank" placeholder
            listDataSpinner["level_name"] = "Pilih Bank"
            listSpinnerMap.add(listDataSpinner)

            // A null list throws here; the catch below prints it and leaves the spinner unchanged.
            for (i in namaBank!!.indices) {
                dataSpinner = HashMap()
                dataSpinner["level_name"] = namaBank[i]
                listSpinnerMap.add(dataSpinner)
            }

            for (i in listSpinnerMap.indices) {
                // If names repeat, the last matching position is the one selected.
                if (bankNameID != "" && bankNameID == listSpinnerMap[i]["level_name"]) {
                    spinnerSelectedID = i
                }
            }

            // No row map has an "id" key, so SimpleAdapter binds empty text to id_spinner.
            val fromItem =
                arrayOf("id", "level_name")
            val toItem =
                intArrayOf(R.id.id_spinner, R.id.nama_spinner)
            adapterSpinner =
                SimpleAdapter(
                    requireActivity(),
                    listSpinnerMap,
                    R.layout.layout_spinner,
                    fromItem,
                    toItem
                )
            spinner.adapter = adapterSpinner
            spinner.setSelection(spinnerSelectedID, true)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Each adapter item is one of the HashMaps built above; choosing row 0 stores
                    // the placeholder, which the save check rejects, and a null bank name becomes
                    // the text "null".
                    val hp =
                        adapterView?.adapter?.getItem(i) as HashMap<*, *>
                    bankName = hp["level_name"].toString()

                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches a TextWatcher to the amount field.
     */
    private fun setEditText() {
        // Reformats the typed amount as Indonesian currency
        dataBinding.edtxJumlah.addTextChangedListener(object : TextWatcher {

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.toString().equals(currentAmmount)) {
                    // The listener is removed before setText and added back after, so the
                    // programmatic change does not re-enter onTextChanged.
                    dataBinding.edtxJumlah.removeTextChangedListener(this)

                    val cleanString: String = s.toString().replace(Regex("[Rp,.]"), "")

                    val parsed = cleanString.toDouble()
                    // Formats with the Indonesian locale currency style, which uses its own
                    // grouping and decimal marks.
                    val formatted: String =
                        NumberFormat.getCurrencyInstance(Locale("in", "ID")).format(parsed / 1)

                    currentAmmount = parsed

                    dataBinding.edtxJumlah.setText(formatted)
                    // Moves the cursor to the end so typing continues after the reformatted text.
                    dataBinding.edtxJumlah.setSelection(formatted.length)
                    dataBinding.edtxJumlah.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }

}
