/*
 * Shows one album's photos in a three-column grid, using the album id, creation date and user id
 * passed in the launching intent. onCreate reads those extras and asks the view model for the
 * uploader's username. It then builds the adapter, and setData subscribes to the username and to
 * the album's photos. Tapping a photo opens ListPhotoActivity at that photo's position. A long
 * press asks for confirmation, deletes the photo through the view model and reloads the album
 * through setData.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.RecentAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityDetailAlbumBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.formatDate
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.DetailAlbumViewModel
import dmax.dialog.SpotsDialog

class DetailAlbumActivity : AppCompatActivity() {

    private lateinit var dataBinding: ActivityDetailAlbumBinding
    private lateinit var viewModel: DetailAlbumViewModel
    private lateinit var sessionsPreferences: SessionsPreferences
    private lateinit var alertDialog: AlertDialog
    private lateinit var recentAdapter: RecentAdapter
    /**
     * These three values come from the intent extras and are assigned once in onCreate, before
     * setupAdapter or setData reads them.
     */
    private lateinit var idAlbum:String
    private lateinit var createdDate:String
    private lateinit var userId:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_detail_album
        )
        viewModel = ViewModelProviders.of(this).get(DetailAlbumViewModel::class.java)
        supportActionBar?.title = "Album Foto"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sessionsPreferences = SessionsPreferences(this)
        alertDialog=SpotsDialog.Builder()
            .setCancelable(false)
            .setContext(this)
            .build()
        // Each extra must be present as a string; a missing bundle or key throws at the !! before
        // any data is shown.
        idAlbum = intent.extras!!.getString("IDALBUMINTENT")!!
        createdDate = intent.extras!!.getString("CREATEDDATEINTENT")!!
        userId = intent.extras!!.getString("USERIDINTENT")!!
        // The username request is made before setData starts observing viewModel.username, so the
        // title can change once a value arrives.
        viewModel.getUsers(userId)

        // setupAdapter must run before setData, because the photo observer writes into the
        // lateinit recentAdapter.
        setupAdapter()
        setData()
    }

    private fun setupAdapter() {
        recentAdapter = RecentAdapter( arrayListOf(), this)
        dataBinding.recyclePhoto.apply {
            layoutManager = GridLayoutManager(this@DetailAlbumActivity, 3)
            adapter = recentAdapter
        }

        // Only the album id and the tapped position are forwarded, not the Photos object, so the
        // next screen finds the photo by its index within the same album.
        recentAdapter.SetOnItemClick( object :RecentAdapter.OnItemOnClick{
            override fun onItemClick(position: Int, photo: Photos) {
                val intent = Intent(this@DetailAlbumActivity,ListPhotoActivity::class.java)
                intent.putExtra(
                    "IDALBUMINTENT"
                    ,idAlbum
                )
                intent.putExtra(
                    "POSITIONINTENT"
                    ,position
                )
                startActivity(intent)
            }

            override fun onLongItemClick(position: Int, photo: Photos) {
                // Nothing is deleted here; deletedPhoto runs only when the user taps "Iya", and
                // "Tidak" just closes the dialog.
                deletedPhotoDialog(photo.photo_id)
            }

        })
    }

    private fun deletedPhotoDialog(photoId:String){
        val dialog = AlertDialog.Builder(this)
            .setTitle("Peringatan !!")
            .setMessage("Apakah kamu yakin ingin hapus foto ?")
            .setPositiveButton("Iya") { dialogInterface, i ->
                deletedPhoto(photoId)
            }
            .setNegativeButton("Tidak") { dialogInterface, i ->

            }
            .create()
        dialog.show()
    }


    private fun deletedPhoto(photoId:String){
        alertDialog.show()
        // Each delete attaches a new observer to the LiveData returned for this photo id; LOADING
        // shows the spinner again, and both SUCCESS and ERROR dismiss it.
        viewModel.getDeleteFoto(photoId).observe(this, Observer {
            when(it.status){
                Status.LOADING->{
                    alertDialog.show()
                }
                Status.SUCCESS->{
                    alertDialog.dismiss()
                    snackBarIconSuccess(this,"Foto berhasil dihapus")
                    // Calling setData again adds fresh observers for the username and the album
                    // photos, so the list is fetched again and the deleted photo drops out of the
                    // grid.
                    setData()
                }
                Status.ERROR->{
                    alertDialog.dismiss()
                    snackBarIconError(this,it.message.toString())
                }
            }
        })
    }

    private fun setData(){
        // The toolbar title is rebuilt from the user's username and the album's formatted
        // creation date each time the username value emits.
        viewModel.username.observe(this, Observer {
            supportActionBar?.title = "Uploaded by @${it} ${createdDate.formatDate()}"
        })
        // The bar is shown before the request, which is why the LOADING branch below has nothing
        // to do.
        dataBinding.progressBar.visibility = View.VISIBLE
        viewModel.getPhotosAlbum(idAlbum).observe(this, Observer {
            when(it.status){
                Status.LOADING->{

                }
                Status.SUCCESS->{
                    // A SUCCESS with null data leaves the progress bar visible and the grid
                    // unchanged. Otherwise each photo is watermarked when its user_id differs from
                    // the logged-in id, so the user's own photos stay unmarked.
                    if(it.data!=null){
                        it.data?.forEach {photo->
                            photo.watermark = sessionsPreferences.getIdUserPref != photo.user_id
                        }
                        dataBinding.progressBar.visibility = View.GONE
                        recentAdapter.updateNews(it.data!!)
                    }

                }
                Status.ERROR->{
                    snackBarIconError(this,it.message.toString())
                    dataBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Finishing on the Up arrow still falls through to the superclass, and its result is
            // returned.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
