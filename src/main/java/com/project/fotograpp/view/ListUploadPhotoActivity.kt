/*
 * Shows a one-column list of photos picked one at a time through UploadPhotoActivity, and uploads
 * the whole list as a batch. Each pick comes back through onActivityResult, which adds it to
 * adapterList. The upload button runs a coroutine on the main thread that calls the suspending
 * addPhoto for each item in order. addPhoto turns the view model's LiveData result into a Boolean,
 * so the loop can wait for each upload. The non-cancelable progress dialog stays up until the last
 * upload succeeds or any upload fails.
 */
package com.project.fotograpp.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ListPhotoUploadAdapter
import com.project.fotograpp.data.SessionsPreferences
import com.project.fotograpp.data.remote.Status
import com.project.fotograpp.model.ListPhoto
import com.project.fotograpp.util.snackBarIconError
import com.project.fotograpp.util.snackBarIconSuccess
import com.project.fotograpp.viewmodel.AddPhotoViewModel
import dmax.dialog.SpotsDialog
import kotlinx.android.synthetic.main.activity_list_upload_photo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ListUploadPhotoActivity : AppCompatActivity() {
    /**
     * Request code passed to startActivityForResult; onActivityResult accepts a photo only when
     * this code comes back with RESULT_OK.
     */
    private val CODE_PHOTO = 29292
    private lateinit var alertDialog: AlertDialog
    private lateinit var viewModel: AddPhotoViewModel
    private lateinit var sessionsPreferences: SessionsPreferences
    /**
     * The adapter's list is the only store of pending photos; the size limit, the upload loop and
     * the empty-state text all read it.
     */
    val adapterList = ListPhotoUploadAdapter(ArrayList(), this)

    companion object {
        // Extra key under which the returned intent carries the picked ListPhoto as a Parcelable.
        const val DATA_PHOTO = "DATA_PHOTO_INTENT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_upload_photo)
        supportActionBar?.title = "Foto"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProviders.of(this).get(AddPhotoViewModel::class.java)
        btnAdd.setOnClickListener {
            // With 9 photos listed the picker still opens; at 10 it shows the error snackbar
            // instead.
            if (adapterList.getAllData().size < 10) {
                val intent = Intent(this, UploadPhotoActivity::class.java)
                startActivityForResult(intent, CODE_PHOTO)
            } else {
                snackBarIconError(this, "Tidak boleh upload lebih dari 10 foto ")
            }
        }

        sessionsPreferences = SessionsPreferences(this)

        recyclePhoto.layoutManager = GridLayoutManager(this, 1)
        recyclePhoto.adapter = adapterList
        // Shown for the whole batch; because it can't be cancelled, only the finishing success
        // branch or an error branch in addPhoto closes it.
        alertDialog = SpotsDialog.Builder()
            .setCancelable(false)
            .setContext(this)
            .build()
        btnUpload.setOnClickListener {
            if (adapterList.getAllData().size > 0) {
                alertDialog.show()
                GlobalScope.launch(Dispatchers.Main) {
                    // Upload the photos one after another; the last one finishes the batch, and a
                    // failed one stops it
                    val listPhoto = adapterList.getAllData()
                    // Example: 3 photos give lastItem = 2, so items 0 and 1 upload normally and
                    // item 2 uploads with isFinishing = true; the size check above keeps lastItem
                    // at 0 or more.
                    val lastItem = listPhoto.size - 1
                    for (x in 0..lastItem) {
                        // async is awaited at once and addPhoto suspends until its observer
                        // resumes it, so each upload completes before the next one starts.
                        val uploaded = if (x == lastItem) async { addPhoto(listPhoto[x], x, true) }.await()
                        else async { addPhoto(listPhoto[x], x) }.await()
                        Log.d("ListUploadActivity", "Looping $x")
                        if (!uploaded) break
                    }
                }
            } else {
                snackBarIconError(this, "Belum ada foto")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the empty-state text after returning from the picker, when the list may have
        // grown.
        checkTextInfo()
    }

    fun checkTextInfo() {
        // txtInfo is hidden while any photo is listed and shown when the list is empty.
        if (adapterList.getAllData().size != 0) {
            txtInfo.visibility = View.GONE
        } else {
            txtInfo.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PHOTO && resultCode == Activity.RESULT_OK) {
            data?.let {
                val dataPhoto = it.getParcelableExtra<ListPhoto>(DATA_PHOTO)
                dataPhoto?.let {
                    // The stored path comes from the session preferences, replacing whatever
                    // image_path the returned ListPhoto carried.
                    it.image_path = sessionsPreferences.getImagePath
                    adapterList.addPhoto(it)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The observer is bound to this activity's lifecycle; position is used only in the log.
     * Returns once the upload has its result: true when it succeeded.
     */
    suspend fun addPhoto(data: ListPhoto, position: Int, isFinishing: Boolean = false): Boolean = suspendCoroutine { done ->
        viewModel.getUploadFoto(
            data.album_id,
            data.type,
            data.caption,
            data.price,
            data.latitude,
            data.longitude,
            data.image_path,
            data.image_size
        ).observe(this@ListUploadPhotoActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    GlobalScope.launch {
                        Log.d("ListUploadActivity", "Add Photo Success $position")
                    }
                    // Only the last item clears the list, closes the dialog and reports success,
                    // so earlier successes leave the dialog up.
                    if (isFinishing) {
                        adapterList.updateNews(ArrayList())
                        GlobalScope.launch(Dispatchers.Main) {
                            alertDialog.dismiss()
                            checkTextInfo()
                            snackBarIconSuccess(
                                this@ListUploadPhotoActivity,
                                "Foto berhasil di upload"
                            )
                        }
                    }
                    // Resuming with true lets the loop in onCreate go on to the next photo.
                    done.resume(true)
                }
                // A failed upload closes the progress dialog and shows the server message.
                Status.ERROR -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        Log.d("ListUpload", it.message.toString())
                        alertDialog.dismiss()
                        snackBarIconError(this@ListUploadPhotoActivity, it.message.toString())
                    }
                    // Resuming with false makes the loop break, leaving later photos in the list
                    // for another try.
                    done.resume(false)
                }
            }
        })
    }

    /**
     * Starts an upload without suspending or returning a result: success is only logged, and an
     * error closes the dialog and shows the message.
     */
    fun addPhoto(data: ListPhoto) {
        viewModel.getUploadFoto(
            data.album_id,
            data.type,
            data.caption,
            data.price,
            data.latitude,
            data.longitude,
            data.image_path,
            data.image_size
        ).observe(this@ListUploadPhotoActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Log.d("ListUploadActivity", "Add Photo Success Looping with error")
                }
                Status.ERROR -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        alertDialog.dismiss()
                        snackBarIconError(this@ListUploadPhotoActivity, it.message.toString())
                    }
                }
            }
        })
    }
}
