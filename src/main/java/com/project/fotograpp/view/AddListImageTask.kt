/*
 * Builds one ListPhoto per picked image, each tagged with the activity's current coordinates.
 * After a 1.5-second delay on the main thread, it passes the whole list to the activity's edit
 * dialog and then calls checkText.
 */
package com.project.fotograpp.view

import android.content.Intent
import com.project.fotograpp.model.ListPhoto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddListImageTask(
   private val activity: UploadPhotoMultipleActivity,
   private val data: Intent
) {

   fun run() {
      // The intent must carry clipData (a multi-select result), or the !! throws before any photo
      // is built.
      val itemCount = data.clipData!!.itemCount
      val list = arrayListOf<ListPhoto>()
      for (i in 0 until itemCount) {
         val model = ListPhoto(
            imageUri = data.clipData!!.getItemAt(i).uri,
            latitude = activity.latitude, longitude = activity.longtitude
         )
         list.add(model)
      }
      CoroutineScope(Dispatchers.Main).launch {
         delay(1500)
         activity.showDialogEditFoto(list)
         activity.checkText()
      }
   }

}
