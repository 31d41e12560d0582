/*
 * Shows the event list in a single-column RecyclerView. onCreate builds the binding, the
 * EventViewModel and an empty EventAdapter, then observes getEvent. The status it reports drives
 * the progress bar, an error snackbar and the adapter's contents. The Up arrow closes the screen.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.EventAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityEventBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.EventViewModel

class EventActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityEventBinding
    private lateinit var viewModel: EventViewModel
    private lateinit var eventAdapter: EventAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Event"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_event)
        viewModel = ViewModelProviders.of(this).get(EventViewModel::class.java)
        eventAdapter = EventAdapter(arrayListOf(), this)
        // One span, so the grid lays out as a plain vertical list.
        dataBinding.recycleEvent.layoutManager = GridLayoutManager(this, 1)
        dataBinding.recycleEvent.adapter = eventAdapter

        // Shown before observing, so the spinner covers the wait until the first status arrives.
        dataBinding.progressBar.visibility = View.VISIBLE
        viewModel.getEvent().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    // A SUCCESS with null data only hides the spinner and leaves the list as it
                    // was.
                    it.data?.let { data -> eventAdapter.updateNews(data) }
                }
                Status.LOADING -> dataBinding.progressBar.visibility = View.VISIBLE
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish closes the screen, and the item is still passed to super, whose result is
            // returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
