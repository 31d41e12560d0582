/*
 * Handles the add-album button. It checks the title field, hides the buttons and keyboard, shows a
 * progress bar, and then asks the activity's view model to create the album. The result is
 * observed through an `AlbumAddObserver` tied to the activity's lifecycle. That observer receives
 * the progress bar, text view, buttons and title field, so it can update them when the result
 * arrives.
 */
package com.project.fotograpp.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.project.fotograpp.util.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAddAlbumClickListener(
    private val activity: UploadPhotoMultipleActivity,
    private val edtxTitle: TextInputEditText,
    private val linearButton: LinearLayout,
    private val progressBar: ProgressBar,
    private val edtxDate: TextInputEditText,
    private val txtBerhasil: TextView
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Runs on the main dispatcher, so `delay` suspends without blocking the UI and the view
        // changes happen on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val title = edtxTitle.text.toString()
            // The description is always this fixed literal, not user input.
            val description = "Description"

            // An empty title only shows a field error. The buttons stay visible and no request is
            // sent.
            if (title.isEmpty()) {
                edtxTitle.requestFocus()
                edtxTitle.error = "field empty"
            } else {
                // The buttons go at once, so a second tap during the pause sends nothing.
                linearButton.visibility = View.INVISIBLE
                hideKeyboard(activity)
                // short pause after hiding the keyboard before showing progress
                delay(200)

                progressBar.visibility = View.VISIBLE

                // The event date is passed as typed, with no empty check.
                val eventDate = edtxDate.text.toString()
                // Each accepted tap registers a new observer on a fresh call's result.
                activity.viewModel.getAddAlbum(title, description, eventDate).observe(
                    activity,
                    AlbumAddObserver(
                        progressBar, txtBerhasil, linearButton, edtxTitle, activity
                    )
                )

            }
        }
    }
}
