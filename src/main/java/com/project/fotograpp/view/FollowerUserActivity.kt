/*
 * Shows one user's follower list or following list in a single RecyclerView, picked by an intent
 * extra. The user id and list kind are read from the intent in onCreate, before either load method
 * runs, because both loads use idUser. Each load observes view-model data. On SUCCESS it puts the
 * matching adapter on the shared RecyclerView and fills it, and on ERROR it shows an error
 * snackbar. Only the following adapter gets a click handler, and that handler reloads the
 * following list after a follow succeeds.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.project.fotograpp.R
import com.project.fotograpp.adapter.FollowerAdapter
import com.project.fotograpp.adapter.FollowingAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityFollowerUserBinding
import com.project.fotograpp.model.Followed
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.FollowingViewModel

import java.util.ArrayList

class FollowerUserActivity : AppCompatActivity() {

    private lateinit var dataBinding : ActivityFollowerUserBinding
    private lateinit var viewModel: FollowingViewModel
    private lateinit var idUser: String
    private lateinit var nameFollow: String
    private lateinit var followerAdapter : FollowerAdapter
    private lateinit var followingAdapter : FollowingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_follower_user)
        viewModel = ViewModelProviders.of(this)[FollowingViewModel::class.java]

        supportActionBar!!.title = "Follower"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The !! calls throw if the intent has no extras or lacks either key, so the activity
        // cannot start without both strings.
        idUser = intent.extras?.getString("IDUSERINTENT")!!
        nameFollow = intent.extras?.getString("NAMEFOLLOW")!!

        // Both adapters start empty and are only filled by the SUCCESS branches below.
        followerAdapter = FollowerAdapter(arrayListOf(), arrayListOf(), this)
        followingAdapter = FollowingAdapter(arrayListOf(), arrayListOf(), this)
        // The row button follows that user; the list is reloaded on success, since the adapter
        // has already dropped the row although this user still follows them.
        followingAdapter.SetOnItemClick(object : FollowingAdapter.OnItemOnClick {
            override fun addFollows(userIdFollow: String, btnFollow: Button) {
                viewModel.getAddFollows(userIdFollow).observe(this@FollowerUserActivity, Observer {
                    when (it.status) {
                        Status.ERROR -> snackBarIconError(this@FollowerUserActivity, it.message.toString())
                        Status.SUCCESS -> {
                            snackBarIconSuccess(this@FollowerUserActivity, "Berhasil di follow")
                            setDataFollowing()
                        }
                    }
                })
            }
        })
        // The match is exact and case-sensitive. "FOLLOWER" loads followers, while any other
        // value, including "follower", loads the following list and sets the "Following" title.
        if (nameFollow.equals("FOLLOWER")){
            setDataFollower()
            supportActionBar!!.title = "Follower"
        } else {
            setDataFollowing()
            supportActionBar!!.title = "Following"
        }


    }

    /**
     * Each call adds a new observer tied to this activity's lifecycle. Statuses other than ERROR
     * and SUCCESS fall through the when and are ignored.
     */
    fun setDataFollower(){
        viewModel.getUserFollower(idUser).observe(this, Observer {
            when(it.status){
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.apply {
                        // A GridLayoutManager with a span count of 1 lays the rows out as one
                        // column. It is set again on every SUCCESS.
                        layoutManager = GridLayoutManager(this@FollowerUserActivity, 1)
                        adapter = followerAdapter
                        followerAdapter.updateFollows(it.data as ArrayList<Followed>, arrayListOf())
                    }
                }
            }
        })
    }

    /**
     * This runs once at start in following mode and again after every successful follow, so each
     * follow adds another observer.
     */
    fun setDataFollowing(){
        viewModel.getUserFollowing(idUser).observe(this, Observer {
            when(it.status){
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.recyclerFollow.apply {
                        layoutManager = GridLayoutManager(this@FollowerUserActivity, 1)
                        adapter = followingAdapter
                        // The fetched list replaces the adapter's contents, which is how a follow
                        // shows up in the list.
                        followingAdapter.updateFollows(it.data as ArrayList<Followed>, arrayListOf())
                    }
                }
            }
        })
    }

    /**
     * The toolbar's up arrow closes this screen. The result still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
