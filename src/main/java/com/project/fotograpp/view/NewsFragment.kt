/*
 * Shows the news feed in a single-column list. onCreateView only inflates the layout.
 * onActivityCreated creates the NewsViewModel and NewsAdapter, shows the spinner and observes
 * getNews. The status getNews reports drives the spinner, an error snackbar and the adapter.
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
import com.project.fotograpp.adapter.NewsAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentNewsBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.NewsViewModel

class NewsFragment : Fragment() {
    private lateinit var dataBinding: FragmentNewsBinding
    private lateinit var viewModel: NewsViewModel
    private lateinit var newsAdapter: NewsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(NewsViewModel::class.java)
        // activity!! needs the fragment to be attached, which holds during onActivityCreated.
        newsAdapter = NewsAdapter(arrayListOf(), activity!!)
        dataBinding.recycleNews.layoutManager = GridLayoutManager(activity, 1)
        dataBinding.recycleNews.adapter = newsAdapter

        dataBinding.progressBar.visibility = View.VISIBLE
        // viewLifecycleOwner ties the observer to the view, so the observer is removed when the
        // view is destroyed, even if the fragment survives.
        viewModel.getNews().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    // Null data on SUCCESS leaves the list unchanged.
                    it.data?.let { data -> newsAdapter.updateNews(data) }
                }
                Status.LOADING -> dataBinding.progressBar.visibility = View.VISIBLE
            }
        })
    }
}
