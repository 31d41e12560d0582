/*
 * Exercises the upload screen opened from the drawer. queuePhotos answers the gallery picker with
 * fake content URIs that serve a PNG; each queued row is tapped to open an edit dialog, which
 * complete fills with an album, caption and price; the Upload button then sends the queue to the
 * stub server. Dialogs are located through dialogWith, which searches the dialogs Robolectric
 * recorded, newest first, and views inside them through in. Outcomes are checked in the list and
 * against the server's album and photo endpoints.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's Upload queues gallery photos, completes each (with a new album) and uploads them. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private String userId;

    @Before
    public void signedIn() throws Exception {
        StubServer.ensureRunning();
        String name = AppDriver.unique("up");
        userId = AppDriver.register(name, "secret1");
        AppDriver.signIn(name, "secret1");
        // Permissions are granted up front so the storage, camera and location checks pass in
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void uploadsPickedPhotosIntoANewAlbum() throws Exception {
        Activity upload = open(launch(), R.id.navUpload);
        RecyclerView list = queuePhotos(upload, 2);
        // Thumbnails decode asynchronously; waiting for the second one means both rows have been
        // bound.
        assertTrue(waitUntil(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.imageView)).getDrawable() != null));

        list.getChildAt(0).performClick();
        // The edit dialog is told apart from the others by its album spinner.
        Dialog edit = dialogWith(R.id.spinnerAlbum);
        edit.findViewById(R.id.btnAddAlbum).performClick();
        // Add-album opens a second dialog over the edit one, found by its title field.
        Dialog addAlbum = dialogWith(R.id.edtxTitle);
        this.<EditText>in(addAlbum, R.id.edtxTitle).setText("Pantai");
        this.<EditText>in(addAlbum, R.id.edtxDate).setText("2024-05-01");
        addAlbum.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> addAlbum.findViewById(R.id.txtBerhasil).getVisibility() == View.VISIBLE));
        String albums = StubServer.post("json/spinneralbum.php", "user_id", userId);
        // The album reached the server with the typed date; the fetched text doubles as the
        // failure message.
        assertTrue(albums, albums.contains("\"create_date\":\"2024-05-01\""));
        // Cancel closes only the add-album dialog; the edit dialog stays open for complete.
        addAlbum.findViewById(R.id.btnCancel).performClick();
        complete(edit, "Senja", "15000");
        // queued(list) is evaluated before the wait, so a failure reports the queue as it was
        // before waiting.
        assertTrue(queued(list), waitUntil(() -> queued(list).startsWith("Album : Pantai")));
        list.getChildAt(1).performClick();
        Dialog second = dialogWith(R.id.spinnerAlbum);
        // the next photo's dialog shows "Pilih album" again, so it is not filed under the album chosen before
        this.<EditText>in(second, R.id.edtxCaption).setText("Ombak");
        this.<EditText>in(second, R.id.edtxHarga).setText("20000");
        second.findViewById(R.id.btnSubmit).performClick();
        // Without an album the save is refused with a toast and the dialog stays open.
        assertEquals("Kamu belum memilih album foto", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isShowing());
        complete(second, "Ombak", "20000");
        // Both rows now show the same album, each label followed by the separator.
        assertTrue(queued(list), waitUntil(() -> queued(list).equals("Album : Pantai|Album : Pantai|")));

        upload.findViewById(R.id.btnUpload).performClick();
        assertEquals("Foto berhasil di upload", snackbar(upload));
        // A successful upload empties the queue.
        assertEquals(0, list.getAdapter().getItemCount());
        String mine = StubServer.post("json/myfoto.php", "user_id", userId);
        assertTrue(mine, mine.contains("Senja") && mine.contains("Ombak"));
    }

    @Test
    public void uploadRefusesAnEmptyOrIncompleteQueueAndAnUntitledAlbum() throws Exception {
        Activity upload = open(launch(), R.id.navUpload);
        upload.findViewById(R.id.btnUpload).performClick();
        assertEquals("Pilih foto yang upload", snackbar(upload));
        // A condition that never holds makes waitUntil return only after giving up, so this is a
        // pause between the two snackbar checks.
        waitUntil(() -> false, 100, 4000);

        RecyclerView list = queuePhotos(upload, 1);
        upload.findViewById(R.id.btnUpload).performClick();
        // A queued photo that was never completed blocks the upload.
        assertEquals("Tolong lengkapi field yang belum diisi", snackbar(upload));

        list.getChildAt(0).performClick();
        Dialog edit = dialogWith(R.id.spinnerAlbum);
        edit.findViewById(R.id.btnSubmit).performClick();
        // Submitting an empty form marks the price field first.
        assertEquals("field empty", this.<EditText>in(edit, R.id.edtxHarga).getError().toString());
        this.<EditText>in(edit, R.id.edtxHarga).setText("1000");
        this.<EditText>in(edit, R.id.edtxCaption).setText("Tanpa album");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Price and caption alone are not enough; the album is still required.
        assertEquals("Kamu belum memilih album foto", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.btnAddAlbum).performClick();
        Dialog addAlbum = dialogWith(R.id.edtxTitle);
        addAlbum.findViewById(R.id.btnSubmit).performClick();
        // Another pause, so the submit has been handled before the error is read.
        waitUntil(() -> false, 100, 500);
        assertEquals("field empty", this.<EditText>in(addAlbum, R.id.edtxTitle).getError().toString());
    }

    /** "add", then the gallery in the picker dialog, answered as the picker would with n images. */
    private RecyclerView queuePhotos(Activity upload, int n) {
        upload.findViewById(R.id.btnAdd).performClick();
        AppDriver.settle();
        // The picker dialog is found by its gallery image, which is also the view tapped.
        dialogWith(R.id.imageGallery).findViewById(R.id.imageGallery).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        // Every fake URI serves the same PNG bytes; the supplier makes a new stream on each open,
        // so the image can be read more than once.
        byte[] png = Base64.getDecoder().decode(AppDriver.PNG);
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + AppDriver.unique(""));
            shadowOf(upload.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
            // The first URI creates the ClipData and the rest are added to it, giving a
            // multi-select result with n items.
            if (clip == null) clip = ClipData.newRawUri("photo", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picked);
        RecyclerView list = upload.findViewById(R.id.recyclePhoto);
        // Waits until the list shows exactly n rows.
        assertTrue(waitUntil(() -> list.getChildCount() == n));
        return list;
    }

    /** Fills the edit dialog: the first album, caption and price, then save. */
    private void complete(Dialog edit, String caption, String price) {
        Spinner albums = in(edit, R.id.spinnerAlbum);
        // Two entries: the placeholder at position 0 and the one album created, so position 1 is
        // that album.
        assertTrue(waitUntil(() -> albums.getCount() == 2));
        albums.setSelection(1);
        // A short pause lets the spinner's selection be handled before the form is submitted.
        waitUntil(() -> false, 100, 300);
        this.<EditText>in(edit, R.id.edtxCaption).setText(caption);
        this.<EditText>in(edit, R.id.edtxHarga).setText(price);
        edit.findViewById(R.id.btnSubmit).performClick();
        // A complete form closes the dialog.
        assertTrue(!edit.isShowing());
    }

    /** The album each queued photo shows. */
    private String queued(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // One album label per row shown, each followed by '|'; two rows under the same album give
        // that label twice.
        for (int i = 0; i < list.getChildCount(); i++)
            b.append(((TextView) list.getChildAt(i).findViewById(R.id.txtAlbum)).getText()).append('|');
        return b.toString();
    }

    /** The last dialog shown that holds the view (once its layout has run, as on screen). */
    private Dialog dialogWith(int id) {
        // The pause lets a dialog just opened finish its layout before it is searched.
        waitUntil(() -> false, 100, 300);
        // Newest first, so the latest dialog holding the view is returned even while an older one
        // still shows.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--)
            if (ShadowDialog.getShownDialogs().get(i).findViewById(id) != null) return ShadowDialog.getShownDialogs().get(i);
        throw new AssertionError("no dialog shows " + id);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V in(Dialog dialog, int id) {
        // The cast is unchecked; a wrong view type surfaces as a ClassCastException only where the
        // caller uses the result.
        V view = (V) dialog.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
