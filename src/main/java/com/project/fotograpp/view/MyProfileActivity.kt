/*
 * Builds the signed-in user's profile screen, and reloads the user's details and photo list from
 * ProfileViewModel each time the screen resumes. The user details fill the header texts, cover and
 * avatar images, and a QR code of the user id. The photos fill a three-column staggered grid, or
 * an empty view when there are none. The menu opens a gallery picker, and the picked image is
 * decoded by LoadImageUri, turned into Base64 and uploaded as avatar or cover, chosen by
 * statusPhoto. A non-cancelable SpotsDialog covers the screen from image load start until the
 * upload answers with an error or success.
 */
package com.project.fotograpp.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.project.fotograpp.R
import com.project.fotograpp.adapter.GridPhotoAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityMyProfileBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.Users
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.LoadImageUri
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.ProfileViewModel

import dmax.dialog.SpotsDialog

/**
 * The binding, preferences, view model, adapter and progress dialog are all set in onCreate, so
 * every click handler and observer that touches them can only run after it.
 */
class MyProfileActivity : AppCompatActivity() {
    lateinit var dataBinding: ActivityMyProfileBinding
    private lateinit var sessionsPreferences: SessionsPreferences
    private lateinit var viewModel: ProfileViewModel
    lateinit var profileAdapter: GridPhotoAdapter

