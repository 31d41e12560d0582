/*
 * Lists the user's favourite photos in a three-column staggered grid and opens a photo's detail
 * screen on tap. onCreate wires the binding, FavViewModel and FavAdapter once. onResume shows the
 * spinner and observes getFav. Its status chooses between the spinner, an error snackbar, and
 * either the filled grid or the empty-state layout.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.FavAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityFavoriteBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.FavViewModel

class FavoriteActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityFavoriteBinding
    private lateinit var viewModel: FavViewModel
    private lateinit var favAdapter: FavAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Favorite"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_favorite)
        viewModel = ViewModelProviders.of(this).get(FavViewModel::class.java)
        // Gives the layout's own binding expressions access to the view model.
        dataBinding.viewmodel = viewModel
        favAdapter = FavAdapter(arrayListOf(), this)
        favAdapter.SetOnItemClick(object : FavAdapter.OnItemOnClick {
            override fun onItemClick(position: Int, photo: Photos) {
                val intent = Intent(this@FavoriteActivity, DetailPhotoUserActivity::class.java)
                // DetailPhotoUserActivity reads the photo id under INTENT_PHOTO.
                intent.putExtra("INTENT_PHOTO", photo.photo_id)
                startActivity(intent)
            }
        })
        dataBinding.recyclerPhoto.apply {
            // Three columns of varying height, stacked vertically.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = favAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a photo un-bookmarked on its detail page leaves the list.
        dataBinding.progressBar.visibility = View.VISIBLE
        viewModel.getFav().observe(this, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this, response.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    // A SUCCESS must carry data, or this assertion throws. After it, the next two
                    // lines use response.data without another check.
                    favAdapter.updateNews(response.data!!)
                    // Exactly one of the grid and the empty-state layout is visible: an empty list
                    // hides the grid and shows linearEmpty, and a list of 3 does the reverse.
                    dataBinding.recyclerPhoto.visibility = if (response.data.isNotEmpty()) View.VISIBLE else View.GONE
                    dataBinding.linearEmpty.visibility = if (response.data.isNotEmpty()) View.GONE else View.VISIBLE
                }
                Status.LOADING -> dataBinding.progressBar.visibility = View.VISIBLE
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow closes the screen; super still receives the item.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
