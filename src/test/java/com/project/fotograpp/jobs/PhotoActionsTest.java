/*
 * Covers comments, reporting, editing and deleting a photo under Robolectric against the stub
 * server. Before each test, a fresh owner is registered with one album holding one photo priced
 * 15000, and those ids are kept in fields. Tests reach the photo's detail either as the owner
 * through drawer header, profile grid and detail, or as another user through a share link handed
 * to the drawer. Both paths wait until the comment counter is bound. Dialog-driven actions are
 * answered through the latest alert dialog, and results between screens are fed back by hand with
 * receiveResult.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.settle;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.text;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.CommentActivity;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.MainDrawerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Base64;

/**
 * Comments, report, edit and delete a photo, from the drawer and the photo's detail page (sharing a
 * photo's link: HomeNotificationTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoActionsTest {
    /**
     * Unique user name of the photo's owner, used to sign in.
     */
    private String owner;
    /**
     * Server id of the owner, set by register and used to create the album.
     */
    private String ownerId;
    /**
     * Id of the owner's album; some tests upload a second photo into it.
     */
    private String album;
    /**
     * Plain id of the album's first photo, read from photoalbum.php; the comment and edit screens
     * are also given the server's encrypted form.
     */
    private String photoId;

    /**
     * Runs before every test so each one starts from a single new photo priced 15000 that no other
     * test touches.
     */
    @Before
    public void ownerWithPhoto() throws Exception {
        StubServer.ensureRunning();
        owner = AppDriver.unique("own");
        ownerId = AppDriver.register(owner, "secret1");
        album = AppDriver.albumWithPhoto(ownerId, AppDriver.unique("alb"), "15000");
        photoId = field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
    }

    @Test
    public void commentsListAndSendReloads() throws Exception {
        String other = AppDriver.unique("fan");
        // Another user comments before anyone signs in, so the owner's detail shows one comment.
        StubServer.post("json/addComment.php", "id_foto", photoId, "text", "Bagus sekali", "user_comment_id",
                AppDriver.register(other, "secret1"));
        AppDriver.signIn(owner, "secret1");
        DetailPhotoUserActivity detail = myPhotoFromProfile();
        assertEquals("View 1 comments", text(detail, R.id.txtComments));
        detail.findViewById(R.id.txtComments).performClick();
        Activity comments = follow(nextStarted(detail));
        RecyclerView list = comments.findViewById(R.id.recycle);
        assertTrue(waitUntil(() -> rows(list) == 1));
        assertEquals(other, text(row(list, 0), R.id.textName));
        assertEquals("Bagus sekali", text(row(list, 0), R.id.textContent));
        // A comment by someone else hides linearPemilikFoto; the owner's own reply below must show
        // it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.linearPemilikFoto).getVisibility());

        comments.<EditText>findViewById(R.id.edtxComment).setText("Terima kasih");
        // Sending reloads the list to two rows, clears the input, and puts the new comment last.
        comments.findViewById(R.id.btn_send).performClick();
        assertTrue(waitUntil(() -> rows(list) == 2));
        assertEquals("", text(comments, R.id.edtxComment));
        assertEquals("Terima kasih", text(row(list, 1), R.id.textContent));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.linearPemilikFoto).getVisibility());
    }

    @Test
    public void failedSendShowsServerMessageAndStopsSpinning() throws Exception {
        AppDriver.signIn(owner, "secret1");
        // CommentActivity takes the idEncrypt value from detailFoto.php as INTENT_PHOTO, not the
        // plain photo id.
        String encryptedId = field(StubServer.post("json/detailFoto.php", "foto_id", photoId), "idEncrypt");
        Activity comments = start(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("INTENT_PHOTO", encryptedId));
        assertTrue(waitUntil(() -> comments.findViewById(R.id.txtInfoComment).isShown()));
        // Sending an empty comment must show the server's message, hide the spinner and leave the
        // info text shown.
        comments.findViewById(R.id.btn_send).performClick();
        assertEquals("Komentar tidak boleh kosong", snackbar(comments));
        assertEquals(View.GONE, comments.findViewById(R.id.progressBarComment).getVisibility());
        assertTrue(comments.findViewById(R.id.txtInfoComment).isShown());
    }

    @Test
    public void reportClosesTheDialogAndAnErrorKeepsItOpen() throws Exception {
        String other = AppDriver.unique("rep");
        AppDriver.register(other, "secret1");
        AppDriver.signIn(other, "secret1");
        // A non-owner opens the photo through the share link, the path on which the report action
        // is used here.
        DetailPhotoUserActivity detail = byShareLink(photoId);
        Dialog report = report(detail, "Bukan foto asli");
        report.findViewById(R.id.btnSubmit).performClick();
        // A successful report closes the dialog, once the asynchronous answer arrives.
        assertTrue(waitUntil(() -> !report.isShowing()));

        Dialog again = report(detail, "Lagi");
        // The photo is deleted between opening the dialog and submitting, so the server reports it
        // missing and the dialog must stay open.
        StubServer.post("json/deletephoto.php", "photo_id", photoId);
        again.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Foto tidak ditemukan", snackbar(detail));
        assertTrue(again.isShowing());
    }

    @Test
    public void editWithCameraPictureUpdatesTheDetailPage() throws Exception {
        AppDriver.signIn(owner, "secret1");
        DetailPhotoUserActivity detail = myPhotoFromProfile();
        // The old image path is kept to prove afterwards that the camera picture replaced it.
        String oldImage = field(StubServer.post("json/detailFoto.php", "foto_id", photoId), "image_path");
        ShadowActivity.IntentForResult toEdit = edit(detail);
        Activity edit = follow(toEdit.intent);
        assertTrue(waitUntil(() -> spinner(edit).getCount() == 2));
        // Index 1 picks the album; index 0 is the placeholder the next test shows being refused.
        // The price field is prefilled with 15000.
        spinner(edit).setSelection(1);
        assertEquals("15000", text(edit, R.id.edtxHarga));

        edit.findViewById(R.id.imageCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri picture = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera intent names an EXTRA_OUTPUT uri. The test registers PNG bytes at that uri
        // and returns RESULT_OK with no data, so the screen must read the picture from the uri it
        // supplied.
        shadowOf(edit.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Base64.getDecoder().decode(AppDriver.PNG)));
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();

        edit.<EditText>findViewById(R.id.edtxCaption).setText("Senja di pantai");
        edit.<EditText>findViewById(R.id.edtxHarga).setText("20000");
        // Submitting shows the success message, finishes with RESULT_OK, and changes image_path on
        // the server.
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Foto berhasil diperbarui", snackbar(edit));
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertNotEquals(oldImage, field(StubServer.post("json/detailFoto.php", "foto_id", photoId), "image_path"));

        // Feeds the edit screen's result back to the detail page as the system would, so the page
        // must reload the new caption and price.
        shadowOf(detail).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(waitUntil(() -> "Senja di pantai".equals(text(detail, R.id.txtCaption))));
        assertEquals("Rp. 20000", text(detail, R.id.txtPrice));
    }

    @Test
    public void editRefusesThePlaceholderAlbumAndAnEmptyPrice() throws Exception {
        AppDriver.signIn(owner, "secret1");
        Activity edit = follow(edit(myPhotoFromProfile()).intent);
        assertTrue(waitUntil(() -> spinner(edit).getCount() == 2));
        // settle lets the selection of the placeholder reach the screen before submitting, which
        // must be refused with a toast.
        spinner(edit).setSelection(0);
        settle();
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Kamu belum memilih album foto", AppDriver.toast());

        EditText price = edit.findViewById(R.id.edtxHarga);
        // An empty price must set the "field empty" error on the field itself.
        price.setText("");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("field empty", String.valueOf(price.getError()));
    }

    @Test
    public void deleteFromAlbumAfterConfirming() throws Exception {
        // A second photo, priced 0, so the album lists two and a delete shows as a drop to one.
        StubServer.post("json/uploadfoto.php", "album_id", album, "type", "1", "caption", "kedua", "price", "0",
                "latitude", "0", "longitude", "0", "image_path", AppDriver.PNG, "image_size", "1");
        AppDriver.signIn(owner, "secret1");
        Activity gallery = open(start(MainDrawerActivity.class), R.id.navManage);
        RecyclerView albums = gallery.findViewById(R.id.recyclerPhoto);
        assertTrue(waitUntil(() -> rows(albums) == 1));
        row(albums, 0).performClick();
        Activity detailAlbum = follow(nextStarted(gallery));
        RecyclerView photos = detailAlbum.findViewById(R.id.recyclePhoto);
        assertTrue(waitUntil(() -> rows(photos) == 2));

        // The long click goes to lytParent inside the row, which holds the long-click handler.
        row(photos, 0).findViewById(R.id.lytParent).performLongClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(2, rows(photos));

        row(photos, 0).findViewById(R.id.lytParent).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitUntil(() -> rows(photos) == 1));
    }

    @Test
    public void deleteFromTheDetailMenuClosesThePage() throws Exception {
        AppDriver.signIn(owner, "secret1");
        DetailPhotoUserActivity detail = myPhotoFromProfile();
        // The delete item comes from the shadow's options menu. A negative answer keeps the page
        // open; a positive one finishes it.
        MenuItem delete = shadowOf(detail).getOptionsMenu().findItem(R.id.actionDeleted);
        detail.onOptionsItemSelected(delete);
        answer(DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertFalse(detail.isFinishing());

        detail.onOptionsItemSelected(delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitUntil(detail::isFinishing));
        // With its only photo gone, the owner's profile must show linearEmpty.
        Activity profile = start(com.project.fotograpp.view.MyProfileActivity.class);
        assertTrue(waitUntil(() -> profile.findViewById(R.id.linearEmpty).isShown()));
    }

    // ---- helpers

    /** Drawer header → my profile → the first photo of the grid → its detail page, loaded. */
    private static DetailPhotoUserActivity myPhotoFromProfile() throws Exception {
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        // The drawer header's image opens the owner's profile.
        drawer.<NavigationView>findViewById(R.id.nav_view).getHeaderView(0).findViewById(R.id.imageDrawer).performClick();
        Activity profile = follow(nextStarted(drawer));
        RecyclerView grid = profile.findViewById(R.id.recycleProfile);
        // Clicking lytParent of the first grid row starts the detail page.
        row(grid, 0).findViewById(R.id.lytParent).performClick();
        return loaded(nextStarted(profile));
    }

    /** A shared link opened by the drawer → the photo's detail page, loaded. */
    private static DetailPhotoUserActivity byShareLink(String id) throws Exception {
        // The drawer is started with the share link as its data and forwards to the photo's
        // detail.
        Activity drawer = start(MainDrawerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainDrawerActivity.class)
                .setData(Uri.parse("app://www.api.photoshare.example/detail?share=" + id)));
        return loaded(nextStarted(drawer));
    }

    private static DetailPhotoUserActivity loaded(Intent intent) throws Exception {
        DetailPhotoUserActivity detail = (DetailPhotoUserActivity) follow(intent);
        // The page counts as loaded once the comment counter matches "View <number> comments",
        // which it does only after the detail answer is bound.
        assertTrue(waitUntil(() -> text(detail, R.id.txtComments).matches("View \\d+ comments")));
        return detail;
    }

    private static Dialog report(DetailPhotoUserActivity detail, String reason) {
        // Opens the report dialog from the options menu and fills in the reason without submitting
        // it.
        detail.onOptionsItemSelected(shadowOf(detail).getOptionsMenu().findItem(R.id.actionReport));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.<EditText>findViewById(R.id.edtxMessage).setText(reason);
        return dialog;
    }

    private static ShadowActivity.IntentForResult edit(DetailPhotoUserActivity detail) {
        detail.findViewById(R.id.imgBtnEdit).performClick();
        // Edit is started for a result, which editWithCameraPictureUpdatesTheDetailPage later
        // returns to the detail page.
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(next);
        return next;
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Both delete paths, album row and detail menu, must ask the same question before the
        // answer is clicked.
        assertEquals("Apakah kamu yakin ingin hapus foto ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
    }

    private static AppCompatSpinner spinner(Activity edit) {
        AppCompatSpinner s = edit.findViewById(R.id.spinnerAlbum);
        // Returns null while the spinner is absent or has no adapter yet.
        return s == null || s.getAdapter() == null ? null : s;
    }
}
