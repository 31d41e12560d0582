/*
 * Loads an image from a content URI off the main thread, scales it so its longer side is 800 px,
 * and reports the result through ProgressListener. onStarted runs first in onPreExecute.
 * onCompleted runs from onPostExecute only when a bitmap is returned. A URI that cannot be opened
 * or decoded triggers onError, posted to the UI thread from the worker, and then onPostExecute
 * receives null and skips onCompleted. Other exception types are not caught here.
 */
package com.project.fotograpp.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask

import java.io.FileNotFoundException
import java.io.InputStream

class LoadImageUri(
    private val imagePath: Uri,
    private val activity: Activity,
    private val listener: ProgressListener
) :
    AsyncTask<Void, Void, Bitmap>() {
    /**
     * Set in onPostExecute to the delivered bitmap, or to null after a failure.
     */
    private var getBitmap: Bitmap? = null
    override fun onPreExecute() {
        super.onPreExecute()
        listener.onStarted()
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        var finalBitmap: Bitmap? = null
        try {
            // openInputStream throws FileNotFoundException when the URI cannot be opened, and an
            // undecodable stream is reported the same way. onError is sent on the main thread.
            val imageStream: InputStream? = activity.getContentResolver().openInputStream(imagePath)
            // If openInputStream returns null, decodeStream also yields null, so that case is
            // reported as FileNotFoundException as well.
            val bitmap = imageStream.use { BitmapFactory.decodeStream(it) } ?: throw FileNotFoundException(imagePath.toString())

            // For example, a 3000x4000 photo becomes 600x800.
            return ImageUtil.getResizedBitmap(bitmap, 800)
        } catch (ex: FileNotFoundException) {
            activity.runOnUiThread { listener.onError(ex.message) }

        }
        // Reached only after the catch, so onPostExecute receives null.
        return finalBitmap
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)
        getBitmap = bitmap
        if (bitmap != null) {
            listener.onCompleted(bitmap)
        }
    }

    interface ProgressListener {
        fun onStarted()
        fun onCompleted(bitmap: Bitmap)
        fun onError(errorMessage: String?)
    }


}
