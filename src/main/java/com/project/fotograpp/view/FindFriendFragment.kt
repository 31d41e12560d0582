/*
 * Shows recommended users in a one-column list and lets the user follow them, either one at a time
 * by tapping an item or all at once with a button. The adapter starts empty in onCreate.
 * onActivityCreated fetches the view model, attaches the item click handler and wires the
 * follow-all button. onResume fills the list from the view model's user data. The fragment
 * lifecycle runs these in that order, so viewModel and followAdapter are set before either is
 * used.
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
import com.project.fotograpp.adapter.FollowAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.FragmentFindFriendBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.FollowingViewModel

class FindFriendFragment : Fragment(){
    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment rather than
     * shared with the activity.
     */
    lateinit var viewModel: FollowingViewModel
    private lateinit var dataBinding: FragmentFindFriendBinding
    private lateinit var followAdapter: FollowAdapter



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_find_friend, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built with empty lists before any view exists, so addFollows can register
        // its click handler before data arrives. activity!! throws if the fragment is not attached
        // to an activity.
        followAdapter = FollowAdapter(arrayListOf(), arrayListOf(), activity!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must be assigned before onResume, because setDataFollow reads viewModel.
        viewModel = ViewModelProviders.of(this).get(FollowingViewModel::class.java)
        addFollows()
        // Each tap calls allFollow, which observes followAll again.
        dataBinding.btnFollowAllRecomended.setOnClickListener {
            allFollow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onActivityCreated, so viewModel and followAdapter are already initialised
        // here.
        setDataFollow()
    }

    fun allFollow(){
        // ERROR shows the message, and SUCCESS hides the list because every recommended user is
        // now followed. Any other status does nothing.
        viewModel.followAll.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it.status){
                Status.ERROR ->{
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.visibility = View.GONE
                    snackBarIconSuccess(activity!!, "Berhasil follow semua user")
                }
            }
        })
    }

    fun setDataFollow(){
        viewModel.user.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it.status){
                Status.ERROR ->{
                    snackBarIconError(activity!!, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.apply {
                        layoutManager = GridLayoutManager(activity,1)
                        adapter = followAdapter
                    }
                    // The data is cast to ArrayList<Followed> and replaces the adapter contents.
                    // The second list is always passed empty from here.
                    followAdapter.updateFollows(it.data as ArrayList<Followed>, arrayListOf())
                }
            }
        })
    }

    fun addFollows(){
        followAdapter.SetOnItemClick(object : FollowAdapter.OnItemOnClick {
            // The observer only reports the result. The tapped button is not restyled.
            override fun addFollows(userIdFollow: String,btnFollow: Button) {
                viewModel.getAddFollows(userIdFollow).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                    when(it.status){
                        Status.ERROR ->{
                            snackBarIconError(activity!!, it.message.toString())
                        }
                        Status.SUCCESS -> {
                            snackBarIconSuccess(activity!!, "Berhasil di follow")

                        }
                    }
                })
            }

        })
    }

    private fun btnFollow(btn: Button){
        btn.apply {
            setBackgroundResource(R.drawable.btn_rounded_accent)
            text = "Following"
        }
    }
    private fun btnFollowing(btn: Button){
        btn.apply {
            setBackgroundResource(R.drawable.btn_rounded_primary)
            text = "Follow"
        }
    }

}
