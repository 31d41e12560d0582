/*
 * Shows the photos of one album as a single-column list, opened at the photo the user tapped.
 * onCreate reads the album id and start position from the intent; a missing album id throws at
 * startup. It then sets up RecentAdapter and observes getPhotosAlbum, and on success fills the
 * list and scrolls to that position. Tapping a photo opens its detail screen; long presses do
 * nothing.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.RecentAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityListPhotoBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.ListPhotoViewModel

class ListPhotoActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityListPhotoBinding
    private lateinit var viewModel: ListPhotoViewModel
    private lateinit var recentAdapter: RecentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Photo"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_photo)
        viewModel = ViewModelProviders.of(this).get(ListPhotoViewModel::class.java)
        dataBinding.viewmodel = viewModel

        // DetailAlbumActivity passes the album id and the position of the tapped photo.
        val idAlbum = intent.extras!!.getString("IDALBUMINTENT")!!
        // A missing position opens the list at the top. A value of 4 lands on the fifth photo once
        // the list has loaded.
        val position = intent.getIntExtra("POSITIONINTENT", 0)

        recentAdapter = RecentAdapter(arrayListOf(), this)
        recentAdapter.SetOnItemClick(object : RecentAdapter.OnItemOnClick {
            // This position parameter shadows the start position read above.
            override fun onItemClick(position: Int, photo: Photos) {
                val intent = Intent(this@ListPhotoActivity, DetailPhotoUserActivity::class.java)
                // DetailPhotoUserActivity reads the photo id under INTENT_PHOTO.
                intent.putExtra("INTENT_PHOTO", photo.photo_id)
                startActivity(intent)
            }

            override fun onLongItemClick(position: Int, photo: Photos) {}
        })
        dataBinding.recyclePhoto.layoutManager = GridLayoutManager(this, 1)
        dataBinding.recyclePhoto.adapter = recentAdapter

        dataBinding.progressBar.visibility = View.VISIBLE
        viewModel.getPhotosAlbum(idAlbum).observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    // A SUCCESS must carry data, or this assertion throws.
                    recentAdapter.updateNews(it.data!!)
                    // Runs after updateNews, so the adapter already holds the row to scroll to.
                    dataBinding.recyclePhoto.scrollToPosition(position)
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
