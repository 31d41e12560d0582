/*
 * Shows one photo's detail screen. It reads a photo id from the launching intent, waits half a
 * second, loads the photo through DetailPhotoUserViewModel, fills the views and then starts
 * follow-up lookups for the uploader name, like, follow, bookmark and comment count. Each button
 * calls a view model method that returns LiveData observed against this activity; a SUCCESS result
 * changes the icon or text and the flag (like, fav, or the follow button's own text) that decides
 * what the next tap does. Cart actions go through CartViewModel, and the options menu offers cart,
 * report and, for the photo's own uploader, delete. A successful edit reloads the photo and makes
 * back navigation return it to the caller; `photo` is set only in getDetailPhoto's success branch,
 * so most click handlers first check that it is initialized.
 */
package com.project.fotograpp.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityDetailPhotoUserBinding
import com.project.fotograpp.databinding.DialogSavePhotoBinding
import com.project.fotograpp.model.DetailPhoto
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.formatDate
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.CartViewModel
import com.project.fotograpp.viewmodel.DetailPhotoUserViewModel

import dmax.dialog.SpotsDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailPhotoUserActivity : AppCompatActivity() {
    /**
     * Request code passed to requestPermissions when storage permissions are missing.
     */
    private val PERMISSION_CODE = 1000
    /**
     * Request code given to startActivityForResult for EditPhotoActivity and matched again in
     * onActivityResult.
     */
    private val CODE_EDIT_PHOTO = 121
    /**
     * Becomes true once an edit returns RESULT_OK; onBackPressed then hands the reloaded photo
     * back with RESULT_OK instead of the default back behaviour.
     */
    private var isFromEditPhoto = false
    /**
     * Taken from the INTENT_PHOTO extra in onCreate; the !! there throws if the extra is absent,
     * so the caller must always supply it.
     */
    private lateinit var photoID: String
    /**
     * Copied from the loaded photo's idEncrypt; the report request is keyed by this value rather
     * than by photo_id.
     */
    private lateinit var photoIDEncrypt: String
    private lateinit var shareLinkPhoto: String
    private lateinit var dialogSaveBinding: DialogSavePhotoBinding
    private lateinit var dataBinding: ActivityDetailPhotoUserBinding
    private lateinit var viewModel: DetailPhotoUserViewModel
    private lateinit var cartViewModel: CartViewModel
    private lateinit var menu: Menu
    private lateinit var sessionsPreferences: SessionsPreferences
    lateinit var bitmap: Bitmap
    lateinit var alertDialog: AlertDialog
    lateinit var photo: DetailPhoto
    lateinit var badgeCart: TextView
    /**
     * Size of the latest cart list, or 0 when the list is null.
     */
    var cart = 0
    var menuItem: MenuItem? = null
    /**
     * Whether the current user has liked the photo. checkLike and addLikePhoto set it true on
     * SUCCESS, and deleteLike sets it false, so the heart button's next tap removes or adds a
     * like.
     */
    private var like = false
    /**
     * Bookmark state, used the same way: checkFav and addFav set it true, deleteFav sets it false,
     * and the bookmark button picks deleteFav or addFav from it.
     */
    private var fav = false

    companion object {
        /**
         * One key with three uses: onCreate reads the photo id string under it, the edit flow
         * sends and returns a whole DetailPhoto under it, and CommentActivity receives the
         * encrypted id under it.
         */
        const val INTENT_PHOTO = "INTENT_PHOTO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView and only blanks the title; setTextPhoto later replaces it
        // with the uploader line.
        toolbar()

        sessionsPreferences = SessionsPreferences(this)

        // Non-cancelable progress dialog, shown while a delete request runs so the user cannot
        // leave it mid-request.
        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this).build()

        photoID = intent.extras?.getString("INTENT_PHOTO")!!

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_photo_user)
        viewModel = ViewModelProviders.of(this).get(DetailPhotoUserViewModel::class.java)
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)

        // The coroutine runs on the main dispatcher, so getDetailPhoto registers its LiveData
        // observer on the main thread, as observe requires. The photo request starts 500 ms after
        // onCreate.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            getDetailPhoto(photoID)
        }

        // Starts the banner ad independently of the photo load.
        initAdd()

        // Until getDetailPhoto has set `photo`, a tap on the buttons below does nothing.
        dataBinding.imagBtnFav.setOnClickListener {
            if (!::photo.isInitialized) return@setOnClickListener
            // The request is sent first, then addLikePhoto or deleteLike observes the view model's
            // matching LiveData to switch the icon and the like flag once the result arrives.
            if (like) {
                viewModel.getDeleteLike(photo.photo_id)
                deleteLike()
            } else {
                viewModel.getAddLike(photo.photo_id)
                addLikePhoto()
            }
        }

        dataBinding.imgBtnBookmark.setOnClickListener {
            if (!::photo.isInitialized) return@setOnClickListener
            if (fav) deleteFav() else addFav()
        }

        dataBinding.btnFollow.setOnClickListener {
            if (!::photo.isInitialized) return@setOnClickListener
            // The button text doubles as follow state: checkFollow and addFollow set it to
            // "UNFOLLOW", deleteFollow sets it back to "FOLLOW".
            if (dataBinding.btnFollow.text.equals("FOLLOW")) addFollow() else deleteFollow()
        }

        dataBinding.txtName.setOnClickListener {
            if (!::photo.isInitialized) return@setOnClickListener
            Log.d("DetailPhoto", "Id User ${photo.user_id}")
            val intent = Intent(this, UserProfileActivity::class.java)
            intent.putExtra("IDUSERINTENT", photo.user_id)
            startActivity(intent)
        }

        // false only adds to the cart; the buy-now button passes true, which also opens
        // ShoppingCartActivity after the add succeeds.
        dataBinding.btnKeranjang.setOnClickListener { if (::photo.isInitialized) addDataCart(false) }

        dataBinding.btnBeliLansung.setOnClickListener { if (::photo.isInitialized) addDataCart(true) }

        dataBinding.imgBtnShare.setOnClickListener { if (::photo.isInitialized) shareLink() }

        dataBinding.imgBtnEdit.setOnClickListener {
            val intent = Intent(this, EditPhotoActivity::class.java)
            // Sends the whole DetailPhoto; onActivityResult handles the reply under
            // CODE_EDIT_PHOTO.
            intent.putExtra(INTENT_PHOTO, photo)
            startActivityForResult(intent, CODE_EDIT_PHOTO)
        }

        dataBinding.txtComments.setOnClickListener {
            if (!::photo.isInitialized) return@setOnClickListener
            val intent = Intent(this, CommentActivity::class.java)
            // CommentActivity gets the encrypted id string, not the photo object.
            intent.putExtra(INTENT_PHOTO, photo.idEncrypt)
            startActivity(intent)
        }
    }

    private fun shareLink() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Fotograpp")
        intent.putExtra(Intent.EXTRA_TEXT, "app://www.${shareLinkPhoto.replace("https", "").replace("://", "")}")
        startActivity(Intent.createChooser(intent, "Choose one"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the edit returned RESULT_OK with a non-null data intent. The reload
        // uses the original photoID from the launching intent.
        if (requestCode == CODE_EDIT_PHOTO && resultCode == Activity.RESULT_OK) if (data != null) {
            getDetailPhoto(photoID)
            isFromEditPhoto = true
        }
    }

    private fun getDetailPhoto(fotoID: String) {
        // Each call adds another observer to the LiveData the view model returns, and all results
        // are applied to this activity's views.
        viewModel.getDetaiLPhoto(fotoID).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data changes nothing, so `photo` stays as it was.
                    it.data?.let { photo ->
                        this.photo = photo
                        this.photoIDEncrypt = photo.idEncrypt
                        this.shareLinkPhoto = photo.urlShare
                        setTextPhoto(photo)
                        // These two calls only trigger requests. Their results arrive through
                        // viewModel.username, observed in setTextPhoto, and
                        // viewModel.checkLikePhoto, observed in checkLike.
                        viewModel.getUsers(photo.user_id)
                        viewModel.getCheckLike(photo.photo_id)

                        // For the uploader, the follow button is hidden and the edit button shown.
                        // For anyone else, only the edit button is hidden and the follow button
                        // keeps its current visibility.
                        if (photo.user_id.equals(sessionsPreferences.getIdUserPref)) {
                            dataBinding.btnFollow.visibility = View.GONE
                            dataBinding.imgBtnEdit.visibility = View.VISIBLE
                        } else {
                            dataBinding.imgBtnEdit.visibility = View.GONE
                        }

                        checkLike(photo)
                        checkFollow(photo)
                        checkFav(photo, menu)
                        checkDeletedPhoto(photo)

                        // The comment count is fetched by the encrypted id, like the report
                        // request.
                        getCommentPhoto(photo.idEncrypt)
                        Log.d(DetailPhotoUserActivity::class.java.simpleName, "Photo Id ${photo.photo_id}")
                        Log.d(DetailPhotoUserActivity::class.java.simpleName, "User Id ${sessionsPreferences.getIdUserPref}")
                        Log.d(DetailPhotoUserActivity::class.java.simpleName, "Encrypt Id ${photo.idEncrypt}")
                    }
                }
                Status.ERROR -> {
                    // On error only a snackbar is shown; on a first load `photo` stays
                    // uninitialized, so the guarded buttons keep doing nothing.
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    private fun getCommentPhoto(id_foto: String) {
        viewModel.getCommentPhoto(id_foto, sessionsPreferences.getIdUserPref).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.apply {
                        // The label shows the list size, e.g. 3 entries give "View 3 comments" and
                        // an empty list gives "View 0 comments".
                        dataBinding.txtComments.text = "View ${this.size} comments"
                        Log.d(DetailPhotoUserActivity::class.java.simpleName, this.size.toString())
                    }
                }
                Status.ERROR -> Log.d(DetailPhotoUserActivity::class.java.simpleName, it.message.toString())
            }
        })
    }

    private fun getAddReportPhoto(reason: String, progress: ProgressBar, dialog: Dialog) {
        // Sends the encrypted photo id, the current user's id and the reason. SUCCESS hides the
        // progress bar and closes the dialog; ERROR hides it but leaves the dialog open with a
        // snackbar, so the user can submit again.
        viewModel.getAddReportPhoto(photoIDEncrypt, sessionsPreferences.getIdUserPref, reason)
                .observe(this, Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            progress.visibility = View.GONE
                            dialog.dismiss()
                        }
                        Status.ERROR -> {
                            progress.visibility = View.GONE
                            snackBarIconError(this, it.message.toString())
                        }
                    }
                })
    }

    private fun addDataCart(beliLansung: Boolean) {
        // Adds the photo by photo_id. SUCCESS registers a cart observer and reads the message
        // through it.data!!, which throws if a success arrives without data.
        cartViewModel.getAddCart(photo.photo_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    cartViewModel.cart.observe(this, SetDataCartObserver(this))
                    snackBarIconSuccess(this, it.data!!.message.toString())
                    if (beliLansung) {
                        val intent = Intent(this, ShoppingCartActivity::class.java)
                        startActivity(intent)
                    }
                }
                Status.ERROR -> {
                    myToast(this, it.message.toString())
                }
            }
        })
    }

    private fun initAdd() {
        // Mobile Ads is initialized with an empty completion callback, and the banner request is
        // issued right away rather than in that callback.
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        dataBinding.adView.loadAd(adRequest)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail_photo, menu)

        // Stored for checkFav and checkDeletedPhoto, which read this field when the photo result
        // arrives.
        this.menu = menu!!

        menuItem = menu.findItem(R.id.actionCart)
        cartViewModel.cart.observe(this, SetDataCartObserver(this))

        val deleted = menu.findItem(R.id.actionDeleted)
        val report = menu.findItem(R.id.actionReport)
        // The delete entry starts hidden and report visible; checkDeletedPhoto later shows delete
        // only when the current user uploaded the photo.
        deleted.isVisible = false
        report.isVisible = true

        return super.onCreateOptionsMenu(menu)
    }

    private fun toolbar() {
        // Left empty until the uploader's username arrives in setTextPhoto.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setTextPhoto(photo: DetailPhoto) {
        // Raises rltvLogo above its sibling views so the photo does not cover it.
        dataBinding.rltvLogo.bringToFront()
        // Each emission of username rewrites both the name line and the toolbar title as "Uploaded
        // by @<username>" followed by create_date run through formatDate.
        viewModel.username.observe(this, Observer {
            dataBinding.txtName.text = "Uploaded by @$it ${photo.create_date.formatDate()}"
            supportActionBar?.title = "Uploaded by @$it ${photo.create_date.formatDate()}"
        })
        // Loads image_path into imgDetail through ImageUtil with the "upload" argument.
        ImageUtil.imageGlide(this, "upload", photo.image_path, dataBinding.imgDetail)

        // A caption equal to the text "null" is shown as " - "; any other value, including an
        // empty string, is shown as is.
        if (photo.caption.equals("null")) dataBinding.txtCaption.text = " - " else dataBinding.txtCaption.text = photo.caption

        // A price that is null, the text "null" or empty shows " - ". Otherwise it is prefixed,
        // e.g. "50000" shows "Rp. 50000".
        if (photo.price.equals("null") || photo.price.equals(null) || photo.price.equals("")) {
            dataBinding.txtPrice.text = " - "
        } else {
            dataBinding.txtPrice.text = "Rp. ${photo.price}"

        }
    }

    private fun checkDeletedPhoto(photo: DetailPhoto) {
        val deleted = menu.findItem(R.id.actionDeleted)
        // The delete menu item is visible only when the stored user id equals the photo's user_id.
        deleted.isVisible = sessionsPreferences.getIdUserPref.equals(photo.user_id)
    }

    private fun checkLike(photo: DetailPhoto) {
        // Observes the result of getCheckLike, started in getDetailPhoto. SUCCESS means the user
        // has liked the photo; ERROR leaves the outline icon and like = false.
        viewModel.checkLikePhoto.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.imagBtnFav.setImageResource(R.drawable.ic_favorite_red_24dp)
                    like = true
                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun checkFollow(photo: DetailPhoto) {
        // A SUCCESS result is read as "already following"; ERROR keeps the button in its FOLLOW
        // state.
        viewModel.getCheckFollows(photo.user_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_accent)
                    dataBinding.btnFollow.text = "UNFOLLOW"
                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun addFollow() {
        viewModel.getAddFollows(photo.user_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_accent)
                    dataBinding.btnFollow.text = "UNFOLLOW"
                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun deleteFollow() {
        viewModel.getDeleteFollows(photo.user_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.btnFollow.setBackgroundResource(R.drawable.btn_follow_primary)
                    dataBinding.btnFollow.text = "FOLLOW"
                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun deletedPhoto() {
        // The progress dialog is dismissed on both outcomes. On success the activity finishes
        // without setting a result.
        alertDialog.show()
        viewModel.getDeleteFoto(photo.photo_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    alertDialog.dismiss()
                    finish()
                }
                Status.ERROR -> {
                    alertDialog.dismiss()
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    private fun addLikePhoto() {
        // Observes likePhoto, filled by the getAddLike call made just before in the heart button's
        // handler.
        viewModel.likePhoto.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.imagBtnFav.setImageResource(R.drawable.ic_favorite_red_24dp)
                    like = true
                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun deleteLike() {
        // Observes deleteLike, filled by getDeleteLike. On error the red icon and like = true
        // remain, and a snackbar is shown.
        viewModel.deleteLike.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.imagBtnFav.setImageResource(R.drawable.ic_favorite_border_black_24dp)
                    like = false
                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    private fun deleteFav() {
        // On error the bookmark icon and fav = true stay unchanged, so the next tap tries
        // deleteFav again.
        viewModel.getDeleteFav(photo.photo_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.imgBtnBookmark.setImageResource(R.drawable.ic_bookmark_border_grey)
                    fav = false
                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    private fun addFav() {
        viewModel.getAddFav(photo.photo_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dataBinding.imgBtnBookmark.setImageResource(R.drawable.ic_bookmark_red_24dp)
                    fav = true
                }
                Status.ERROR -> {
                    snackBarIconError(this, it.message.toString())
                }
            }
        })
    }

    private fun checkFav(photo: DetailPhoto, menu: Menu) {
        // SUCCESS means the photo is already bookmarked; ERROR leaves fav = false and the default
        // icon.
        viewModel.getCheckFav(photo.photo_id).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    fav = true
                    dataBinding.imgBtnBookmark.setImageResource(R.drawable.ic_bookmark_red_24dp)
                }
                Status.ERROR -> {
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so the edit result path runs. Report opens only after
        // the photo has loaded, because the report request needs photoIDEncrypt.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.actionCart) {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        } else if (item.itemId == R.id.actionDeleted) {
            deletedPhotoDialog()
        } else if (item.itemId == R.id.actionReport && ::photo.isInitialized) {
            showDialogAddReport()
        }
        // Every branch falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    private fun deletedPhotoDialog() {
        // Confirmation before deletion: the positive button runs deletedPhoto and the negative
        // button only dismisses the dialog.
        AlertDialog.Builder(this)
                .setTitle("Peringatan !!")
                .setMessage("Apakah kamu yakin ingin hapus foto ?")
                .setPositiveButton("Iya") { _, _ -> deletedPhoto() }
                .setNegativeButton(
                        "Tidak") { dialogInterface, _ -> dialogInterface.dismiss() }
                .create().show()
    }

    private fun shareImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        PERMISSION_CODE)
            } else {
                val request = Glide.with(this).asBitmap()
                request.load(photo.image_path).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/*"

                        intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(resource, this@DetailPhotoUserActivity))
                        startActivity(Intent.createChooser(intent, "Share Image"))
                    }
                })
            }
        }
    }

    private fun dialogSave() {
        val dialog = BottomSheetDialog(this)
        dialogSaveBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_save_photo, null, false)
        dialog.setContentView(dialogSaveBinding.root)
        dialogSaveBinding.LinearDownload.setOnClickListener { }
        dialogSaveBinding.linearCopyLink.setOnClickListener {
            val text = "http://api.photoshare.example/json/images/upload/${photo.image_path}"
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(applicationContext, "Text Copied", Toast.LENGTH_SHORT).show()
        }

        dialogSaveBinding.imgClosed.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun downloadImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        PERMISSION_CODE)
            } else {
                if (sessionsPreferences.getIdUserPref.equals(photo.user_id)) {
                    alertDialog.show()
                    downloadImageUrl()
                } else {
                    alertDialog.show()
                    Handler().postDelayed({
                        viewModel.getDownloadPhoto(photo.photo_id, photo.user_id)
                    }, 2000)
                    var loop = 1
                    viewModel.downloadPhoto.observe(this, Observer {
                        when (it.status) {
                            Status.SUCCESS -> {
                                downloadImageUrl()
                                finish()
                            }
                            Status.ERROR -> {
                                alertDialog.dismiss()
                                if (loop == 1) {
                                    loop++
                                    myToast(this, it.message.toString())
                                }
                                Log.e("DETAILPHOTO", it.message.toString())
                            }
                        }
                    })
                }
            }
        }
    }

    private fun downloadImageUrl() {
        val downloadUrl = "http://api.photoshare.example/json/images/upload/" + photo.image_path
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("Images ${System.currentTimeMillis()}")
        request.setDescription("The file is downloading...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "Images ${System.currentTimeMillis()}")
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        myToast(this, "The file is downloading...")
        alertDialog.dismiss()
    }

    private fun setDataCart() {
        cartViewModel.cart.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    cart = it.data?.size ?: 0
                    // badgeCart is assigned only in setDataCart(menuItem) once the cart action
                    // view exists; until then there is no badge to write.
                    if (::badgeCart.isInitialized) badgeCart.text = cart.toString()
                }
            }
        })
    }

    private fun setDataCart(menuItem: MenuItem?) {
        cartViewModel.cart.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    cart = it.data?.size ?: 0
                    // the badge lives in the cart menu item's action view
                    val actionView = menuItem?.actionView ?: return@Observer
                    badgeCart = actionView.findViewById(R.id.cart_badge)
                    badgeCart.text = cart.toString()
                }
            }
        })
    }

    private fun showDialogAddReport() {
        // Builds the report dialog from dialog_add_report with no title and cancelable by touch or
        // back.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_add_report)
        dialog.setCancelable(true)
        // The window attributes are copied and set to wrap content, then applied after
        // dialog.show().
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        val btnSubmit = dialog.findViewById<RelativeLayout>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btnCancel)
        val edtxTitle = dialog.findViewById<TextInputEditText>(R.id.edtxMessage)
        val linearButton = dialog.findViewById<LinearLayout>(R.id.linearButton)
        val progress = dialog.findViewById<ProgressBar>(R.id.progressBar)

        btnSubmit.setOnClickListener {
            // The reason is trimmed before sending; an empty reason is sent as an empty string.
            val message = edtxTitle.text.toString().trim()
            getAddReportPhoto(message, progress, dialog)
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.window!!.attributes = layoutParams
    }

    //get acces to local uri
    fun getLocalBitmapUri(bmp: Bitmap, context: Context): Uri? {
        // Writes the bitmap as a PNG into the app's external Pictures directory under a
        // time-stamped name such as "my_images1700000000000.png", then returns a content Uri from
        // FileProvider with the "com.project.fotograpp.fileprovider" authority. PNG is lossless,
        // so the quality value of 90 has no effect.
        var bmpUri: Uri? = null
        try {
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_images" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.close()

            bmpUri = FileProvider.getUriForFile(context, "com.project.fotograpp.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }

    override fun onBackPressed() {
        // After an edit, the reloaded photo is returned to the caller with RESULT_OK and the
        // activity finishes. Otherwise the default back behaviour applies.
        if (isFromEditPhoto) {
            val intent = Intent()
            intent.putExtra(INTENT_PHOTO, photo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else super.onBackPressed()
    }
}
