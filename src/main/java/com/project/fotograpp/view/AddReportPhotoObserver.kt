/*
 * Drives the detail screen's feedback for a report-submission request: a progress bar while
 * loading, and afterwards either a success snackbar or an error toast. On success with data, a
 * main-thread coroutine hides the keyboard, dismisses the report dialog and only then shows the
 * server's message.
 */
package com.project.fotograpp.view

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.ResponseAddReport
import com.project.fotograpp.util.hideKeyboard
import com.project.fotograpp.util.myToast
import com.project.fotograpp.util.snackBarIconSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddReportPhotoObserver(
    private val activity: DetailPhotoUserActivity,
    private val progress: ProgressBar,
    private val dialog: Dialog
) : Observer<Resource<ResponseAddReport>> {
    override fun onChanged(resources: Resource<ResponseAddReport>) {
        when (resources.status) {
            Status.LOADING -> {
                progress.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                progress.visibility = View.GONE

                // A success without data only hides the progress bar, leaving the dialog open and
                // showing no message.
                resources.data?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        hideKeyboard(activity)
                        // The 200 ms and 300 ms pauses space out keyboard hiding, dialog dismissal
                        // and the snackbar, so the snackbar appears about 500 ms after success.
                        delay(200)
                        dialog.dismiss()
                        delay(300)

                        // Snackbar Success
                        snackBarIconSuccess(activity, it.message)
                    }
                }
            }
            Status.ERROR -> {
                progress.visibility = View.GONE

                // Pesan error
                myToast(activity, resources.message.toString())
            }
        }
    }
}