    /**
     * Target of the next picked image, read only once the image has decoded: 1 sends it to the
     * avatar upload, and any other value, including the initial 0 and the 2 set by the cover menu
     * item, sends it to the cover upload.
     */
    private var statusPhoto = 0
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the gallery result.
     */
    private val galleryRequest = 201
    /**
     * QR code of the user id, built in setTextToBarcode and reused by the full-size dialog.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Built with setCancelable(false), so the user cannot close it; each load or upload path that
     * shows it must dismiss it itself.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var image_uri: Uri
    /**
     * Base64 form of the last picked image, produced after decoding and passed to the upload call.
     */
    private lateinit var imageBase64: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile)
        dataBinding.lifecycleOwner = this
        sessionsPreferences = SessionsPreferences(this)
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // Starts with an empty list; updateNews fills it once the photos arrive.
        profileAdapter = GridPhotoAdapter(ArrayList(), this)
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this).build()

        initToolbar()
        setOnClick()
    }

    private fun setOnClick() {
        dataBinding.txtFollowing.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MyProfileActivity, FindFriendActivity::class.java).apply {
                    // Value 1 asks FindFriendActivity for the following list, matching the label
                    // tapped; the followers label below sends 2.
                    putExtra("IDFOLLOWINGINTENT", 1)
                }
                this@MyProfileActivity.startActivity(intent)
            }
        })
        dataBinding.txtFollowers.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MyProfileActivity, FindFriendActivity::class.java).apply {
                    putExtra("IDFOLLOWINGINTENT", 2)
                }
                this@MyProfileActivity.startActivity(intent)
            }
        })
        dataBinding.btnGallery.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@MyProfileActivity, GalleryActivity::class.java).apply {
                    // Passes the stored session user id so the gallery shows this user's photos.
                    putExtra("IDUSERINTENT", sessionsPreferences.getIdUserPref)
                }
                this@MyProfileActivity.startActivity(intent)
            }
        })
        dataBinding.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showDialogImageFull()
            }
        })
    }

    private fun showDialogImageFull() {
        // The QR bitmap exists only after the user data has loaded
        if (!::bitmap.isInitialized) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_image)
        // A transparent window background leaves only the QR image visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val imageDialog: ImageView = dialog.findViewById(R.id.imageDialog)
        imageDialog.setImageBitmap(bitmap)
        dialog.show()
    }

    private fun setTextToBarcode(idUser: String) {
        val multiFormatWriter = MultiFormatWriter()
        try {
            // Encodes the id as a 200 by 200 QR bit matrix; if it throws WriterException, bitmap
            // keeps its previous value, and on a first load it stays unset so tapping the image
            // does nothing.
            val bitMatrix = multiFormatWriter.encode(idUser, BarcodeFormat.QR_CODE, 200, 200)
            val barcodeEncoder = BarcodeEncoder()
            bitmap = barcodeEncoder.createBitmap(bitMatrix)
            dataBinding.imageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so changes made in EditProfileActivity or after an
        // upload show when the user comes back.
        getUsers()
        getDataAlbum()
    }

    private fun getDataAlbum() {
        viewModel.getMyPhoto(sessionsPreferences.getIdUserPref)
            .observe(this, object : Observer<Resource<List<Photos>>> {
                override fun onChanged(resource: Resource<List<Photos>>) {
                    when (resource.status) {
                        // Only ERROR and SUCCESS change the screen; any other status is ignored.
                        Status.ERROR -> snackBarIconError(
                            this@MyProfileActivity,
                            resource.message.toString()
                        )
                        // Null data leaves the views as they are; an empty list swaps the grid for
                        // the empty view.
                        Status.SUCCESS -> if (resource.data != null) {
                            if (resource.data.size > 0) {
                                dataBinding.recycleProfile.visibility = View.VISIBLE
                                dataBinding.linearEmpty.visibility = View.GONE
                                // Three columns laid out top to bottom, with items of differing
                                // heights packed per column.
                                val manager = StaggeredGridLayoutManager(
                                    3,
                                    StaggeredGridLayoutManager.VERTICAL
                                )
                                dataBinding.recycleProfile.layoutManager = manager
                                dataBinding.recycleProfile.itemAnimator = DefaultItemAnimator()
                                dataBinding.recycleProfile.adapter = profileAdapter
                                // Replaces the adapter's content with the new list, and the click
                                // listener set next opens the tapped photo's detail using its
                                // photo_id.
                                profileAdapter.updateNews(resource.data)
                                profileAdapter.SetOnItemClick(object :
                                    GridPhotoAdapter.OnItemOnClick {
                                    override fun onItemClick(position: Int, photo: Photos) {
                                        val intent = Intent(
                                            this@MyProfileActivity,
                                            DetailPhotoUserActivity::class.java
                                        ).apply {
                                            putExtra("INTENT_PHOTO", photo.photo_id)
                                        }
                                        startActivity(intent)
                                    }
                                })
                            } else {
                                dataBinding.recycleProfile.visibility = View.GONE
                                dataBinding.linearEmpty.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun getUsers() {
        viewModel.getUsers().observe(this, object : Observer<Resource<Users>> {
            override fun onChanged(resource: Resource<Users>) {
                when (resource.status) {
                    Status.ERROR -> snackBarIconError(
                        this@MyProfileActivity,
                        resource.message.toString()
                    )
                    Status.SUCCESS -> if (resource.data != null) {
                        val data = resource.data
                        dataBinding.txtName.text =
                            "${data.first_name} ${data.last_name}"
                        // For example, a userId of "42" is shown as "ID 42".
                        dataBinding.txtId.text = "ID ${data.userId}"
                        dataBinding.txtEmail.text = data.email
                        dataBinding.txtPosting.text = "${resource.data.total_post} albums"
                        dataBinding.txtFollowers.text =
                            "${resource.data.total_followers} followers"
                        dataBinding.txtFollowing.text = "${resource.data.total_following} following"
                        // The "cover" and "avatar" strings tell ImageUtil.imageGlide which kind of
                        // image it is loading into each view.
                        ImageUtil.imageGlide(
                            this@MyProfileActivity,
                            "cover",
                            data.cover,
                            dataBinding.imageCover
                        )
                        ImageUtil.imageGlide(
                            this@MyProfileActivity,
                            "avatar",
                            data.avatar,
                            dataBinding.imageAvatar
                        )
                        // Rebuilds the QR code on each successful load, which also initialises
                        // bitmap for the full-size dialog.
                        setTextToBarcode(data.userId)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    //ToolBar
    private fun initToolbar() {
        // Installs the toolbar as the action bar, so the menu inflated below appears on it and the
        // up arrow sends android.R.id.home.
        setSupportActionBar(dataBinding.toolbar)
        supportActionBar?.title = "My Profile"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    //show menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //menu function
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen and returns to the previous one.
            android.R.id.home -> finish()
            R.id.action_change_avatar -> {
                statusPhoto = 1
                openGallery()
            }
            R.id.action_change_cover_photo -> {
                // statusPhoto is read only when the picked image finishes decoding, after this
                // method returns, so setting it after openGallery still applies to this pick.
                openGallery()
                statusPhoto = 2
            }
            R.id.action_edit -> {
                startActivity(Intent(this, EditProfileActivity::class.java))
            }
        }
        // Every item falls through to the superclass result rather than reporting it as handled
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without a URI is ignored, so no progress dialog appears and
        // statusPhoto keeps its value.
        if (requestCode == galleryRequest && resultCode == Activity.RESULT_OK && data?.data != null) {
            image_uri = data.data ?: throw NullPointerException()
            // LoadImageUri decodes the URI into a bitmap and reports start, the decoded bitmap or
            // an error through this listener once execute is called.
            LoadImageUri(image_uri, this, object : LoadImageUri.ProgressListener {
                override fun onStarted() {
                    alertDialog.show()
                }

                override fun onCompleted(bitmap: Bitmap) {
                    // The progress dialog stays shown here; the upload observers dismiss it when
                    // the server answers.
                    imageBase64 = ImageUtil.convert(bitmap)
                    if (statusPhoto == 1) {
                        // For example, after choosing the avatar item statusPhoto is 1, so the
                        // image goes to the avatar upload; after the cover item it is 2 and goes
                        // to the cover upload.
                        uploadFotoAvatar(bitmap, imageBase64)
                    } else {
                        uploadFotoCover(bitmap, imageBase64)
                    }
                }

                override fun onError(errorMessage: String?) {
                    // Decoding failed, so no upload will dismiss the dialog; it must be closed
                    // here, and the message is shown only when one was given.
                    alertDialog.dismiss()
                    errorMessage?.let {
                        snackBarIconError(
                            this@MyProfileActivity,
                            it
                        )
                    }
                }
            }).execute()
        }
    }

    private fun uploadFotoCover(bitmap: Bitmap, imageBase64: String) {
        // Each upload observes the LiveData returned for this call, with this activity as
        // lifecycle owner.
        viewModel.getUploadFotoCover(imageBase64)
            .observe(this, object : Observer<Resource<String>> {
                override fun onChanged(resource: Resource<String>) {
                    when (resource.status) {
                        // Both ERROR and SUCCESS dismiss the progress dialog; any other status
                        // leaves it shown.
                        Status.ERROR -> {
                            alertDialog.dismiss()
                            snackBarIconError(
                                this@MyProfileActivity,
                                resource.message.toString()
                            )
                        }
                        Status.SUCCESS -> {
                            alertDialog.dismiss()
                            // Shows the local bitmap at once instead of reloading the cover from
                            // the server, and the success snackbar shows the returned data as
                            // text.
                            dataBinding.imageCover.setImageBitmap(bitmap)
                            snackBarIconSuccess(
                                this@MyProfileActivity,
                                resource.data.toString()
                            )
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    private fun uploadFotoAvatar(bitmap: Bitmap, imageBase64: String) {
        // Same flow as the cover upload, but the returned message and the local bitmap go to the
        // avatar.
        viewModel.getUploadFotoAvatar(imageBase64)
            .observe(this, object : Observer<Resource<String>> {
                override fun onChanged(resource: Resource<String>) {
                    when (resource.status) {
                        Status.ERROR -> {
                            alertDialog.dismiss()
                            snackBarIconError(
                                this@MyProfileActivity,
                                resource.message.toString()
                            )
                        }
                        Status.SUCCESS -> {
                            alertDialog.dismiss()
                            dataBinding.imageAvatar.setImageBitmap(bitmap)
                            snackBarIconSuccess(
                                this@MyProfileActivity,
                                resource.data.toString()
                            )
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    //get intent open gallery for result
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, galleryRequest)
    }
}
