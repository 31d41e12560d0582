/*
 * Shows one user's photo albums in a three-column staggered grid, loaded through ProfileViewModel
 * each time the screen resumes. The user id comes from the launching intent. getDataAlbum observes
 * the photo LiveData and switches between the progress bar, the grid and the empty view by Status.
 * Tapping an album opens DetailAlbumActivity with its album id, created date and user id.
 * Long-pressing an album offers deletion only when the shown user id equals the id stored in
 * SessionsPreferences. A confirmed deletion runs deleteAlbum behind a non-cancelable SpotsDialog
 * and reloads the albums on success.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.GalleryAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityGalleryBinding
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.ProfileViewModel
import dmax.dialog.SpotsDialog

class GalleryActivity : AppCompatActivity() {
    private lateinit var idUser: String
    private lateinit var viewModel: ProfileViewModel
    private lateinit var dataBinding: ActivityGalleryBinding
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var sessionsPreferences: SessionsPreferences
    private lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // The adapter starts with an empty list and is filled later by updateNews once a SUCCESS
        // response arrives.
        galleryAdapter = GalleryAdapter(arrayListOf(), this@GalleryActivity)
        sessionsPreferences = SessionsPreferences(this@GalleryActivity)
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this@GalleryActivity).build()

        // Both non-null assertions require the activity to be started with a non-null
        // "IDUSERINTENT" string extra, or onCreate throws; every later request and the owner check
        // use this id.
        idUser = intent.extras!!.getString("IDUSERINTENT")!!

        initToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate refreshes the albums each time the user comes back,
        // for example after DetailAlbumActivity finishes.
        getDataAlbum()
    }

    private fun getDataAlbum() {
        dataBinding.progressBar.visibility = View.VISIBLE
        // The activity is the lifecycle owner, so responses reach this observer only while the
        // activity is started.
        viewModel.getPhotos(idUser).observe(this, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    snackBarIconError(this@GalleryActivity, response.message.toString())
                    dataBinding.progressBar.visibility = View.GONE
                }
                Status.LOADING -> {
                    dataBinding.progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // A zero-size list takes the else branch, which hides the grid and shows
                    // linearEmpty instead of an empty grid.
                    if (response.data!!.size > 0) {
                        dataBinding.progressBar.visibility = View.GONE
                        dataBinding.recyclerPhoto.visibility = View.VISIBLE
                        dataBinding.linearEmpty.visibility = View.GONE

                        //stagered grid layout
                        val staggeredGridLayoutManager= StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                        dataBinding.recyclerPhoto.apply {
                            layoutManager = staggeredGridLayoutManager
                            itemAnimator = DefaultItemAnimator()
                            adapter = galleryAdapter
                        }

                        response.data!!.let { galleryAdapter.updateNews(it) }
                        // The click listener is set again on each SUCCESS delivery, so it always
                        // captures the current idUser.
                        galleryAdapter.SetOnItemClick(object : GalleryAdapter.OnItemOnClick{
                            override fun onItemClick(albumId: String, createdDate: String, userId: String) {
                                val intent = Intent(this@GalleryActivity, DetailAlbumActivity::class.java)
                                intent.putExtra("IDALBUMINTENT", albumId)
                                intent.putExtra("CREATEDDATEINTENT", createdDate)
                                intent.putExtra("USERIDINTENT", userId)
                                startActivity(intent)
                            }

                            override fun onItemLongClick(albumId: String) {
                                // Both ids are parsed as integers before comparing, so "07" and
                                // "7" count as equal. A long press in another user's gallery does
                                // nothing.
                                if (idUser.toInt() == sessionsPreferences.getIdUserPref.toInt()) {
                                    deletedGalleryDialog(albumId)
                                }
                            }

                        })
                    } else {
                        dataBinding.progressBar.visibility = View.GONE
                        dataBinding.recyclerPhoto.visibility = View.GONE
                        dataBinding.linearEmpty.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun getUsers() {
        viewModel.getUsers(idUser).observe(this, Observer {response ->
            when (response.status) {
                Status.ERROR -> {
                    snackBarIconError(this@GalleryActivity, response.message.toString())
                }
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (response.data != null) {
                        response.data?.let {
                        }
                    }
                }
            }
        })
    }

    private fun deleteAlbum(albumId: String) {
        alertDialog.apply {
            show()
        }
        // The dialog is non-cancelable and shown before observing, so it covers the wait until
        // ERROR or SUCCESS dismisses it.
        viewModel.getDeleteAlbum(albumId).observe(this, Observer { response ->
            when (response.status) {
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this@GalleryActivity, response.message.toString())
                }
                Status.LOADING -> {
                    // A LOADING status keeps the dialog on screen, even though it was already
                    // shown before observing.
                    alertDialog.show()
                }
                Status.SUCCESS -> {
                    alertDialog.dismiss()
                    snackBarIconSuccess(this@GalleryActivity, "Album berhasil dihapus")
                    // Calling getDataAlbum again fetches the list once more, so the deleted album
                    // drops out of the grid.
                    getDataAlbum()
                }
            }
        })
    }

    private fun initToolbar() {
        supportActionBar?.apply {
            title = "Gallery"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Asks for confirmation before deleting: the positive button calls deleteAlbum, and the
     * negative button only closes the dialog.
     */
    internal fun deletedGalleryDialog(albumId: String) {
        AlertDialog.Builder(this)
            .setTitle("Peringatan !!")
            .setMessage("Apakah kamu yakin ingin hapus album ini ?")
            .setPositiveButton("Iya") { dialog, which ->
                deleteAlbum(albumId)
            }.setNegativeButton("Tidak") { dialog, which ->

            }.create().show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This handles the Up arrow enabled in initToolbar by finishing the activity, which
        // returns to the previous screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
