/*
 * Downloads a bitmap from a URL on a worker thread, then on the main thread draws a "Foto Grapp"
 * text watermark over it and shows the result in the given ImageView. doInBackground stores the
 * decoded bitmap in the bitmap field and also returns it, and AsyncTask hands that return value to
 * onPostExecute. An IOException is printed and leaves the result null, so nothing is drawn.
 */
package com.project.fotograpp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.widget.ImageView

import com.project.fotograpp.R
import com.watermark.androidwm.WatermarkBuilder
import com.watermark.androidwm.bean.WatermarkText

import java.io.IOException
import java.io.InputStream
import java.net.URL

class GetImageFromUrl(img: ImageView, context: Context) :AsyncTask<String, Void, Bitmap>() {

    var bitmap: Bitmap? = null
    var imageView = img
    lateinit var context: Context

    init {
        this.context = context
    }

    override fun doInBackground(vararg url: String?): Bitmap? {
        // Only the first execute argument is read, and calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        val displayUrl = url[0]
        try {
            val inputStream: InputStream = URL(displayUrl).openStream()
            // use closes the stream even when decoding throws. decodeStream returns null for data
            // that is not an image, and that null reaches onPostExecute like a failed download.
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

        }catch (se:IOException){
            se.printStackTrace()
        }
        return bitmap
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)
        // A failed load leaves the ImageView as it was.
        if (bitmap == null) return
        BitmapFactory.decodeResource(context.resources, R.drawable.watermark03)

        val wmText = WatermarkText("Foto Grapp").setPositionX(0.225)
            .setPositionY(0.5)
            .setTextAlpha(350)
            .setTextSize(27.0)
            .setTextColor(Color.WHITE)
            .setTextShadow(0.1f, 5f, 5f, Color.BLUE)

       // The watermark is built from the downloaded bitmap with the text settings above, then set
       // into the ImageView.
       val watermark = WatermarkBuilder
                .create(context, bitmap)
                .loadWatermarkText(wmText)
                .getWatermark()

        watermark.setToImageView(imageView)
    }
}
