/*
 * Shows the user's downloaded photos in a one-column list and lets each one be saved to the device
 * or deleted on the server. onCreate wires the binding, the view model and an empty adapter, then
 * setData observes the photo list and attaches item callbacks. A tap asks for storage permissions,
 * then fetches the image on the IO dispatcher and writes it into the public Pictures collection. A
 * delete goes through a confirmation dialog and a view-model request whose progress drives the
 * shared spinner dialog, then setData runs again.
 */
package com.project.fotograpp.view

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.project.fotograpp.R
import com.project.fotograpp.adapter.MyDownloadAdapter
import com.project.fotograpp.data.api.RetrofitClient
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.databinding.ActivityMyDownloadBinding
import com.project.fotograpp.model.MyDownloadPhoto
import com.project.fotograpp.model.ResponsePhoto
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.MyDownloadViewModel

import dmax.dialog.SpotsDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyDownloadActivity : AppCompatActivity() {

    /**
     * Created in onCreate before setData, which observes its LiveData.
     */
    private lateinit var viewModel: MyDownloadViewModel
    private val PERMISSION_CODE = 1000

    private lateinit var myDownloadAdapter: MyDownloadAdapter
    private lateinit var dataBinding: ActivityMyDownloadBinding
    /**
     * Non-cancelable spinner shared by the delete flow: shown on LOADING, dismissed on ERROR or
     * SUCCESS.
     */
    private lateinit var alerDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle("My Download")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The dialog, the binding and the adapter must all exist before setData, because its
        // SUCCESS branch binds the adapter and a later delete shows this dialog.
        alerDialog = SpotsDialog.Builder().setCancelable(false).setContext(this).build()
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_download)
        viewModel = ViewModelProviders.of(this).get(MyDownloadViewModel::class.java)
        // Starts empty; updateNews fills it once the first SUCCESS arrives.
        myDownloadAdapter = MyDownloadAdapter(ArrayList(), this)

        setData()

    }

    /**
     * Entry point for a tap on a list item. The download only starts once every listed permission
     * is granted; on devices below Android Q the write permission is what lets saveImage create a
     * file in the public Pictures folder.
     */
    fun setPermission(photo : String){
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
            .withListener(object : MultiplePermissionsListener, PermissionListener {
                // Dexter reports the whole group here, so the outcome turns only on
                // areAllPermissionsGranted; one missing permission gives the warning toast and no
                // download.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            myToast(this@MyDownloadActivity, "Memulai download image...")
                            // The block returns the result of bitmap?.let, which is null when no
                            // bitmap was decoded and Unit otherwise. So the completion toast at
                            // the await appears only when decoding succeeded, even though
                            // saveImage handles its own IOException.
                            val job = async {
                                withContext(Dispatchers.IO) {
                                    // The image path is appended as-is as the last segment of the
                                    // URL, on the API's host when fotograpp.api.url sets it.
                                    val url = RetrofitClient.apiUrl("https://api.photo-host.example/json/") + "images/upload/$photo"
                                    val bitmap = getBitmapFromURL(url)
                                    bitmap?.let { saveImage(it) }
                                }
                            }
                            if (job.await() != null) myToast(this@MyDownloadActivity, "Download selesai...")
                        }
                    } else {
                        myToast(this@MyDownloadActivity, "Tolong aktifkan semua permission untuk mendownload foto")
                    }
                }

                // continuePermissionRequest lets the system dialog appear again without any custom
                // rationale screen.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }

                // Builds a package:<own package name> URI so the settings screen opens on this
                // app's detail page, where the user can grant the permission by hand.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    val settingIntent = Intent()
                    settingIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    settingIntent.data = Uri.fromParts("package", packageName, null)
                    startActivity(settingIntent)
                }

                // This and the two overrides around it satisfy PermissionListener; the
                // multi-permission request above reports its outcome through onPermissionsChecked.
                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }


                override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                }

            }).withErrorListener(object : PermissionRequestErrorListener {
                // Errors in the Dexter request itself, such as a request started while another is
                // running, end up here as a toast with the enum name.
                override fun onError(error: DexterError) {
                    myToast(this@MyDownloadActivity, "Error ${error.name}")
                }

            }).check()
    }

    /**
     * Only the positive button deletes; the negative button's empty handler just lets the dialog
     * close.
     */
    fun deletedPhotoDialog(id_order_detail : Int){
        AlertDialog.Builder(this)
            .setTitle("Peringatan !!")
            .setMessage("Apakah kamu yakin ingin hapus foto ?")
            .setPositiveButton("Iya"){ dialogInterface: DialogInterface, i: Int ->

                deleteFoto(id_order_detail)

            }
            .setNegativeButton("Tidak"){ dialogInterface: DialogInterface, i: Int ->

            }.create()
            .show()
    }

    /**
     * Every call observes a new LiveData from the view model, so each delete gets its own
     * observer, tied to this activity's lifecycle.
     */
    private fun deleteFoto(id_order_detail: Int) {
        viewModel.getDeleteMyDownloads(id_order_detail).observe(this, object : Observer<Resource<ResponsePhoto>>{
            override fun onChanged(resource: Resource<ResponsePhoto>) {
                when(resource.status){
                    Status.ERROR -> {
                        alerDialog.dismiss()
                        snackBarIconError(this@MyDownloadActivity, resource.message.toString())
                    }
                    Status.LOADING -> {
                        alerDialog.show()
                    }
                    Status.SUCCESS -> {
                        // The steps run in order on the main thread: dismiss the spinner, wait 500
                        // ms, show the server message if data is present, wait another 500 ms,
                        // then call setData again. That is about one second between success and
                        // the list refresh.
                        CoroutineScope(Dispatchers.Main).launch {
                            alerDialog.dismiss()
                            delay(500)
                            resource.data?.let { snackBarIconSuccess(this@MyDownloadActivity, it.message) }
                            delay(500)
                            setData()
                        }
                    }
                }
            }

        })
    }

    /**
     * Runs from onCreate and again after each successful delete. Each time it adds an observer to
     * the same viewModel.photo LiveData.
     */
    fun setData(){
        viewModel.photo.observe(this, object : Observer<Resource<List<MyDownloadPhoto>>> {
            override fun onChanged(response: Resource<List<MyDownloadPhoto>>) {
                when(response.status){
                    Status.ERROR -> {
                        // On error the list stays visible with whatever items it already held, and
                        // the spinner is hidden.
                        dataBinding.recyclePhoto.visibility = View.VISIBLE
                        dataBinding.progressBar.visibility = View.GONE
                        snackBarIconError(this@MyDownloadActivity, response.message.toString())
                    }
                    Status.LOADING -> {
                        dataBinding.recyclePhoto.visibility = View.GONE
                        dataBinding.progressBar.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        // A SUCCESS with null data changes nothing. If LOADING came first, the
                        // progress bar stays visible and the list stays hidden.
                        if (response.data != null) {
                            // A span count of 1 makes the grid a single column.
                            dataBinding.recyclePhoto.layoutManager = GridLayoutManager(this@MyDownloadActivity,1)
                            dataBinding.recyclePhoto.adapter = myDownloadAdapter
                            myDownloadAdapter.updateNews(response.data)
                            dataBinding.progressBar.visibility = View.GONE
                            dataBinding.recyclePhoto.visibility = View.VISIBLE

                            // The click listener is set again on every successful load, replacing
                            // the previous one, with the same behaviour each time.
                            myDownloadAdapter.SetOnItemClick(object : MyDownloadAdapter.OnItemOnClick {
                                override fun onItemClick(position: Int, photo: MyDownloadPhoto) {
                                    setPermission(photo.image_path)
                                }

                                override fun onItemDeleted(position: Int, photo: MyDownloadPhoto) {
                                    deletedPhotoDialog(photo.id_order_detail)
                                }

                            })

                        }
                    }

                }

            }
        })
    }

    private fun downloadImageUrl(photo: String){
        try {
            val url = "https://api.photo-host.example/json/images/upload/$photo"
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setTitle("Images ${System.currentTimeMillis()}")
            request.setDescription("Fotograpp")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Images ${System.currentTimeMillis()}")

            val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)

            myToast(this, "File sedang di download")

            alerDialog.dismiss()
        }catch (e: IOException){
            e.printStackTrace()
            alerDialog.dismiss()
        }

    }

    /**
     * Writes the bitmap as a JPEG named "Images " plus the current millisecond time, for example
     * "Images 123.jpg" at time 123, so successive saves get distinct names.
     */
    fun saveImage(bitmap: Bitmap) {

        val fos: OutputStream?
        try {
            // From Android Q the image goes through MediaStore with a relative path under
            // Pictures. Older versions open a File in the public Pictures directory directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                applicationContext.also { context ->
                    context.contentResolver.also { resolver ->
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "Images ${System.currentTimeMillis()}.jpg")
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }

                        val imageUri: Uri? =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        // If insert returns null, the !! throws a NullPointerException; the
                        // IOException handler below does not catch it.
                        fos = resolver.openOutputStream(imageUri!!)
                    }
                }
            } else {
                val imagesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString()
                val image = File(imagesDir, "Images ${System.currentTimeMillis()}.jpg")
                fos = FileOutputStream(image)
            }
            Log.d("MyDownloadActivity", "Sukses")
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos?.close()

        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("MyDownloadActivity", e.message.toString())
        }
    }

    /**
     * Does blocking network I/O, so it must run off the main thread; setPermission calls it inside
     * Dispatchers.IO.
     */
    fun getBitmapFromURL(src: String): Bitmap? {
        try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                doInput = true
                connect()
            }
            // HttpURLConnection throws an IOException here for error statuses such as 404, so
            // those also end in the null return below.
            val input = connection.inputStream
            // decodeStream also returns null when the bytes are not a decodable image. The caller
            // therefore sees null both for network failures and for bad data, and saves nothing in
            // either case. The stream is closed once read.
            return input.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * The home item is the up arrow turned on in onCreate; it finishes the activity, and the call
     * still reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if(item.itemId == android.R.id.home){
            finish()
        }

        return super.onOptionsItemSelected(item)

    }
}
