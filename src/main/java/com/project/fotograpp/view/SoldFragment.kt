/*
 * Shows the user's sold photos in a three-column staggered grid and opens DetailPhotoUserActivity
 * when one is tapped. onCreateView only inflates the binding. onActivityCreated then builds the
 * view model and an empty adapter, wires the click handler and grid, and starts the load, so the
 * binding must already exist when it runs. getSold observes the view model's result for as long as
 * the view lives, switches the progress bar by status and passes successful data to the adapter.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.SoldAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentSoldBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.SoldViewModel

class SoldFragment : Fragment() {
    private lateinit var dataBinding: FragmentSoldBinding
    private lateinit var viewModel: SoldViewModel
    private lateinit var soldAdapter: SoldAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sold, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SoldViewModel::class.java)
        // The adapter starts with an empty list and is filled only by the SUCCESS branch in
        // getSold; activity!! throws if the fragment is not attached.
        soldAdapter = SoldAdapter(arrayListOf(), activity!!)
        soldAdapter.SetOnItemClick(object : SoldAdapter.OnItemOnClick {
            override fun onItemClick(position: Int, photo: Photos) {
                val intent = Intent(activity, DetailPhotoUserActivity::class.java)
                // Only the photo id is passed to the detail screen, under the key INTENT_PHOTO.
                intent.putExtra("INTENT_PHOTO", photo.photo_id)
                startActivity(intent)
            }
        })
        dataBinding.recyclePhoto.apply {
            // Three vertical columns in a staggered layout, so each item keeps its own height
            // instead of being aligned to a shared row height.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = soldAdapter
        }
        getSold()
    }

    private fun getSold() {
        dataBinding.progressBar.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so they stop when
        // the view is destroyed. A SUCCESS with null data hides the progress bar but leaves the
        // list unchanged.
        viewModel.getSold().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(activity!!, response.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    response.data?.let { soldAdapter.updateNews(it) }
                }
                Status.LOADING -> {
                    dataBinding.progressBar.visibility = View.VISIBLE
                }
            }
        })
    }
}
