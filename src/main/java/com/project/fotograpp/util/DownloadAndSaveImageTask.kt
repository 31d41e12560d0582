package com.project.fotograpp.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread.
 * onError or onCompleted is called from onPostExecute, so on the main thread.
 */
class DownloadAndSaveImageTask(
    private val imagePath: String,
    private val activity: Activity,
    private val listener: ProgressListener
) :
    AsyncTask<Void, Void, Void>() {
    private var error: Exception? = null

    override fun onPreExecute() {
        super.onPreExecute()
        listener.onStarted()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {

            // RequestOptions Object to ensure Image is resized before it gets loaded
            // into the memory.  If image is too large, we can get an OOM exception.
            // The image is resized to fit within 100px.
            // We also skip the memory cache and disk cache, as the image may already been in there,
            // and we want to download and save a new version of the image.
            val requestOptions: RequestOptions = RequestOptions()
                .override(100)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .skipMemoryCache( true )
                .diskCacheStrategy( DiskCacheStrategy.NONE )

            // Load the image using Glide
            val myBitmap: Bitmap = Glide.with(activity!!)
                .asBitmap()
                .load(imagePath)
                .apply( requestOptions )
                .submit()
                .get()


            // A save failure is logged here and passed on to onError.
            try {
                val directory = File(activity!!.filesDir, "Images")
                if (!directory.exists()) {
                    // mkdir creates only this one level, which is enough because filesDir already
                    // exists.
                    directory.mkdir()
                }

                // The file name is fixed, so each run overwrites the previous img.jpg in
                // filesDir/Images.
                val mypath = File(directory, "img.jpg")
                val fos = FileOutputStream(mypath)
                // Use the compress method on the BitMap object to write image to the OutputStream
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                fos.flush()
                fos.close()
                Log.i("Seiggailion", "Image saved.")
            } catch (e2: Exception) {
                Log.i("Seiggailion", "Failed to save image.")
                throw e2
            }

            Log.e("DOWNLOADSAVEIMAGE",imagePath)
            return null

        } catch (ex: Exception) {
            error = ex
            return null
        }
    }

    /**
     * A load or save error goes to onError; only a saved image reaches onCompleted.
     */
    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        if (error != null) listener.onError(error!!.message) else listener.onCompleted("Download Sukses")
    }

    /**
     * Writes a PNG with a millisecond timestamp in its name, so files accumulate instead of
     * overwriting. The authority must match a declared FileProvider. Returns null when writing
     * throws IOException.
     */
    fun getLocalBitmapUri(bmp: Bitmap, context:Context): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "my_images" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            bmpUri = FileProvider.getUriForFile(context, "com.project.fotograpp.fileprovider", file)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }


    interface ProgressListener {
        fun onStarted()
        fun onCompleted(message:String)
        fun onError(errorMessage: String?)
    }
}
