/*
 * Shows a user's profile screen, keyed by the user id passed in the launching intent. onCreate
 * asks ProfileViewModel for the user's details, photo list and follow state. Each request returns
 * LiveData of Resource values, observed against this activity's lifecycle, and LOADING is ignored
 * everywhere. User details fill the header text, load the cover and avatar images, and produce a
 * QR code that is kept in the bitmap field and shown in imageView. The follow button picks between
 * the follow and unfollow calls by reading its own label, which the follow observers rewrite on
 * success.
 */
package com.project.fotograpp.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.project.fotograpp.R
import com.project.fotograpp.adapter.GridPhotoAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityUserProfileBinding
import com.project.fotograpp.model.Photos
import com.project.fotograpp.model.ResponseAddFollow
import com.project.fotograpp.model.Users
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.ProfileViewModel
import dmax.dialog.SpotsDialog

class UserProfileActivity : AppCompatActivity() {

    /**
     * Copied onto every photo's watermark flag before the list reaches the adapter; onCreate
     * assigns false on both branches, so each photo currently gets false.
     */
    private var watermarkPhoto : Boolean = false
    /**
     * Read once in onCreate from the "IDUSERINTENT" extra, then passed to every view model call
     * and to every activity this screen starts.
     */
    private lateinit var idUser : String
    private var statusPhoto : Int = 0

    private var imageUri : Uri? = null
    /**
     * Assigned only by setTextToBarcode; reading an unassigned lateinit throws, which is why
     * showDialogImageFull checks isInitialized first.
     */
    private lateinit var bitmap: Bitmap
    private var imageBase64: String? = null
    private val galleryRequest = 201

