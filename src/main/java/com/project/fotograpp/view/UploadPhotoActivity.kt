/*
 * Lets the user pick one image from the gallery or the camera and preview it, choose an album from
 * a spinner filled by AddPhotoViewModel.getMyAlbum, and enter a price and caption bound to the
 * same view model. onActivityResult decodes and resizes the chosen image into imagePath, and the
 * spinner listener keeps idAlbum and nameAlbum current. returnPhoto checks all three before it
 * sends the result. A photo and an album are both required for the upload button to succeed, but
 * the caption may be left empty.
 */
package com.project.fotograpp.view

import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityUploadPhotoBinding
import com.project.fotograpp.model.ListPhoto
import com.project.fotograpp.model.ResponseMyAlbum
import com.project.fotograpp.util.ImageUtil
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.viewmodel.AddPhotoViewModel

/**
 * Picks one photo with its album, price and caption, and returns it to ListUploadPhotoActivity
 * under DATA_PHOTO_INTENT. The Base64 image goes through the session preferences, where
 * ListUploadPhotoActivity reads it.
 */
class UploadPhotoActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityUploadPhotoBinding
    private lateinit var viewModel: AddPhotoViewModel
    private lateinit var sessionsPreferences: SessionsPreferences
    /**
     * Request codes that tell gallery results apart from camera results in onActivityResult.
     */
    private val galleryRequest = 201
    private val cameraRequest = 301
    /**
     * For the camera this is the MediaStore entry made before launch; a gallery result replaces it
     * with the returned URI.
     */
    private var imageUri: Uri? = null
    /**
     * Stays empty until an image has been decoded, and returnPhoto treats empty as no photo
     * chosen.
     */
    private var imagePath = ""
    /**
     * "0" is the prompt entry's id, so it marks that no album is selected yet.
     */
    private var idAlbum = "0"
    private var nameAlbum = "-"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Upload Foto"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_photo)
        viewModel = ViewModelProviders.of(this).get(AddPhotoViewModel::class.java)
        dataBinding.lifecycleOwner = this
        // The layout is bound to the view model, and returnPhoto reads price and caption from its
        // harga and caption values rather than from the views.
        dataBinding.addPhoto = viewModel
        sessionsPreferences = SessionsPreferences(this)

        dataBinding.imageGallery.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "Pilih foto"), galleryRequest)
        }
        dataBinding.imageCamera.setOnClickListener {
            val cv = ContentValues()
            cv.put(MediaStore.Images.Media.TITLE, "New Picture")
            // An empty MediaStore entry is created first so the camera app writes the full image
            // to a known URI, which is kept in imageUri for onActivityResult.
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(camera, cameraRequest)
        }
        dataBinding.btnUploadImage.setOnClickListener { returnPhoto() }

        setDataSpinnerMyalbum()
    }

    private fun returnPhoto() {
        // Checks run in order and stop at the first failure: image first, then price, then album.
        if (imagePath.isEmpty()) {
            snackBarIconError(this, "Pilih foto yang upload")
        } else if (viewModel.harga.value.isNullOrEmpty()) {
            dataBinding.edtxHarga.requestFocus()
            dataBinding.edtxHarga.error = "field empty"
        } else if (idAlbum == "0") {
            myToast(this, "Kamu belum memilih album foto")
        } else {
            // The image string is saved before the result is set; the ListPhoto itself carries
            // only the URI and the form values.
            sessionsPreferences.setImagePath(imagePath)
            // The earlier check guarantees that harga is non-empty here, so the !! holds, while a
            // missing caption becomes an empty string.
            val photo = ListPhoto(idAlbum, nameAlbum, imageUri,
                caption = viewModel.caption.value ?: "", price = viewModel.harga.value!!)
            setResult(RESULT_OK, Intent().putExtra(ListUploadPhotoActivity.DATA_PHOTO, photo))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A gallery result brings its URI in data; a camera result keeps the URI that was set
            // before launch.
            if (requestCode == galleryRequest) imageUri = data?.data
            imageUri?.let {
                // The decoded bitmap is passed with 800 to ImageUtil.getResizedBitmap, shown in
                // the preview, and then converted to the string kept in imagePath.
                val bitmap = ImageUtil.getResizedBitmap(BitmapFactory.decodeStream(contentResolver.openInputStream(it)), 800)
                dataBinding.imageView.setImageBitmap(bitmap)
                imagePath = ImageUtil.convert(bitmap)
            }
        }
    }

    private fun setDataSpinnerMyalbum() {
        viewModel.getMyAlbum().observe(this, Observer {
            when (it.status) {
                // Null data still builds the spinner, with only the prompt entry.
                Status.SUCCESS -> setSpinner(it.data ?: listOf())
                Status.ERROR -> snackBarIconError(this, "Ada masalah koneksi, coba ulangi lagi")
                Status.LOADING -> {}
            }
        })
    }

    private fun setSpinner(albums: List<ResponseMyAlbum>) {
        // Index 0 is the prompt with id "0", which returnPhoto refuses.
        val list = arrayListOf(hashMapOf("id" to "0", "level_name" to "Pilih album"))
        albums.forEach { list.add(hashMapOf("id" to it.id, "level_name" to it.title)) }
        dataBinding.spinnerAlbum.adapter = SimpleAdapter(this, list, R.layout.layout_spinner,
            arrayOf("id", "level_name"), intArrayOf(R.id.id_spinner, R.id.nama_spinner))
        dataBinding.spinnerAlbum.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Picking the prompt sets idAlbum back to "0", so returnPhoto refuses again.
                idAlbum = list[pos]["id"]!!
                nameAlbum = list[pos]["level_name"]!!
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
