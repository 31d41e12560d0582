package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.project.fotograpp.R
import com.project.fotograpp.adapter.FeatureGalleryECommerceGallery1PagerAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityListPhotoBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.ListPhotoViewModel

class ListPhotoActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityListPhotoBinding
    private lateinit var viewModel: ListPhotoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Photo"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_photo)
        viewModel = ViewModelProviders.of(this).get(ListPhotoViewModel::class.java)
        dataBinding.viewmodel = viewModel

        // DetailAlbumActivity passes the album id and the position of the tapped photo.
        val idAlbum = intent.extras!!.getString("IDALBUMINTENT")!!
        val position = intent.getIntExtra("POSITIONINTENT", 0)

        dataBinding.progressBar.visibility = View.VISIBLE
        viewModel.getPhotosAlbum(idAlbum).observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    dataBinding.progressBar.visibility = View.GONE
                    snackBarIconError(this, it.message.toString())
                }
                Status.SUCCESS -> {
                    dataBinding.progressBar.visibility = View.GONE
                    dataBinding.viewPager.adapter = FeatureGalleryECommerceGallery1PagerAdapter(this, ArrayList(it.data!!),
                        object : FeatureGalleryECommerceGallery1PagerAdapter.OnItemClickListenerGallery {
                            override fun onItemClickGallery(photo: Photos, position: Int) {
                                val intent = Intent(this@ListPhotoActivity, DetailPhotoUserActivity::class.java)
                                intent.putExtra("INTENT_PHOTO", photo.photo_id)
                                startActivity(intent)
                            }
                        })
                    dataBinding.viewPager.currentItem = position
                }
                Status.LOADING -> dataBinding.progressBar.visibility = View.VISIBLE
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
