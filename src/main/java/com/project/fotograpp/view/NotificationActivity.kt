/*
 * Lists notifications loaded through WithdrawViewModel and reports taps on an item back to the
 * view model. onCreate sets up the action bar, binding, view model and an empty adapter.
 * setupRecycle then registers the item-click callback, and setData observes the notification
 * stream, switching the progress bar and adapter contents by Status. A tap reaches
 * sendDataNotification through the adapter callback; that method observes a separate update
 * request and only logs what comes back. Leaving through Up or Back starts MainDrawerActivity and
 * finishes this activity.
 */
package com.project.fotograpp.view

import android.content.Intent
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
import com.project.fotograpp.adapter.NotificationAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityNotificationBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.WithdrawViewModel

import java.text.SimpleDateFormat

class NotificationActivity : AppCompatActivity() {
    private lateinit var viewModel: WithdrawViewModel
    private var commentFoto: String = "commnetFoto"
    private lateinit var notifAdapter: NotificationAdapter
    private lateinit var dataBinding: ActivityNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar!! throws if the activity theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("Notification")
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        // ViewModelProviders.of(this) hands back the same WithdrawViewModel instance across
        // configuration changes of this activity.
        viewModel = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        notifAdapter = NotificationAdapter(arrayListOf(), this)
        setupRecycle()
        // Raises the progress bar in its parent's drawing order so it shows above the list.
        dataBinding.progressBar.bringToFront()
        setData()
    }

    private fun setupRecycle() {
        dataBinding.recyleNotif.apply {
            // A span count of 1 makes the grid lay items out in a single column.
            layoutManager = GridLayoutManager(this@NotificationActivity, 1)
            adapter = notifAdapter
        }
        notifAdapter.SetOnItemClick(object : NotificationAdapter.OnItemOnClick{
            override fun readStatusNotification(id: Int) {
                sendDataNotification(id)
                Log.d("sendDataNotification",id.toString())
            }
        })
    }

    private fun setData() {
        // The observer follows this activity's lifecycle; each emission carries a status plus
        // either data or a message.
        viewModel.getNotification().observe(this, Observer{
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this, it.message.toString())
                }
                Status.LOADING -> {
                    dataBinding.progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // it.data!! throws if a SUCCESS emission carries null data.
                    notifAdapter.updateNews(it.data!!)
                    dataBinding.recyleNotif.run {
                        // After the adapter is refilled, the list is scrolled back to its first
                        // item.
                        smoothScrollToPosition(0)
                    }
                    dataBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    // Marks the notification as read and logs the outcome
    private fun sendDataNotification(id: Int) {
        // Every tap makes a new request and adds another observer. LOADING changes nothing on
        // screen.
        viewModel.getSendUpdateNotification(id).observe(this, Observer{
            when (it.status) {
                Status.ERROR -> {
                    Log.d("sendDataNotification",it.message.toString())
                }
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    Log.d("sendDataNotification",it.data?.message.toString())
                }
            }
        })
    }

    private fun convertDate(date : String): String {
        var result = ""
        try {
            // Input must match year-month-day with a 24-hour time, and the output is year, short
            // month name and day. If parsing fails, the stack trace is printed and the empty
            // string is returned.
            val converter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val output = SimpleDateFormat("yyyy MMM dd")
            result = output.format(converter.parse(date))


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            intentToMain()
        }
        // super is still called after navigating, so the return value is the superclass default.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so Back always goes to MainDrawerActivity instead of the previous
        // screen.
        intentToMain()
    }

    private fun intentToMain(){
        val intent = Intent(this, MainDrawerActivity::class.java)
        startActivity(intent)
        // Finishing keeps the back stack from growing each time the user leaves this screen.
        finish()
    }
}