    private lateinit var alertDialog: AlertDialog
    private lateinit var sessionPreferences: SessionsPreferences
    private lateinit var viewModel : ProfileViewModel
    lateinit var dataBinding: ActivityUserProfileBinding
    lateinit var profileAdapter : GridPhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_user_profile)
        dataBinding.lifecycleOwner = this
        // Both !! throw if the activity is started without extras or without this key, so every
        // caller must put the user id under "IDUSERINTENT".
        idUser = intent.extras!!.getString("IDUSERINTENT")!!
        sessionPreferences = SessionsPreferences(this)
        // The provider scopes the view model to this activity, so the same instance is returned
        // after a configuration change.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // The adapter starts with an empty list and is filled only when getDataAlbum receives a
        // successful result.
        profileAdapter = GridPhotoAdapter(ArrayList(), this)
        alertDialog = SpotsDialog.Builder()
            .setCancelable(false).setContext(this).build()
        // The follow button is hidden on the signed-in user's own profile
        if (sessionPreferences.getIdUserPref == idUser){
            dataBinding.btnFollow.visibility = View.GONE
            watermarkPhoto = false
        }
        else{
            dataBinding.btnFollow.visibility = View.VISIBLE
            watermarkPhoto = false
        }
        // The four requests are started one after another and their results arrive independently.
        // Until checkFollow succeeds, the follow button keeps the label set by the layout.
        initToolbar()
        getUsers()
        getDataAlbum()
        setOnClick()
        checkFollow()
    }

    private fun setOnClick() {
        dataBinding.btnGallery.setOnClickListener {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra("IDUSERINTENT", idUser)
            startActivity(intent)
        }

        dataBinding.btnFollow.setOnClickListener {
            // The label is the only follow state this screen keeps: exactly "FOLLOW" calls
            // addFollow, and any other text calls deleteFollow. Each tap registers a fresh
            // observer on the LiveData the view model returns.
            if (dataBinding.btnFollow.text == "FOLLOW"){
                addFollow()
            }else{deleteFollow()}
        }

        dataBinding.imageView.setOnClickListener {
            showDialogImageFull()
        }

        dataBinding.txtFollowing.setOnClickListener {
            val intent = Intent(this, FollowerUserActivity::class.java)
            intent.putExtra("IDUSERINTENT", idUser)
            intent.putExtra("NAMEFOLLOW", "FOLLOWING")
            startActivity(intent)
        }

        dataBinding.txtFollowers.setOnClickListener {
            val intent = Intent(this, FollowerUserActivity::class.java)
            intent.putExtra("IDUSERINTENT", idUser)
            intent.putExtra("NAMEFOLLOW", "FOLLOWER")
            startActivity(intent)
        }
    }

    private fun getDataAlbum() {
        viewModel.getMyPhoto(idUser).observe(this, object : Observer<Resource<List<Photos>>> {
            override fun onChanged(data: Resource<List<Photos>>) {
                when (data.status) {
                    Status.LOADING -> {

                    }
                    Status.SUCCESS -> {
                        data.data?.let {
                            // A non-empty list shows the grid and hides the empty placeholder; an
                            // empty list does the reverse. For example, 0 photos leaves
                            // linearEmpty visible and the adapter untouched.
                            if (data.data!!.isNotEmpty()) {
                                dataBinding.recycleProfile.visibility = View.VISIBLE
                                dataBinding.linearEmpty.visibility = View.GONE
                                // The flag is written into the Photos objects themselves before
                                // they are handed to the adapter.
                                for (photo in data.data!!){
                                        photo.watermark = watermarkPhoto
                                }
                                profileAdapter.updateNews(data.data!!)
                                dataBinding.recycleProfile.apply {
                                    // A three-column grid; the layout manager and adapter are set
                                    // again on every successful emission.
                                    layoutManager = GridLayoutManager(context, 3)
                                    setAdapter(profileAdapter)
                                }
                            } else {
                                dataBinding.recycleProfile.visibility = View.GONE
                                dataBinding.linearEmpty.visibility = View.VISIBLE
                            }
                            // Set on every success, including an empty list. A tapped item opens
                            // DetailPhotoUserActivity with that photo's id under "INTENT_PHOTO".
                            profileAdapter.SetOnItemClick(object : GridPhotoAdapter.OnItemOnClick {
                                override fun onItemClick(position: Int, photo: Photos) {
                                    val intent = Intent(
                                        this@UserProfileActivity,
                                        DetailPhotoUserActivity::class.java
                                    )
                                    intent.putExtra("INTENT_PHOTO", photo.photo_id)
                                    startActivity(intent)
                                }

                            })

                        }
                    }
                    Status.ERROR -> {
                        // The message goes through toString, so a null message is shown as the
                        // text "null".
                        snackBarIconError(this@UserProfileActivity, data.message.toString())
                    }
                }
            }
        })
    }

    private fun getUsers() {
        viewModel.getUsers(idUser).observe(this, object : Observer<Resource<Users>> {
            override fun onChanged(data: Resource<Users>) {
                when (data.status) {
                    Status.LOADING -> {

                    }
                    Status.SUCCESS -> {
                        data.data?.let {
                            val users = data.data!!
                            // Header strings come from templates; for example, total_post 4 shows
                            // "4 albums" and total_followers 12 shows "12 followers".
                            dataBinding.txtName.text = "${users.first_name} ${users.last_name}"
                            dataBinding.txtId.text = "ID ${users.userId}"
                            dataBinding.txtEmail.text = users.email
                            dataBinding.txtPosting.text = "${data.data!!.total_post} albums"
                            dataBinding.txtFollowers.text =
                                "${data.data!!.total_followers} followers"
                            dataBinding.txtFollowing.text =
                                "${data.data!!.total_following} following"

                            val urlCover = users.cover
                            // The string argument tells ImageUtil which kind of image it is
                            // loading; avatar below uses "avatar".
                            ImageUtil.imageGlide(
                                this@UserProfileActivity,
                                "cover",
                                urlCover,
                                dataBinding.imageCover
                            )

                            val urlAvatar = users.avatar
                            ImageUtil.imageGlide(
                                this@UserProfileActivity,
                                "avatar",
                                urlAvatar,
                                dataBinding.imageAvatar
                            )

                            // The QR code encodes the userId from the response rather than the id
                            // taken from the intent.
                            setTextToBarcode(users.userId)
                        }
                    }
                    Status.ERROR -> {
                        snackBarIconError(this@UserProfileActivity, data.message.toString())
                    }
                }
            }
        })
    }

    private fun checkFollow() {
        viewModel.getCheckFollows(idUser).observe(this, object : Observer<Resource<ResponseAddFollow>>{
            override fun onChanged(res: Resource<ResponseAddFollow>) {
                when(res.status){
                    Status.LOADING ->{

                    }

                    // Only a successful check changes the button, to the accent background and
                    // "UNFOLLOW"; an error leaves the label unchanged.
                    Status.SUCCESS ->{
                        dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_accent)
                        dataBinding.btnFollow.text = "UNFOLLOW"
                    }

                    Status.ERROR ->{

                    }
                }
            }
        })
    }

    private fun addFollow() {
        viewModel.getAddFollows(idUser).observe(this, object : Observer<Resource<ResponseAddFollow>>{
            override fun onChanged(data: Resource<ResponseAddFollow>) {
                when(data.status){
                    Status.LOADING ->{

                    }

                    Status.SUCCESS ->{
                        // Gives the same look as a successful check, so the next tap goes to
                        // deleteFollow.
                        dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_accent)
                        dataBinding.btnFollow.text = "UNFOLLOW"
                    }
                    // On error the label stays "FOLLOW", so the next tap calls addFollow again.
                    Status.ERROR ->{

                    }
                }
            }
        })
    }

    private fun deleteFollow() {
        viewModel.getDeleteFollows(idUser).observe(this, object : Observer<Resource<ResponseAddFollow>>{
            override fun onChanged(data: Resource<ResponseAddFollow>) {
                when(data.status){
                    Status.LOADING ->{

                    }

                    Status.SUCCESS ->{
                        // Restores the primary background and "FOLLOW", so the next tap goes to
                        // addFollow; on error the label stays and the next tap repeats the delete.
                        dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_primary)
                        dataBinding.btnFollow.text = "FOLLOW"
                    }
                    Status.ERROR ->{

                    }
                }
            }
        })
    }

    private fun showDialogImageFull() {
        // The QR bitmap exists only after the user data has loaded
        if (!::bitmap.isInitialized) return
        val dialog = Dialog(this)
        // The title bar is removed and the window background made transparent, so only the image
        // from dialog_image shows; setCancelable lets the back key dismiss it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_image)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        val imageFull = dialog.findViewById<ImageView>(R.id.imageDialog)

        // Shows the same QR bitmap that setTextToBarcode put into imageView.
        imageFull.setImageBitmap(bitmap)

        dialog.show()
    }

    private fun setTextToBarcode(idUser : String) {
        val multiFormatWriter = MultiFormatWriter()
        try {
            // Encodes the id as a 200 by 200 QR matrix. If encoding throws WriterException, bitmap
            // keeps any earlier value or stays unassigned, and imageView is not updated.
            val bitMatrix = multiFormatWriter.encode(idUser, BarcodeFormat.QR_CODE, 200, 200)
            val barcodeEncoder = BarcodeEncoder()
            bitmap = barcodeEncoder.createBitmap(bitMatrix)
            dataBinding.imageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(dataBinding.toolbar)
        // An empty title leaves the toolbar showing only the up arrow enabled on the next line.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this activity; the result from super is still returned for every
        // item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
