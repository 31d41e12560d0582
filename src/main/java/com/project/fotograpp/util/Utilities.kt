/*
 * Shared intent-extra keys and small UI and formatting helpers: two Snackbars that show a custom
 * icon-and-text layout, keyboard hiding, rupiah currency formatting and date-string conversion.
 * The functions share no state. The date helpers take the two pattern constants below as default
 * or fixed patterns.
 */
package com.project.fotograpp.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.project.fotograpp.R
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val IDUSERINTENT = "IDUSERINTENT"
const val IDFOLLOWINGINTENT = "IDFOLLOWINGINTENT"
const val IDALBUMINTENT = "IDALBUMINTENT"
const val NAMEFOLLOW = "NAMEFOLLOW"
const val CREATEDDATEINTENT = "CREATEDDATEINTENT"
const val POSITIONINTENT = "POSITIONINTENT"
const val FOLLOWING = "FOLLOWING"
/**
 * Default parse pattern for formatDate and the fixed output pattern of getFormattedDateSimple;
 * DATEFORMMAT1 is formatDate's default output, which spells out the month name.
 */
const val DATEFORMMAT2 = "yyyy-MM-dd"
const val DATEFORMMAT1 = "dd MMMM yyyy"
const val FOLLOWER = "FOLLOWER"
const val USERIDINTENT = "USERIDINTENT"
const val ACTION_SHOW_TRACKING_FRAGMENT = "ACTION_SHOW_TRACKING_FRAGMEN"
const val FCM_BASE_URL = "https://fcm.googleapis.com"

fun snackBarIconError(activity: Activity, message: String){
    // The Snackbar's own text is empty and its background transparent, so only the inflated layout
    // added below is visible.
    Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_SHORT).apply {
        view.setBackgroundColor(Color.TRANSPARENT)
        val customSnackView: View = activity.layoutInflater.inflate(R.layout.snackbar_icon_text, null)
        (this.view as Snackbar.SnackbarLayout).apply {
            setPadding(0, 0, 0, 0)
            customSnackView.apply{
                (findViewById<View>(R.id.message) as TextView).text = message
                (findViewById<View>(R.id.icon) as ImageView).setImageResource(R.drawable.ic_close)
                findViewById<View>(R.id.parent_view).setBackgroundColor(ContextCompat.getColor(activity, R.color.red_500))
            }
            // Index 0 puts the custom view before the Snackbar's built-in children, and the zeroed
            // padding lets it fill the bar.
            addView(customSnackView, 0)
        }
        show()
    }
}

/**
 * Same as snackBarIconError, but with the done icon and a green background.
 */
fun snackBarIconSuccess(activity: Activity, message: String){
    Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_SHORT).apply {
        view.setBackgroundColor(Color.TRANSPARENT)
        val customSnackView: View = activity.layoutInflater.inflate(R.layout.snackbar_icon_text, null)
        (this.view as Snackbar.SnackbarLayout).apply {
            setPadding(0, 0, 0, 0)
            customSnackView.apply{
                (findViewById<View>(R.id.message) as TextView).text = message
                (findViewById<View>(R.id.icon) as ImageView).setImageResource(R.drawable.ic_done)
                findViewById<View>(R.id.parent_view).setBackgroundColor(ContextCompat.getColor(activity, R.color.green_500))
            }
            addView(customSnackView, 0)
        }
        show()
    }
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus
    // With no focused view there is no window token, so nothing is hidden.
    view?.let { v ->
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}

fun formatRupiah(rupiah: String): String{
    val localeId = Locale("in", "ID")
    val formatRupiah: NumberFormat = NumberFormat.getCurrencyInstance(localeId)
    val totalHargaStatic = rupiah.toString()
    val totalHargaFix = totalHargaStatic.replace("[Rp,.]".toRegex(), "").toDouble()
    val formatResult: String = formatRupiah.format((totalHargaFix/1))
    return formatResult
}
/**
 * Returns null when the input does not match inputDate, after printing the stack trace.
 */
fun formatStringDate(date : String, inputDate : String, outputDate : String) : String? {
    var formattedDate : String? = null
    val inputFormat = SimpleDateFormat(inputDate)
    val outputFormat = SimpleDateFormat(outputDate)
    try {
        val parsedDate: Date = inputFormat.parse(date)
        formattedDate = outputFormat.format(parsedDate)
    }catch (e: ParseException) {
        e.printStackTrace()
    }
    return formattedDate
}
fun getFormattedDateSimple(dateTime: Long?): String {
    val sdf = SimpleDateFormat(DATEFORMMAT2)
    // dateTime is epoch milliseconds; a null argument throws NullPointerException through !!.
    return sdf.format(Date(dateTime!!))
}
fun myToast(context: Context, message: String){
    Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
}
fun String.formatDate(parser: String = DATEFORMMAT2, format: String = DATEFORMMAT1): String =
    try {
        // A null parse result is turned into a throw, so it goes through the same catch as a parse
        // failure, and any failure returns an empty string.
        SimpleDateFormat(parser).parse(this)?.let {
            SimpleDateFormat(format).format(it)
        } ?: throw NullPointerException()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
