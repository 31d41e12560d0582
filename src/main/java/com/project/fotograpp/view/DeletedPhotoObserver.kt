/*
 * Turns the delete request's state into UI feedback and, on success, closes the detail screen with
 * a result. The coroutine waits one second so the snackbar stays visible before the activity
 * finishes. Errors leave the screen open.
 */
package com.project.fotograpp.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.ResponseDelete
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the progress dialog open only while the delete request is loading; both success and error
 * dismiss it.
 */
class DeletedPhotoObserver(private val activity: DetailPhotoUserActivity) : Observer<Resource<ResponseDelete>> {
    override fun onChanged(resources: Resource<ResponseDelete>) {
        when (resources.status) {
            Status.LOADING -> {
                activity.alertDialog.show()
            }
            Status.SUCCESS -> {
                activity.alertDialog.dismiss()

                // Snackbar success
                snackBarIconSuccess(activity, "Foto berhasil dihapus")


                // The photo put into the result is read from the activity after the one-second
                // delay, not at the moment success arrives.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    val intent = Intent()
                    intent.putExtra("INTENT_PHOTO", activity.photo)
                    // setResult has to run before finish so that the launching screen receives
                    // RESULT_OK and the "INTENT_PHOTO" extra.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            Status.ERROR -> {
                activity.alertDialog.dismiss()

                // Snackbar error
                snackBarIconError(activity, resources.message.toString())
            }
        }
    }
}
