/*
 * Lists withdrawal payment statuses. The RecyclerView and PaymentStatusAdapter are set up once in
 * onActivityCreated. The data is requested in onResume, so the list reloads each time the fragment
 * comes back to the foreground. The status from getWithdraw drives the spinner, an error snackbar
 * and the adapter.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.PaymentStatusAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentPaymentStatusBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.WithdrawViewModel

class PaymentStatusFragment : Fragment() {
    private lateinit var dataBinding: FragmentPaymentStatusBinding
    private lateinit var viewModel: WithdrawViewModel
    private lateinit var paymentStatusAdapter: PaymentStatusAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_status, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        paymentStatusAdapter = PaymentStatusAdapter(arrayListOf(), activity!!)
        dataBinding.recyclePayment.layoutManager = GridLayoutManager(activity, 1)
        dataBinding.recyclePayment.adapter = paymentStatusAdapter
    }

    override fun onResume() {
        super.onResume()
        dataBinding.progressBar.visibility = View.VISIBLE
        // viewLifecycleOwner drops this observer along with the view; each resume observes
        // whatever LiveData getWithdraw returns at that time.
        viewModel.getWithdraw().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    // Null data on SUCCESS leaves the list unchanged.
                    it.data?.let { data -> paymentStatusAdapter.updateNews(data) }
                }
                Status.LOADING -> dataBinding.progressBar.visibility = View.VISIBLE
            }
        })
    }
}
