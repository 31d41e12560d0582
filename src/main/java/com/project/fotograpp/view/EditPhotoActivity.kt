/*
 * Edits an existing photo's price, caption, album and image. The photo is read from the launching
 * intent and fills the form and preview. The user's albums load into a spinner whose selection
 * sets idAlbum. A gallery or camera pick comes back through onActivityResult, where LoadImageUri
 * delivers a bitmap that replaces the preview and imageBase64. Submit checks the price and album,
 * then observes the view model's edit request, showing a SpotsDialog while loading. On success it
 * returns the photo id as the activity result. Every listener and observer is set up inside
 * initComponent, after photo, dataBinding and viewModel are assigned.
 */
package com.project.fotograpp.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.SimpleAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.appcompat.app.AppCompatActivity

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.project.fotograpp.R
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityEditPhotoBinding
import com.project.fotograpp.model.DetailPhoto
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.LoadImageUri
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.EditPhotoViewModel

import dmax.dialog.SpotsDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditPhotoActivity : AppCompatActivity() {

    private lateinit var dataBinding: ActivityEditPhotoBinding
    private lateinit var viewModel: EditPhotoViewModel

    /**
     * Set by openCamera before the camera starts and by a gallery result; the camera branch of
     * onActivityResult reads it back, so it must hold its value between those two calls.
     */
    private var imageUri: Uri? = null

    /**
     * Built in initComponent; getEditPhoto shows it on LOADING and dismisses it on SUCCESS and
     * ERROR.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Assigned in initComponent from the "INTENT_PHOTO" extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photo: DetailPhoto

    private var albums: ArrayList<ResponseMyAlbum>? = null

    /**
     * Request codes that route onActivityResult to its gallery or camera branch.
     */
    private val galleryRequest = 201
    private val cameraRequest = 301

    /**
     * Whatever this holds is sent as the image on submit: photo.image_path after setDataEditPhoto,
     * or the string ImageUtil.convert builds from a newly picked bitmap.
     */
    private var imageBase64 = ""
    /**
     * "0" is the spinner placeholder's id and the submit handler rejects it; seeded from
     * photo.album_id, then overwritten by the spinner listener.
     */
    private var idAlbum = ""
    private var nameAlbum = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
    }

    /**
     * The coroutine runs on the main thread in a scope not tied to the activity's lifecycle. Until
     * the 300 ms delay ends, photo is unassigned and no click listener or observer exists.
     */
    private fun initComponent() = CoroutineScope(Dispatchers.Main).launch {
        supportActionBar?.setTitle("Edit Foto")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Inflates the layout and returns the binding through which every later view access goes.
        dataBinding = DataBindingUtil.setContentView(this@EditPhotoActivity, R.layout.activity_edit_photo)
        viewModel = ViewModelProviders.of(this@EditPhotoActivity).get(EditPhotoViewModel::class.java)
        delay(300)
        // The !! throws when the extra is missing, which ends this coroutine before the dialog,
        // permissions, listeners and spinner are set up.
        photo = intent.extras?.getParcelable<DetailPhoto>("INTENT_PHOTO")!!

        alertDialog = SpotsDialog.Builder().setCancelable(false).setContext(this@EditPhotoActivity).build()

        // setDataEditPhoto runs first so idAlbum and imageBase64 hold the photo's current values
        // before the spinner's selection listener can change idAlbum.
        setDataEditPhoto(photo)
        setPermission()
        onClick()
        setDataSpinnerMyalbum(photo)
    }

    private fun setDataEditPhoto(photo: DetailPhoto) {
        ImageUtil.imageGlide(this, "upload", photo.image_path, dataBinding.img)
        dataBinding.edtxCaption.setText(photo.caption)
        dataBinding.edtxHarga.setText(photo.price)
        idAlbum = photo.album_id
        // Seeding with the existing path means a submit without a new pick sends image_path in the
        // foto argument.
        imageBase64 = photo.image_path
    }

    private fun onClick() {
        dataBinding.imageGallery.setOnClickListener {
            pickImagesIntent()
        }
        dataBinding.imageCamera.setOnClickListener {
            openCamera()
        }
        dataBinding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        // Checks run in order: empty price first, then the placeholder album "0"; only when both
        // pass is the request sent, reusing the user id, photo id and coordinates of the original
        // photo.
        dataBinding.btnSubmit.setOnClickListener {
            val price = dataBinding.edtxHarga.text.toString()
            val caption = dataBinding.edtxCaption.text.toString()

            if (price.isEmpty()) {
                dataBinding.edtxHarga.apply {
                    requestFocus()
                    error = "field empty"
                }
            } else if(idAlbum == "0"){
                myToast(this@EditPhotoActivity, "Kamu belum memilih album foto")
            }else{
                getEditPhoto(photo.user_id, photo.photo_id, idAlbum, price, caption, photo.longitude, photo.latitude, imageBase64)
            }
        }

    }

    private fun pickImagesIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Pilih foto"), galleryRequest)
    }

    /**
     * Inserts an empty MediaStore entry first so the camera app has a content Uri to write into;
     * the !! throws if the insert returns null.
     */
    private fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From Your Camera")
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val cam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cam.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(cam, cameraRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not RESULT_OK matches neither branch, so the preview and imageBase64
        // stay as they were.
        if (requestCode == galleryRequest && resultCode == RESULT_OK) {
            // A gallery result without a data Uri is ignored.
            if (data?.data != null) {
                imageUri = data.data

                val task: LoadImageUri = LoadImageUri(
                    imageUri!!, this,
                    object : LoadImageUri.ProgressListener {

                        override fun onStarted() {
                        }

                        override fun onCompleted(bitmap: Bitmap) {
                            alertDialog.dismiss()
                            dataBinding.img.setImageBitmap(bitmap)
                            imageBase64 = ImageUtil.convert(bitmap)
                            Log.e("AddPhotoFragmentGallery", imageBase64)
                        }

                        override fun onError(errorMessage: String?) {
                            errorMessage?.let { snackBarIconError(this@EditPhotoActivity, it) }
                        }
                    })
                // The preview and imageBase64 change only when LoadImageUri calls onCompleted;
                // onError shows a snackbar only when a message is given.
                task.execute()
            }
        } else if (requestCode == cameraRequest && resultCode == RESULT_OK) {
            // The camera wrote its picture to imageUri (EXTRA_OUTPUT in openCamera).
            val task: LoadImageUri = LoadImageUri(
                imageUri!!, this,
                object : LoadImageUri.ProgressListener {

                    override fun onStarted() {
                    }

                    // Unlike the gallery branch, this callback logs nothing and leaves alertDialog
                    // untouched.
                    override fun onCompleted(bitmap: Bitmap) {
                        dataBinding.img.setImageBitmap(bitmap)
                        imageBase64 = ImageUtil.convert(bitmap)
                    }

                    override fun onError(errorMessage: String?) {
                        errorMessage?.let { snackBarIconError(this@EditPhotoActivity, it) }
                    }
                })
            task.execute()
        }
    }

    private fun setDataSpinnerMyalbum(photo: DetailPhoto) {
        // Each SUCCESS emission rebuilds the spinner, preselecting the photo's current album.
        // toInt throws NumberFormatException if album_id is not numeric. LOADING is ignored.
        viewModel.getMyAlbum().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.filterNotNull()?.let {
                        albums?.addAll(it)
                        setSpinner(dataBinding.spinnerAlbum, it, photo.album_id.toInt())
                    }
                }
                Status.ERROR -> {
                    snackBarIconError(this@EditPhotoActivity, "Ada masalah koneksi, coba ulangi lagi")
                }
            }
        })
    }

    private fun getEditPhoto(userId: String, photo_id: String, albums_id: String, price: String, caption: String, longitude: String, latitude: String, foto: String) {
        // The observer is bound to this activity's lifecycle, and each submit that passes
        // validation makes a new request with its own observer.
        viewModel.getEditPhoto(userId, photo_id, albums_id, price, caption, longitude, latitude, foto).observe(
                this,
                object : Observer<Resource<String?>> {
                    override fun onChanged(it: Resource<String?>) {
                        when (it.status) {
                            // The loading dialog is shown for LOADING and dismissed on both SUCCESS
                            // and ERROR.
                            Status.LOADING -> alertDialog.show()
                            Status.SUCCESS -> {
                                alertDialog.dismiss()
                                it.data?.let {
                                    // The snackbar is shown first, and the 500 ms delay keeps the
                                    // screen open for that time. Then the photo id goes back under
                                    // "INTENT_PHOTO" with RESULT_OK, and finish closes the
                                    // activity.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        snackBarIconSuccess(this@EditPhotoActivity, it)
                                        delay(500)

                                        val intentResult = Intent()
                                        intentResult.putExtra("INTENT_PHOTO", photo.photo_id)
                                        setResult(Activity.RESULT_OK, intentResult)
                                        finish()
                                    }
                                }
                            }
                            Status.ERROR -> {
                                alertDialog.dismiss()
                                snackBarIconError(
                                    this@EditPhotoActivity,
                                    "Ada masalah koneksi, coba ulangi lagi"
                                )
                            }
                        }
                    }
                })
    }

    /**
     * Row 0 is always the "Pilih album" placeholder with id "0", and album rows follow in result
     * order. For result ids ["7","12"] and selectedAlbumId 12, the rows are ["0","7","12"] and
     * selectedPosition becomes 2. If selectedAlbumId is 0 or matches nothing, the placeholder stays
     * selected. If several ids match, the last one wins.
     */
    private fun setSpinner(
        spinner: AppCompatSpinner,
        result: List<ResponseMyAlbum>,
        selectedAlbumId: Int = 0
    ) {
        // An exception while building the rows or adapter is only printed, and the spinner keeps
        // its previous adapter.
        try {
            val albumRows = ArrayList<HashMap<String, String>>()

            var selectedPosition = 0

            val map = HashMap<String, String>()
            map["id"] = "0"
            map["level_name"] = "Pilih album"
            albumRows.add(map)

            val size = result.size

            for (i in 0 until size) {
                val row = HashMap<String, String>()
                row["id"] = result[i].id
                row["level_name"] = result[i].title

                albumRows.add(row)
            }

            val size2 = albumRows.size
            for (j in 0 until size2) {
                // The id is compared as a string, so an album id of "012" never matches
                // selectedAlbumId 12.
                if (selectedAlbumId != 0 && selectedAlbumId.toString() == albumRows[j]["id"]) {
                    selectedPosition = j
                }
            }

            val from = arrayOf("id", "level_name")
            val to = intArrayOf(R.id.id_spinner, R.id.nama_spinner)

            spinner.adapter = SimpleAdapter(this, albumRows, R.layout.layout_spinner, from, to)
            // The selection is applied before the listener below is attached.
            spinner.setSelection(selectedPosition, true)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Items are the HashMaps from albumRows, so the cast holds. Picking the
                    // placeholder sets idAlbum back to "0", which submit then rejects.
                    val map = parent?.adapter?.getItem(position) as HashMap<String, String>

                    // nameAlbum is written here but never read in this class.
                    idAlbum = map["id"]!!
                    nameAlbum = map["level_name"]!!
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The toolbar's up arrow behaves like the Cancel button; super is still called and its result
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    private fun setPermission() {
        // All five permissions are requested in one dialog. Only onPermissionsChecked acts,
        // toasting when any permission is denied. The single-permission callbacks from
        // PermissionListener are empty, and the !! on report throws if Dexter passes null.
        Dexter.withContext(this)
            .withPermissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ).withListener(object : MultiplePermissionsListener, PermissionListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (!report!!.areAllPermissionsGranted()) {
                        myToast(this@EditPhotoActivity, "Tolong aktifkan semua permission untuk mengupload foto")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {

                }

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {

                }

            }).check()
    }

}
