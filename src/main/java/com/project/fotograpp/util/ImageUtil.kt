/*
 * Image helpers for converting between Base64 strings and bitmaps, scaling bitmaps to a size
 * limit, and loading server images into ImageViews with Glide. Because this is an object, its
 * shimmer placeholder is one instance shared by every plain imageGlide load. Both Glide loaders
 * build the same URL: RetrofitClient.apiUrl's result followed by "images/<folder>/<imagePath>".
 * imageGlide shows the shimmer while loading and a gradient drawable on failure, while
 * imageGlideCircle crops to a circle and cross-fades in.
 */
package com.project.fotograpp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.project.fotograpp.R
import com.project.fotograpp.data.api.RetrofitClient

import java.io.ByteArrayOutputStream

object ImageUtil {

    private val shimmer: Shimmer =  Shimmer.AlphaHighlightBuilder() // The attributes for a ShimmerDrawable is set by this builder
        .setDuration(1800) // how long the shimmering animation takes to do one full sweep
        .setBaseAlpha(0.7f) //the alpha of the underlying children
        .setHighlightAlpha(0.6f) // the shimmer alpha amount
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setAutoStart(true)
        .build()
    /**
     * Created once and reused as the placeholder for every imageGlide request.
     */
    val shimmerDrawable = ShimmerDrawable().apply {
        setShimmer(shimmer)
    }

    @Throws(IllegalArgumentException::class)
    fun convert(base64Str: String): Bitmap {
        // Drops any data-URI prefix up to the first comma, so "data:image/png;base64,AAAA" becomes
        // "AAAA". Without a comma, indexOf gives -1 and substring(0) keeps the whole string.
        val pureBase64Encoded = base64Str.substring(base64Str.indexOf(",") + 1)
        // Malformed input throws IllegalArgumentException, as declared.
        val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)

        // decodeByteArray yields null when the decoded bytes are not an image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    fun convert(bitmap: Bitmap): String {
        val outputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 70 is ignored and the output is full quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, outputStream)
        // Base64.DEFAULT inserts line breaks into the output.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }

    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        // Keeps the aspect ratio and sets the longer side to maxSize. For example, 1200x800 with
        // maxSize 800 gives a ratio of 1.5 and a 800x533 result, while 600x900 gives 533x800. A
        // square image takes the else branch, and images smaller than maxSize are scaled up.
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    fun imageGlide(context: Context, folder: String, imagePath: String, imageView :ImageView){
        val requestOptions = RequestOptions()
            .placeholder(shimmerDrawable)
            .error(R.drawable.bg_gradient_very_soft)

        // setDefaultRequestOptions changes the defaults of the RequestManager for this context, so
        // later loads through the same manager also get this placeholder and error drawable.
        Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
            .load(RetrofitClient.apiUrl("http://api.picture-shop.example/json/") + "images/$folder/$imagePath")
            .into(imageView)
    }

    fun getProgressDrawable(context: Context): CircularProgressDrawable {
        val mProgressIndicator = CircularProgressDrawable(context)
        mProgressIndicator.strokeWidth = 10f
        mProgressIndicator.centerRadius = 50f
        // The drawable is already animating when it is returned.
        mProgressIndicator.start()
        return mProgressIndicator
    }

    fun imageGlideCircle(context: Context, folder: String, imagePath: String, imageView :ImageView){
        // No placeholder or error drawable is set here, apart from any defaults already on this
        // context's RequestManager.
        Glide.with(context)
            .load(RetrofitClient.apiUrl("http://api.picture-shop.example/json/") + "images/$folder/$imagePath")
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}
