package com.project.fotograpp.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import java.io.FileNotFoundException

class LoadImageString(
    private val imagePath: String?,
    private val activity: Activity,
    private val listener: ProgressListener
) :
    AsyncTask<Void, Void, Bitmap>() {
    override fun onPreExecute() {
        super.onPreExecute()
        listener.onStarted()
    }

    /**
     * Resizes so the longer side is 800 px. decodeFile returns null for a null, missing or
     * undecodable path rather than throwing, and that is reported as FileNotFoundException.
     */
    override fun doInBackground(vararg params: Void?): Bitmap? {
        var finalBitmap: Bitmap? = null
        try {
            val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw FileNotFoundException(imagePath)

            return ImageUtil.getResizedBitmap(bitmap, 800)
        } catch (ex: FileNotFoundException) {
            // This runs on the worker thread, so the error is handed to the main thread.
            activity.runOnUiThread { listener.onError(ex.message) }

        }
        return finalBitmap
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)

        // onCompleted fires only for a non-null bitmap; no callback reports a null result.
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
