/*
 * Shows the user's followers in a one-column list and removes a follow when an item is tapped.
 * Unlike the find-friend screen, this fragment creates both the view model and the adapter in
 * onViewCreated. onViewCreated runs before onActivityCreated attaches the click handler and before
 * onResume loads userFollower, so both are initialised by the time they are used. Every network
 * result arrives through LiveData observed with viewLifecycleOwner, so the callbacks stop when the
 * view is destroyed.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.FollowerAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentFollowerBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.FollowingViewModel

class FollowerFragment : Fragment() {
    lateinit var viewModel: FollowingViewModel
    private lateinit var dataBinding: FragmentFollowerBinding
    private lateinit var followAdapter: FollowerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_follower, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProviders.of(this).
        viewModel = ViewModelProviders.of(this).get(FollowingViewModel::class.java)
        // The adapter starts empty. activity!! throws if the fragment is detached.
        followAdapter = FollowerAdapter(arrayListOf(), arrayListOf(), activity!!)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addFollows()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so viewModel and followAdapter exist here.
        setDataFollow()
    }

    fun setDataFollow(){
        viewModel.userFollower.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it.status){
                Status.ERROR ->{
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.apply {
                        // A span count of 1 gives a single column.
                        layoutManager = GridLayoutManager(activity,1)
                        adapter = followAdapter
                    }
                    // The data is cast to ArrayList<Followed>, and the second adapter list is
                    // always passed empty from here.
                    followAdapter.updateFollows(it.data as ArrayList<Followed>, arrayListOf())
                }
            }
        })
    }

    fun addFollows(){
        followAdapter.SetOnItemClick(object : FollowerAdapter.OnItemOnClick {
            override fun addFollows(userIdFollow: String,btnFollow: Button) {
                // Tapping an item removes the follow for that user id, even though the interface
                // method is named addFollows.
                viewModel.getDeleteFollows(userIdFollow).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                    // Only SUCCESS is handled, so an error produces no message.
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
