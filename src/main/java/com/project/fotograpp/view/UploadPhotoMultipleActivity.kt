/*
 * Collects several photos from the gallery or the camera into a list, lets the user give each one
 * a price, caption and album in an edit dialog, and uploads the whole list in one request through
 * AddPhotoViewModel. Adding starts with a permission check. That check opens the source dialog and
 * also starts a location lookup, whose coordinates are stamped on each new photo. Images are
 * decoded and converted on the IO dispatcher and then handed on Main to ListPhotoUploadAdapter,
 * which owns the pending list; checkText keeps the empty-state text in step with that list. Albums
 * load once at start into the albums field, feed every edit dialog spinner, and are reloaded after
 * a new album is created.
 */
package com.project.fotograpp.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputEditText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ListPhotoUploadAdapter
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.ListPhoto
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.model.UploadPhoto
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.hideKeyboard
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.AddPhotoViewModel

import dmax.dialog.SpotsDialog

import java.io.FileNotFoundException

import kotlinx.android.synthetic.main.activity_upload_photo_multiple.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadPhotoMultipleActivity : AppCompatActivity() {

    /**
     * A non-cancellable SpotsDialog that is shown while albums load or the upload runs, and
     * dismissed when either one reports a result.
     */
    private lateinit var alertDialog: AlertDialog
    internal lateinit var viewModel: AddPhotoViewModel
    private var imageUri: Uri? = null
    private val galleryRequest = 201
    private val cameraRequest = 301
    /**
     * Holds the pending photos; uploadPhoto and checkText read them through getAllData, and the
     * edit dialog writes back through editDataPhoto.
     */
    internal val adapterList = ListPhotoUploadAdapter(ArrayList(), this)
    /**
     * The most recently built edit dialog; setDataAlbumWhenAddAlbumSuccess finds its spinner
     * through this field.
     */
    private var dialogEditFoto: Dialog? = null
    /**
     * Written by whichever album spinner fired last; "0" is the prompt entry and is refused when
     * the edit dialog is submitted.
     */
    internal var idAlbum = "0"
    internal var nameAlbum = ""
    /**
     * The cached album list. It is filled on the first load and refilled after an album is added,
     * and each edit dialog builds its spinner from it.
     */
    private var albums: ArrayList<ResponseMyAlbum>? = null
    private var position = 0
    //this variable for seve images
    private var images: ArrayList<ListPhoto>? = null
    private lateinit var fusedLocationCliendt: FusedLocationProviderClient
    /**
     * Coordinates kept as strings, written by getLocation or locationCallback and read whenever a
     * new photo is built.
     */
    internal var latitude = ""
    internal var longtitude = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_photo_multiple)
        supportActionBar?.title = "Upload Foto"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        alertDialog = SpotsDialog.Builder()
                .setCancelable(false)
                .setContext(this)
                .build()

        // The view model is scoped to this activity, so the upload, album and add-album calls all
        // share one instance.
        viewModel = ViewModelProviders.of(this).get(AddPhotoViewModel::class.java)
        images = arrayListOf()
        albums = arrayListOf()
        // The client is created here so that getLocation can use it as soon as the permissions are
        // granted.
        fusedLocationCliendt = LocationServices.getFusedLocationProviderClient(this)

        setupRecycle()

        btnAdd.setOnClickListener { setPermission() }
        btnUpload.setOnClickListener { uploadPhoto() }
        // Retry reruns the album load; the ERROR branch of setDataSpinnerMyalbum is what makes
        // this button visible.
        btnRetry.setOnClickListener { setDataSpinnerMyalbum() }

        // Albums are requested at once so the edit dialog spinner already has entries before any
        // photo is edited.
        setDataSpinnerMyalbum()
    }

    /**
     * Every photo starts with "-" text fields and album id "0", so any of these still present
     * means the edit dialog was never completed for that photo.
     */
    private fun uploadPhoto() {
        val listPhoto = adapterList.getAllData()
        // With no photos, the per-photo check is skipped and the no-photo error is shown instead.
        if (listPhoto.size > 0) {
            var validate = true
            // For two photos where only the second still has price "-", validate ends false and no
            // request is sent.
            listPhoto.forEach { photo ->
                if (photo.price == "-" || photo.caption == "-" || photo.album_id == "0" || photo.album_name == "-") {
                    validate = false
                    // return@forEach ends only this item's lambda and the loop keeps going, but
                    // validate never turns back to true once false.
                    return@forEach
                }
            }
            if (validate) {
                // The whole list goes up in one request, and only when every photo passed the
                // check above.
                addPhoto(UploadPhoto(listPhoto))
            } else {
                snackBarIconError(this, "Tolong lengkapi field yang belum diisi")
            }
        } else {
            snackBarIconError(this, "Pilih foto yang upload")
        }
    }

    @SuppressLint("SetTextI18n")
    fun addPhoto(data: UploadPhoto) {
        // LOADING shows the blocking dialog, and both SUCCESS and ERROR dismiss it; on ERROR the
        // pending list is left as it was.
        viewModel.getUploadFoto(data)
                .observe(this, Observer { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            alertDialog.show()
                        }
                        Status.SUCCESS -> {
                            // On success the pending list is emptied, and checkText() brings back
                            // the empty-state text.
                            adapterList.updateNews(arrayListOf())
                            checkText()
                            alertDialog.dismiss()
                            snackBarIconSuccess(this, "Foto berhasil di upload")
                        }
                        Status.ERROR -> {
                            alertDialog.dismiss()
                            snackBarIconError(this, "Ada masalah koneksi, coba ulangi lagi")
                            // The server message goes only to the log, while the user sees a fixed
                            // connection text.
                            Log.d("ListUpload", "${resource.message}")
                        }
                    }
                })
    }

    private fun setPermission() {
        val permission = object : MultiplePermissionsListener, PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {}

            override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {}

            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {}

            // Only this multi-permission callback acts; the single-permission callbacks stay empty
            // because only withPermissions() is used.
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // report is taken as non-null here, and the source dialog opens only when all five
                // requested permissions are granted.
                if (report!!.areAllPermissionsGranted()) {
                    showDialogPilihUploadFoto()
                    // Location is requested alongside the picker dialog so coordinates can arrive
                    // while the user is choosing photos.
                    getLocation()
                } else {
                    // Nothing else happens on refusal, and the user is asked again only when Add
                    // is tapped again.
                    myToast(this@UploadPhotoMultipleActivity, "Tolong aktifkan semua permission untuk mengupload foto")
                }
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse?) {}
        }

        // Storage, camera and both location permissions are requested together, so refusing any
        // one of them blocks adding photos.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(permission)
                .check()
    }

    private fun getLocation() {
        // The location client is called only when both location permissions are held; otherwise
        // the coordinates stay as they are.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // lastLocation is a cached fix and can be null when the device has none, which is when
            // a fresh fix is requested.
            fusedLocationCliendt.lastLocation
                    .addOnCompleteListener { taskCompletion ->
                        val location = taskCompletion.result
                        if (location == null) {
                            requestNewLocationData()
                        } else {
                            // A cached fix is stored at once, so photos converted from now on
                            // carry it.
                            latitude = location.latitude.toString()
                            longtitude = location.longitude.toString()
                        }
                    }
        }
    }

    /**
     * Interval 0 with numUpdates = 1 asks for a single high-accuracy fix as soon as one is
     * available.
     */
    private fun requestNewLocationData() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationCliendt = LocationServices.getFusedLocationProviderClient(this)
            val locationRequest = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 0
                fastestInterval = 0
                numUpdates = 1
            }
            // Looper.myLooper() is the main looper here because this runs from a Task listener on
            // the main thread, so the callback writes the fields on that thread.
            fusedLocationCliendt.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.myLooper())
        }
    }

    /**
     * Coordinates are stored as strings and stay "" until a fix arrives; photos added before then
     * carry empty coordinates.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // locationResult is taken as non-null, and its lastLocation is the single fix that
            // requestNewLocationData asked for.
            val locationLatLon = locationResult!!.lastLocation
            latitude = locationLatLon.latitude.toString()
            longtitude = locationLatLon.longitude.toString()
        }
    }

    private fun setupRecycle() {
        // One column makes the grid behave as a vertical list.
        recyclePhoto.layoutManager = GridLayoutManager(this, 1)
        recyclePhoto.adapter = adapterList
        adapterList.updateNews(arrayListOf())
        // Edit opens the per-photo dialog with the tapped position, which editDataPhoto later uses
        // to update that row; plain taps on a row do nothing.
        adapterList.SetOnItemClick(object : ListPhotoUploadAdapter.OnItemOnClick {
            override fun editItemClick(position: Int, photo: ListPhoto) {
                showDialogEditFoto(position, photo)
            }

            // The adapter removes the item itself; only the empty-state text needs refreshing
            // here.
            override fun removetItemClick(position: Int) {
                checkText()
            }

            override fun onItemClick(position: Int, photo: ListPhoto) {

            }
        })
    }

    private fun pickImagesIntent() {
        val intent = Intent()
        intent.type = "image/*"
        // With EXTRA_ALLOW_MULTIPLE, a multi-selection arrives in clipData and a single pick
        // arrives in data.data, which onActivityResult handles separately.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        // Results come back under galleryRequest, and onActivityResult splits them by whether
        // clipData is set.
        startActivityForResult(Intent.createChooser(intent, "Pilih foto"), galleryRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or camera captures are ignored, so nothing is added.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequest) {
                // data is taken as non-null for a successful gallery result. A multi-selection
                // goes down the batch path, and anything else is treated as one URI in data.data.
                if (data!!.clipData != null) {
                    addListImageToAdapter(data)
                } else {
                    addSingleImageToAdapter(data.data!!)
                }
            } else if (requestCode == cameraRequest) {
                // The camera writes into the MediaStore entry created in openCamera() and returns
                // no data, so the stored imageUri is used instead.
                imageUri?.let { addSingleImageToAdapter(it) }
            }
        }
    }

    private fun addSingleImageToAdapter(imageUri: Uri) {
        // Decoding and resizing run on the IO dispatcher; the adapter is touched only on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Conversion runs before the ListPhoto is built, so an unreadable image leaves nothing
            // half-built in the list.
            val stringPathImage = convertImageFromGalleryToImagePath(imageUri)
            if (stringPathImage.isEmpty()) return@launch
            // latitude and longtitude are read after conversion finishes, so a fix that arrives
            // while decoding is still picked up.
            val photo = ListPhoto(
                    imageUri = imageUri,
                    latitude = latitude,
                    longitude = longtitude,
                    image_path = stringPathImage
            )
            // The adapter and the empty-state text are changed on Main because views may only be
            // updated from the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                adapterList.addPhoto(photo)
                checkText()
            }
        }
    }

    private fun addListImageToAdapter(data: Intent) {
        CoroutineScope(Dispatchers.IO).launch {
            // clipData is taken as non-null, which holds because onActivityResult calls this only
            // when clipData is set.
            val count = data.clipData!!.itemCount
            val listPhoto = ArrayList<ListPhoto>()
            // All selected images are converted first and added in one batch, so the list updates
            // once instead of per image.
            for (i in 0 until count) {
                val uri = data.clipData!!.getItemAt(i).uri
                val stringPathImage = convertImageFromGalleryToImagePath(uri)
                // Unreadable items are skipped, so three picks with one failure add two photos.
                if (stringPathImage.isEmpty()) continue
                // Each photo takes the coordinates held at conversion time, not at the time it was
                // picked.
                val photo = ListPhoto(
                        imageUri = uri,
                        latitude = latitude,
                        longitude = longtitude,
                        image_path = stringPathImage
                )

                listPhoto.add(photo)
            }
            CoroutineScope(Dispatchers.Main).launch {
                adapterList.addPhotoList(listPhoto)
                checkText()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogEditFoto(position: Int, photo: ListPhoto) {
        // A new Dialog is built for every edit, and dialogEditFoto is pointed at the newest one.
        dialogEditFoto = Dialog(this)
        dialogEditFoto?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogEditFoto?.setContentView(R.layout.dialog_edit_upload_photo)
        dialogEditFoto?.setCancelable(true)
        val lp = WindowManager.LayoutParams()
        // Copying the window's current attributes keeps its other settings, so only the size
        // changes.
        lp.copyFrom(dialogEditFoto?.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        // The views are looked up on the dialog rather than the activity because they live in the
        // dialog's layout.
        val edtxHarga = dialogEditFoto?.findViewById<TextInputEditText>(R.id.edtxHarga)
        val edtxCaption = dialogEditFoto?.findViewById<TextInputEditText>(R.id.edtxCaption)
        val btnCancel = dialogEditFoto?.findViewById<RelativeLayout>(R.id.btnCancel)
        val btnAddAlbum = dialogEditFoto?.findViewById<RelativeLayout>(R.id.btnAddAlbum)
        val btnSubmit = dialogEditFoto?.findViewById<RelativeLayout>(R.id.btnSubmit)
        val spinnerAlbum = dialogEditFoto?.findViewById<AppCompatSpinner>(R.id.spinnerAlbum)

        // A photo is treated as already edited only when album, caption and price are all filled;
        // then its stored album is preselected.
        if (photo.album_name != "-" && photo.caption != "-" && photo.price != "-") {
            // album_id must be a numeric string here. It is parsed to an Int so that setSpinner
            // can preselect the matching entry.
            setSpinner(spinnerAlbum!!, albums, photo.album_id!!.toInt())
            // The prefilled text comes from the row, so submitting without changes writes the same
            // values back.
            edtxCaption?.setText(photo.caption)
            edtxHarga?.setText(photo.price)
        } else {
            // A photo that has not been edited yet opens with the prompt entry and empty fields.
            setSpinner(spinnerAlbum!!, albums)
        }

        //onClick
        btnSubmit?.setOnClickListener {
            val price = edtxHarga?.text.toString()
            val caption = edtxCaption?.text.toString()
            // Checks run in order and stop at the first failure: price, then caption, then album.
            // The dialog stays open until all three pass.
            if (price.isEmpty()) {
                edtxHarga?.requestFocus()
                edtxHarga?.error = "field empty"
            } else if (caption.isEmpty()) {
                edtxCaption?.requestFocus()
                edtxCaption?.error = "field empty"
            } else if (idAlbum == "0") {
                myToast(this@UploadPhotoMultipleActivity, "Kamu belum memilih album foto")
            } else {
                // idAlbum and nameAlbum are the activity fields last written by the spinner's
                // onItemSelected, not values held by this dialog.
                adapterList.editDataPhoto(position, caption, price, idAlbum, nameAlbum)
                dialogEditFoto?.dismiss()
            }
        }
        btnCancel?.setOnClickListener { dialogEditFoto?.dismiss() }
        btnAddAlbum?.setOnClickListener { showAddAlbum() }

        dialogEditFoto?.show()
        // The WRAP_CONTENT size is applied to the window after show().
        dialogEditFoto?.window!!.attributes = lp
    }

    /**
     * An alternate edit dialog. It hands the submit button to EditFotoSaveClickListener, together
     * with the two fields, the dialog, this activity, the given list and the photo, and hands
     * cancel to EditFotoDismissListener. Unlike the position-based overload, it neither resizes
     * the window nor prefills the fields.
     */
    fun showDialogEditFoto(list: ArrayList<ListPhoto>?, photo: ListPhoto? = null) {
        dialogEditFoto = Dialog(this)
        dialogEditFoto?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogEditFoto?.setContentView(R.layout.dialog_edit_upload_photo)
        val dialog = dialogEditFoto!!
        setSpinner(dialog.findViewById(R.id.spinnerAlbum), albums)
        dialog.findViewById<RelativeLayout>(R.id.btnSubmit).setOnClickListener(EditFotoSaveClickListener(
                dialog.findViewById(R.id.edtxHarga), dialog.findViewById(R.id.edtxCaption), dialog, this, list, photo))
        dialog.findViewById<RelativeLayout>(R.id.btnCancel).setOnClickListener(EditFotoDismissListener(dialog))
        dialog.findViewById<RelativeLayout>(R.id.btnAddAlbum).setOnClickListener { showAddAlbum() }
        dialog.show()
    }

    fun checkText() {
        // txtInfo is visible only when no photo is pending; call this after every add, remove or
        // upload.
        if (adapterList.getAllData().isNotEmpty()) {
            txtInfo.visibility = View.GONE
        } else {
            txtInfo.visibility = View.VISIBLE
        }
    }

    private fun setDataSpinnerMyalbum() {
        viewModel.getMyAlbum()
                .observe(this, Observer { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            // The blocking dialog covers both the first load and any retry.
                            alertDialog.show()
                        }
                        Status.SUCCESS -> {
                            // Success also replaces any earlier connection-error text shown in
                            // txtInfo.
                            txtInfo.text = "Belum ada foto yang akan di upload"
                            btnRetry.visibility = View.GONE
                            if (resource.data != null) {
                                // These albums feed the edit dialog spinner; if loading failed the
                                // spinner holds only the prompt entry.
                                albums?.addAll(resource.data)
                            }
                            alertDialog.dismiss()
                        }
                        // On failure, the retry button and the error text replace the empty-state
                        // message until a later load succeeds.
                        Status.ERROR -> {
                            alertDialog.dismiss()
                            val message = "Ada masalah koneksi, coba ulangi lagi"
                            btnRetry.visibility = View.VISIBLE
                            txtInfo.text = message
                        }
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    private fun setSpinner(spinner: AppCompatSpinner, albumsFoto: ArrayList<ResponseMyAlbum>?, albumId: Int = 0) {
        // Any failure while building the spinner is only printed; the spinner is then left as it
        // was.
        try {
            val list_id = ArrayList<HashMap<String, String>>()
            var map = HashMap<String, String>()
            // Index 0 is always the prompt with id "0", so real albums start at index 1.
            map["id"] = "0"
            map["level_name"] = "Pilih album"
            list_id.add(map)
            val count = albumsFoto!!.size
            for (i in 0 until count) {
                map = HashMap()
                // Albums keep their server order, so album i lands at spinner index i + 1.
                map["id"] = albumsFoto[i].id
                map["level_name"] = albumsFoto[i].title
                list_id.add(map)
            }
            // Stays 0 (the prompt) when albumId is 0 or matches no album; for example albumId 7
            // matching the third entry gives position 2.
            var position = 0
            for (i in 0 until list_id.size) {
                // Ids are compared as strings, so an album id of "07" would not match an albumId
                // of 7.
                if (albumId != 0 && albumId.toString() == list_id[i]["id"]) {
                    position = i
                }
            }
            val from = arrayOf("id", "level_name")
            val to = intArrayOf(R.id.id_spinner, R.id.nama_spinner)
            // SimpleAdapter copies each map's id and level_name into id_spinner and nama_spinner
            // in layout_spinner.
            val adapter = SimpleAdapter(
                    this@UploadPhotoMultipleActivity,
                    list_id,
                    R.layout.layout_spinner,
                    from,
                    to
            )
            spinner.adapter = adapter
            // The listener is set on the spinner passed in but writes to the shared activity
            // fields, not to the dialog.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // Each item is the row's HashMap, so its id and level_name keys give the
                    // chosen album.
                    val data = parent?.adapter?.getItem(pos) as HashMap<String, String>
                    // The selection is copied into activity fields so btnSubmit in the edit dialog
                    // can read it.
                    idAlbum = data["id"]!!
                    nameAlbum = data["level_name"]!!
                }
            }
            // position is the index found above, so an edited photo reopens on its own album.
            spinner.setSelection(position, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //START DIALOG UPLOAD FOTO
    private fun showDialogPilihUploadFoto() {
        // Gallery and camera each start their request and close this dialog; the close button only
        // dismisses it.
        val dialogPilihFoto = Dialog(this)
        dialogPilihFoto.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogPilihFoto.setContentView(R.layout.dialog_upload_photo)
        dialogPilihFoto.setCancelable(true)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogPilihFoto.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val imgClosed = dialogPilihFoto.findViewById<ImageButton>(R.id.imgClosed)
        val imageGallery = dialogPilihFoto.findViewById<ImageButton>(R.id.imageGallery)
        val imageCamera = dialogPilihFoto.findViewById<ImageButton>(R.id.imageCamera)

        imgClosed.setOnClickListener {
            dialogPilihFoto.dismiss()
        }
        imageGallery.setOnClickListener {
            //open intent
            pickImagesIntent()
            // The dialog closes as the chooser opens, and the chosen images arrive later in
            // onActivityResult.
            dialogPilihFoto.dismiss()
        }
        imageCamera.setOnClickListener {
            openCamera()
            dialogPilihFoto.dismiss()
        }
        dialogPilihFoto.show()
        // As in the edit dialog, the WRAP_CONTENT size is applied only after show().
        dialogPilihFoto.window!!.attributes = lp
    }

    private fun openCamera() {
        // A MediaStore entry is inserted first to get a URI the camera app can write the full-size
        // image into.
        val cv = ContentValues()
        cv.put(MediaStore.Images.Media.TITLE, "New Picture")
        cv.put(MediaStore.Images.Media.DESCRIPTION, "From Your Camera")
        // The !! makes a failed insert throw here instead of launching the camera with no target.
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)!!
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(camera, cameraRequest)
    }

    /**
     * Returns the string from ImageUtil.convert for the resized bitmap, or "" when the URI cannot
     * be opened; the caller then adds no photo for it.
     */
    fun convertImageFromGalleryToImagePath(imageUri: Uri): String {
        var stringBase64 = ""
        try {
            val ins = contentResolver.openInputStream(imageUri)
            // use closes the stream after decoding, even when decoding throws.
            val bitmap = ins.use { BitmapFactory.decodeStream(it) }
            val resize = ImageUtil.getResizedBitmap(bitmap, 800)
            stringBase64 = ImageUtil.convert(resize!!)
        } catch (error: FileNotFoundException) {
            // This runs on the IO dispatcher, so the toast is posted to Main.
            CoroutineScope(Dispatchers.Main).launch {
                // The URI is put in the toast text so the user can see which item was skipped.
                Toast.makeText(
                        this@UploadPhotoMultipleActivity,
                        "The file $imageUri does not exists",
                        Toast.LENGTH_SHORT
                ).show()
                error.printStackTrace()
            }
        }
        return stringBase64
    }
    //END DIALOG UPFLOAD FOTO


    //START DIALOG TAMBAH ALBUM
    private fun showAddAlbum() {
        // The title is required, the description is always the fixed text Description, and the
        // date is sent as typed, even when it is empty.
        val dialogAddAlbum = Dialog(this)
        dialogAddAlbum.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAddAlbum.setContentView(R.layout.dialog_add_album)
        dialogAddAlbum.setCancelable(true)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogAddAlbum.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val btnSubmit = dialogAddAlbum.findViewById<RelativeLayout>(R.id.btnSubmit)
        val btnCancel = dialogAddAlbum.findViewById<RelativeLayout>(R.id.btnCancel)
        val edtxTitle = dialogAddAlbum.findViewById<TextInputEditText>(R.id.edtxTitle)
        val edtxDate = dialogAddAlbum.findViewById<TextInputEditText>(R.id.edtxDate)
        val linearLayout = dialogAddAlbum.findViewById<LinearLayout>(R.id.linearButton)
        val progressBar = dialogAddAlbum.findViewById<ProgressBar>(R.id.progressBar)
        val txtBerhasil = dialogAddAlbum.findViewById<TextView>(R.id.txtBerhasil)

        btnSubmit.setOnClickListener {
            // A Main coroutine lets the short pauses suspend without blocking the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                val title = edtxTitle.text.toString()
                val description = "Description"
                if (title.isEmpty()) {
                    edtxTitle.requestFocus()
                    edtxTitle.error = "field empty"
                } else {
                    // The buttons go at once, so a second tap during the pause sends nothing.
                    linearLayout.visibility = View.INVISIBLE
                    hideKeyboard(this@UploadPhotoMultipleActivity)
                    // The 200 ms pause lets the keyboard close before the progress bar shows.
                    delay(200)
                    progressBar.visibility = View.VISIBLE
                    // The activity, not the dialog, owns this observer, so results keep arriving
                    // even after the dialog is dismissed.
                    viewModel.getAddAlbum(title, description, edtxDate.text.toString())
                            .observe(this@UploadPhotoMultipleActivity, Observer { resource ->
                                when (resource.status) {
                                    Status.ERROR -> {
                                        progressBar.visibility = View.GONE
                                        txtBerhasil.visibility = View.GONE
                                        // On error the buttons come back so the user can submit
                                        // again, and the typed title is kept.
                                        linearLayout.visibility = View.VISIBLE
                                        myToast(this@UploadPhotoMultipleActivity,
                                                "Ada masalah koneksi, coba ulangi lagi")
                                    }
                                    Status.SUCCESS -> {
                                        // await returns once setDataAlbumWhenAddAlbumSuccess has
                                        // registered its observer; the album list itself changes
                                        // when that observer receives SUCCESS.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            // The album list is reloaded so the new album appears
                                            // in the edit dialog spinner.
                                            val jobJoin = async { setDataAlbumWhenAddAlbumSuccess() }
                                            jobJoin.await()
                                            delay(200)
                                            progressBar.visibility = View.GONE
                                            // The buttons return together with the success text,
                                            // so another album can be added without reopening the
                                            // dialog.
                                            txtBerhasil.visibility = View.VISIBLE
                                            linearLayout.visibility = View.VISIBLE
                                            // The success text stays visible for 3 seconds, then
                                            // the title field is cleared for another entry.
                                            delay(3000)
                                            txtBerhasil.visibility = View.GONE
                                            delay(100)
                                            edtxTitle.setText("")
                                        }
                                    }
                                }
                            })
                }
            }

        }
        btnCancel.setOnClickListener {
            dialogAddAlbum.dismiss()
        }

        dialogAddAlbum.show()
        dialogAddAlbum.window!!.attributes = lp
    }

    /**
     * Replaces the cached albums and rebuilds the edit dialog spinner, which resets its selection
     * to the prompt entry.
     */
    fun setDataAlbumWhenAddAlbumSuccess() {
        viewModel.getMyAlbum()
                .observe(this@UploadPhotoMultipleActivity, Observer { resource ->
                    when (resource.status) {
                        Status.ERROR -> {
                            // Here the result's own message is shown, unlike the fixed connection
                            // text used elsewhere.
                            myToast(this@UploadPhotoMultipleActivity, resource.message.toString())
                        }
                        // Null data leaves both the cache and the spinner untouched.
                        Status.SUCCESS -> {
                            resource.data?.let {
                                // Clearing before adding keeps the cache from holding each album
                                // twice.
                                albums?.clear()
                                albums?.addAll(it)
                                // Album creation is reachable only from the edit dialog, so
                                // dialogEditFoto has been created by the time this runs.
                                val spinnerAlbum = dialogEditFoto!!.findViewById<AppCompatSpinner>(R.id.spinnerAlbum)
                                setSpinner(spinnerAlbum, albums)
                            }
                        }
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow simply closes the screen.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
