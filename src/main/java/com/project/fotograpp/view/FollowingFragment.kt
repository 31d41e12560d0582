/*
 * Shows the current user's following list, where each row's button unfollows that user. The
 * lifecycle order matters. onCreateView inflates the binding, onViewCreated creates the view model
 * and adapter, and onActivityCreated attaches the unfollow handler to that adapter. onResume
 * reloads the list every time the fragment comes back into view. A successful unfollow only shows
 * a snackbar, so the list changes on the next resume.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.project.fotograpp.R
import com.project.fotograpp.adapter.FollowingAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentFollowerBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.FollowingViewModel

import java.util.ArrayList

class FollowingFragment : Fragment() {

    private lateinit var dataBinding : FragmentFollowerBinding
    private lateinit var followAdapter : FollowingAdapter
    private lateinit var viewModel: FollowingViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // system.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follower, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this)[FollowingViewModel::class.java]
        // activity!! throws if the fragment is not attached at this point.
        followAdapter = FollowingAdapter(arrayListOf(), arrayListOf(), activity!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewCreated runs before this, so followAdapter is already initialised when the handler
        // is attached.
        addFollows()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a fresh load, and each load adds an observer bound to
        // viewLifecycleOwner.
        setDataFollow()
    }

    fun setDataFollow(){
        // Unlike the activity, this calls the view model with no user id.
        viewModel.getUserFollowing().observe(viewLifecycleOwner, Observer {
            when(it.status){
                Status.ERROR -> {
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.apply {
                        layoutManager = GridLayoutManager(activity, 1)
                        adapter = followAdapter
                        followAdapter.updateFollows(it.data as ArrayList<Followed>, arrayListOf())
                    }
                }
            }
        })
    }

    // Clicking an item's button unfollows that user
    fun addFollows(){
        followAdapter.SetOnItemClick(object : FollowingAdapter.OnItemOnClick{
            override fun addFollows(userIdFollow: String, btnFollow: Button) {
                // Only SUCCESS is handled, so a failed unfollow shows nothing. The row stays in
                // place until setDataFollow runs again.
                viewModel.getDeleteFollows(userIdFollow).observe(viewLifecycleOwner, Observer {
                    when(it.status){
                        Status.SUCCESS -> {
                            snackBarIconSuccess(activity!!, "Berhasil di unfollow")
                        }
                    }
                })
            }
        })
    }



}
