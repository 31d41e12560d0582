/*
 * A friend search with three tabs below it. A TextWatcher sends each edit of the search field to
 * search. For empty text search hides the result list; otherwise it observes getSearch and fills
 * SearchAdapter on success. A ViewPager holds the find-friend, following and follower pages, and
 * the caller chooses the opening tab.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.SearchAdapter
import com.project.fotograpp.adapter.ViewPagerAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityFindFriendBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.ProfileViewModel

class FindFriendActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityFindFriendBinding
    private lateinit var viewModel: ProfileViewModel
    private lateinit var searchAdapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has its own back button and search bar.
        supportActionBar?.hide()

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_friend)
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        dataBinding.viewmodel = viewModel
        // Starts with two empty lists; the result list stays hidden until a search succeeds.
        searchAdapter = SearchAdapter(arrayListOf(), arrayListOf(), this)
        dataBinding.recycleSearch.layoutManager = GridLayoutManager(this, 1)
        dataBinding.recycleSearch.adapter = searchAdapter
        dataBinding.recycleSearch.visibility = View.GONE

        // The pager gets its adapter before setupWithViewPager, because the tabs take their titles
        // from it.
        setupViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        // 0 = find friend, 1 = following, 2 = follower
        dataBinding.viewPager.currentItem = intent.getIntExtra("IDFOLLOWINGINTENT", 0)

        dataBinding.btBack.setOnClickListener { finish() }
        // Clearing the text fires afterTextChanged with an empty string, which hides the results.
        dataBinding.btClose.setOnClickListener { dataBinding.etSearch.setText("") }
        dataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                search(s.toString())
            }
        })
    }

    private fun search(username: String) {
        // Empty text makes no request, for example after the close button; each non-empty edit
        // starts a new getSearch observation.
        if (username.isEmpty()) {
            dataBinding.recycleSearch.visibility = View.GONE
            return
        }
        viewModel.getSearch(username).observe(this, Observer {
            when (it.status) {
                // An error keeps whatever results are already shown.
                Status.ERROR -> snackBarIconError(this, it.message.toString())
                Status.SUCCESS -> {
                    dataBinding.recycleSearch.visibility = View.VISIBLE
                    // A SUCCESS must carry data. The results are copied into a new ArrayList and
                    // paired with an empty second list.
                    searchAdapter.updateFollows(ArrayList(it.data!!), arrayListOf())
                }
                Status.LOADING -> {}
            }
        })
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The order of adding sets the page indexes that IDFOLLOWINGINTENT selects.
        adapter.addFragment(FindFriendFragment(), "Find Friend")
        adapter.addFragment(FollowingFragment(), "Following")
        adapter.addFragment(FollowerFragment(), "Follower")
        viewPager.adapter = adapter
    }
}
