/*
 * Shows one transaction history that merges withdrawals, top-ups and the current user's order
 * entries, newest first. Loading is a chain of observers: setDataWithdraw passes the withdrawal
 * list to setDataOrderDetail, which passes both lists to setDataTopup, which builds the merged
 * list for the adapter. The progress bar is shown at the start and hidden on any ERROR or on the
 * final SUCCESS. Pull-to-refresh restarts the chain from the first request.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.TransactionAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityTransactionBinding
import com.project.fotograpp.model.ResponseOrderDetail
import com.project.fotograpp.model.ResponsePaymentStatus
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.WithdrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransactionActivity : AppCompatActivity() {
    private lateinit var transactionAdapter: TransactionAdapter
    private lateinit var viewModel: WithdrawViewModel
    private lateinit var dataBinding: ActivityTransactionBinding
    /**
     * Supplies the user id that order entries are matched against as buyer or seller.
     */
    private lateinit var sessionPreferences: SessionsPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Transaction History"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sessionPreferences = SessionsPreferences(this)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction)
        viewModel = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        // Starts empty; rows appear only when setDataTopup calls updateNews.
        transactionAdapter = TransactionAdapter((ArrayList()), this)

        dataBinding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner stops at once, and the progress bar shows loading instead.
            dataBinding.swipeRefresh.isRefreshing = false
            setDataWithdraw()
        }

        setDataWithdraw()
    }

    private fun setDataWithdraw(){
        dataBinding.progressBar.visibility = View.VISIBLE
        // Only ERROR and SUCCESS are handled, so any other status leaves the progress bar visible.
        // The observer is tied to this activity's lifecycle.
        viewModel.getTransaction().observe(this, Observer {
            when(it.status){
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(
                        this,
                        it.message.toString()
                    )
                }
                Status.SUCCESS -> {
                    // A SUCCESS whose data is null throws here.
                    setDataOrderDetail(it.data!!)
                }
            }
        })
    }

    /**
     * The withdrawal list is only passed along, so all three result sets reach setDataTopup
     * together.
     */
    private fun setDataOrderDetail(dataWithdraw: List<ResponsePaymentStatus>){
        viewModel.getOrderForTransaction().observe(this, Observer {
            when(it.status){
                Status.ERROR -> {
                    Log.d("WithdrawActivity", it.message.toString())
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(
                        this,
                        it.message.toString()
                    )
                }
                Status.SUCCESS -> {
                    setDataTopup(dataWithdraw, it.data!!)
                }
            }
        })
    }

    private fun setDataTopup(dataWithdraw: List<ResponsePaymentStatus>, dataOrderDetail: List<ResponseOrderDetail>){
        viewModel.getTopUpForTransaction().observe(this, Observer {
            when(it.status){
                Status.ERROR -> {
                    snackBarIconError(
                        this,
                        it.message.toString()
                    )
                    dataBinding.progressBar.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    // A grid with one span lays the entries out in a single column.
                    dataBinding.recyclePayment.layoutManager = GridLayoutManager(this, 1)
                    dataBinding.recyclePayment.adapter = transactionAdapter
                    // If data is null, no list is built, but the progress bar is still hidden
                    // below.
                    if(it.data != null){
                        // The four async blocks run on the main dispatcher, and none of them
                        // suspends. They therefore run one after another in creation order once
                        // the first await suspends. As a result, the sort in job4 sees the full
                        // list.
                        CoroutineScope(Dispatchers.Main).launch {
                            var list = ArrayList<ResponsePaymentStatus>()
                            val job1 = async {
                                for(w in dataWithdraw){
                                    // This sets the label on the objects received from the view
                                    // model, so each refresh relabels the same objects.
                                    w.keterangan = "WITHDRAW"
                                    list.add(w)
                                }
                            }

                            val job2 = async {
                                for(t in it.data){
                                    list.add(t)
                                    // The label is set after the add, but the list holds the same
                                    // object, so the entry still ends up as TOPUP.
                                    t.keterangan = "TOPUP"
                                }
                            }

                            // Purchases and sales of the current user become entries too
                            val job3 = async {
                                for(o in dataOrderDetail){
                                    // toInt throws if the stored id is not numeric. An order in
                                    // which the user is both buyer and seller passes both checks.
                                    // That yields two entries, one BUY and one SELL.
                                    if(o.user_id == sessionPreferences.getIdUserPref.toInt()){
                                        list.add(
                                            ResponsePaymentStatus(
                                                o.user_id.toString(),
                                                o.price,
                                                o.tgl_transaksi,
                                                o.tgl_transaksi,
                                                "BUY",
                                                "PHOTO"
                                            )
                                        )
                                    }
                                    // The SELL entry is built the same way as BUY, including
                                    // o.user_id as its first argument, and only the label differs.
                                    if(o.seller_id == sessionPreferences.getIdUserPref.toInt()){
                                        list.add(
                                            ResponsePaymentStatus(
                                                o.user_id.toString(),
                                                o.price,
                                                o.tgl_transaksi,
                                                o.tgl_transaksi,
                                                "SELL",
                                                "PHOTO"
                                            )
                                        )
                                    }
                                }
                            }

                            val job4 = async {
                                // sortByDescending is stable, so entries with equal created_date
                                // keep their append order: withdrawals, then top-ups, then orders.
                                list.sortByDescending { k ->
                                    k.created_date
                                }
                            }

                            job1.await()
                            Log.d("TransactionActivity", "1")
                            job2.await()
                            Log.d("TransactionActivity", "2")
                            job3.await()
                            Log.d("TransactionActivity", "3")
                            job4.await()
                            // This waits 200 ms after the merge before the list reaches the
                            // adapter.
                            delay(200)
                            Log.d("TransactionActivity", "4")
                            Log.d("TransactionActivity", list.size.toString())
                            transactionAdapter.updateNews(list)
                        }
                    }
                    // This runs right after the coroutine is launched, so the bar hides before the
                    // merged list is shown.
                    dataBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes on the home button, but still calls super and returns its result.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
