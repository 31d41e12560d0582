/*
 * Saves price and caption from two text fields onto photos picked for upload, then hands them to
 * the activity's list adapter. Two inputs are possible: a whole list of photos, which all get the
 * same album, price and caption, or a single photo. On success, the dialog closes and
 * `activity.checkText()` runs. The album id and name are read from the activity when the button is
 * tapped, so the album must be chosen before saving.
 */
package com.project.fotograpp.view

import android.app.Dialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.project.fotograpp.model.ListPhoto
import com.project.fotograpp.util.myToast

class EditFotoSaveClickListener(
    private val edtxHarga: TextInputEditText,
    private val edtxCaption: TextInputEditText,
    private val dialog: Dialog,
    private val activity: UploadPhotoMultipleActivity,
    private val list: ArrayList<ListPhoto>?,
    private val photo: ListPhoto?
)  : View.OnClickListener{

    override fun onClick(p0: View?) {
        val harga = edtxHarga.text.toString()
        val caption = edtxCaption.text.toString()

        // Only the price is required, and it is kept as the raw text. An empty caption is still
        // saved.
        if (harga.isEmpty()){
            edtxHarga.requestFocus()
            edtxHarga.error = "field empty"
        } else if (activity.idAlbum.equals("0")){
            myToast(activity, "Kamu belum memilih album foto")
        } else {
            // When `list` is non-null it is used and `photo` is ignored. If both are null, nothing
            // happens and the dialog stays open.
            if (list != null){
                for (data in list){
                    data.album_id = activity.idAlbum
                    data.album_name = activity.nameAlbum
                    data.price = harga
                    data.caption = caption
                }
                activity.adapterList.addPhotoList(list)
                dialog.dismiss()
                activity.checkText()
            } else if (photo != null){
                photo.album_id = activity.idAlbum
                photo.album_name = activity.nameAlbum
                photo.price = harga
                photo.caption = caption
                activity.adapterList.addPhoto(photo)
                dialog.dismiss()
                activity.checkText()
            }
        }
    }
}
