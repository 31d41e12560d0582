/*
 * Wraps one picked image URI in a ListPhoto tagged with the activity's current coordinates. After
 * a 1.5-second delay on the main thread, it opens the activity's edit dialog for that single photo
 * and then calls checkText.
 */
package com.project.fotograpp.view

import android.net.Uri
import com.project.fotograpp.model.ListPhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddSingleImageTask(
   private val activity: UploadPhotoMultipleActivity,
   private val imageUri: Uri
) {

   fun run() {
      val model = ListPhoto(
         imageUri = imageUri,
         latitude = activity.latitude, longitude = activity.longtitude
      )
      CoroutineScope(Dispatchers.Main).launch {
         delay(1500)
         activity.showDialogEditFoto(null, model)
         activity.checkText()
      }
   }

}
