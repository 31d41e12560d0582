/*
 * Starts the upload of every photo held by the activity's adapter. Each item's image URI is first
 * converted to a path, and then the whole list is wrapped in an `UploadPhoto` and passed to
 * `activity.addPhoto`. If the adapter holds nothing, an error snackbar is shown instead.
 */
package com.project.fotograpp.view

import com.project.fotograpp.model.UploadPhoto
import com.project.fotograpp.util.snackBarIconError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadPhotoAction(
    private val activity: UploadPhotoMultipleActivity
) {

    fun run() {
        val size = activity.adapterList.getAllData().size

        val list = activity.adapterList.getAllData()

        if (size > 0) {

            // resolve each picked image URI to a file path before uploading
            for (data in list) {

                // Throws if any item lacks an `imageUri`. Because this happens in the loop, it
                // fails before any upload is started.
                val imageUri = data.imageUri!!
                data.image_path = activity.convertImageFromGalleryToImagePath(imageUri)

            }

            // The path conversions above run synchronously on the calling thread. Only the
            // `addPhoto` call is launched on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                val uploadPhoto = UploadPhoto(list)
                activity.addPhoto(uploadPhoto)
            }

        } else {
            // An empty list is reported with an error snackbar and nothing is uploaded.
            CoroutineScope(Dispatchers.Main).launch {
                snackBarIconError(activity, "Pilih foto yang upload")
            }
        }
    }

}
