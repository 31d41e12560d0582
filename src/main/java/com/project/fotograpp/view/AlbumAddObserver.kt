/*
 * Reacts to the result of an add-album request by toggling the progress bar, the success text and
 * the button row. On error it brings the buttons back and shows a connection toast. On success it
 * waits for the activity to refresh its album data, shows the success text for three seconds, then
 * clears the title field. Any other status changes nothing.
 */
package com.project.fotograpp.view

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.project.fotograpp.data.remote.Resource
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.ResponseAddAlbum
import com.project.fotograpp.util.myToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlbumAddObserver(
   private val progressBar: View,
   private val txtBerhasil: View,
   private val linearButton: View,
   private val edtxTitle: TextInputEditText,
   private val activity: UploadPhotoMultipleActivity
) : Observer<Resource<ResponseAddAlbum>> {


   override fun onChanged(resource: Resource<ResponseAddAlbum>) {
      when (resource.status) {
         Status.ERROR -> {
            progressBar.visibility = View.GONE
            txtBerhasil.visibility = View.GONE
            linearButton.visibility = View.VISIBLE
            myToast(activity, "Ada masalah koneksi, coba ulangi lagi")
            Log.d("UploadPhoto", resource.message.toString())
         }
         Status.SUCCESS -> {
            // The coroutine runs on Dispatchers.Main because every later step touches views. The
            // async/await pair holds the view changes until setDataAlbumWhenAddAlbumSuccess has
            // returned.
            CoroutineScope(Dispatchers.Main).launch {
               val deferred = async {
                  activity.setDataAlbumWhenAddAlbumSuccess()
               }
               deferred.await()
               delay(200)
               // Show the success message for a while, then clear the title field
               progressBar.visibility = View.GONE
               txtBerhasil.visibility = View.VISIBLE
               linearButton.visibility = View.VISIBLE
               // The progress bar stays hidden and the buttons stay visible after this, so only
               // the success text disappears again.
               delay(3000)
               txtBerhasil.visibility = View.GONE
               delay(100)
               edtxTitle.setText("")
            }
         }
         else -> {}
      }
   }
}
