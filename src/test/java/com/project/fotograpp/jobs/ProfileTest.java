/*
 * Drives the profile screens end to end under Robolectric against the stub server. Each test
 * registers a fresh user in the @Before step and signs in, then reaches a screen either through
 * the drawer (myProfile) or by starting it directly. Results are read back from the UI (texts,
 * list rows, dialogs, snackbars, started intents) and cross-checked on the server through
 * profileField. Pickers and scanners never actually run: the test takes the intent the screen
 * started for a result and answers it with receiveResult, so picker must be called right after the
 * menu action that opens the picker.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.shows;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.text;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.EditProfileActivity;
import com.project.fotograpp.view.FindFriendActivity;
import com.project.fotograpp.view.GalleryActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.MyProfileActivity;
import com.project.fotograpp.view.ScanBarcodeActivity;
import com.project.fotograpp.view.UserProfileActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** My profile and QR, avatar and cover, edit my data, another user's profile (also by QR scan). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Server id of the user registered before each test; sent as user_id in server posts and
     * expected after "ID " on the profile.
     */
    private String me;
    private String myName;

    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
        // A unique name per test keeps registrations from clashing on the stub server, which
        // ensureRunning starts once and reuses.
        myName = AppDriver.unique("prof");
        me = AppDriver.register(myName, "secret1");
    }

    @Test
    public void myProfileShowsMyDataPhotosAndQr() throws Exception {
        // Two albums with one photo each, so the profile's photo list is expected to hold exactly
        // two rows.
        AppDriver.albumWithPhoto(me, AppDriver.unique("a"), "1000");
        AppDriver.albumWithPhoto(me, AppDriver.unique("b"), "2000");
        AppDriver.signIn(myName, "secret1");
        Activity profile = myProfile().get();
        // The profile loads from the server asynchronously, so wait for the ID line before reading
        // the other fields that come with it.
        assertTrue(waitUntil(() -> text(profile, R.id.txtId).equals("ID " + me)));
        assertEquals("Ana Putri", text(profile, R.id.txtName));
        assertEquals(myName + "@mail.test", text(profile, R.id.txtEmail));
        assertEquals("0 followers", text(profile, R.id.txtFollowers));
        assertTrue(waitUntil(() -> rows(profile.findViewById(R.id.recycleProfile)) == 2));
        ImageView picture = row(profile.findViewById(R.id.recycleProfile), 0).findViewById(R.id.image);
        // The thumbnail is checked only once its bitmap has arrived; until then showsUploadedPng
        // returns false and the wait keeps polling.
        assertTrue(waitUntil(() -> showsUploadedPng(picture)));
        profile.findViewById(R.id.imageView).performClick();
        // Tapping the picture opens the QR dialog, read back as the latest dialog Robolectric
        // recorded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        profile.findViewById(R.id.txtFollowing).performClick();
        Intent next = nextStarted(profile);
        assertEquals(FindFriendActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so reading 1 proves the extra was set rather than
        // missing.
        assertEquals(1, next.getIntExtra("IDFOLLOWINGINTENT", 0));
        profile.findViewById(R.id.btnGallery).performClick();
        next = nextStarted(profile);
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me, next.getStringExtra("IDUSERINTENT"));
    }

    @Test
    public void changeAvatarAndCoverUploadsThePickedImage() throws Exception {
        AppDriver.signIn(myName, "secret1");
        MyProfileActivity profile = myProfile().get();
        // a cancelled picker changes nothing
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_avatar));
        // receiveResult needs the very intent the screen started, which picker fetches and checks;
        // a cancelled result carries no data.
        shadowOf(profile).receiveResult(picker(profile), Activity.RESULT_CANCELED, null);
        AppDriver.settle();
        // No message view in the window and the server still holding default.png show that the
        // cancel neither reported anything nor uploaded.
        assertNull(profile.getWindow().getDecorView().findViewById(R.id.message));
        assertEquals("default.png", profileField("avatar"));

        // A real 40x20 PNG on disk, so the picked file URI decodes as an image.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent picked = new Intent().setData(Uri.fromFile(png));
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_avatar));
        shadowOf(profile).receiveResult(picker(profile), Activity.RESULT_OK, picked);
        assertEquals("Foto profil berhasil diubah", snackbar(profile));
        // The server stores the upload under a name made of avatar_, the user id and an
        // underscore, e.g. a name beginning avatar_42_ for user 42.
        assertTrue(profileField("avatar").startsWith("avatar_" + me + "_"));

        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_cover_photo));
        shadowOf(profile).receiveResult(picker(profile), Activity.RESULT_OK, picked);
        // The same picked file is sent as the cover. profileFieldOrEmpty is needed inside the
        // lambda because the condition cannot throw a checked exception; a failed post yields ""
        // and the wait simply polls again.
        assertTrue(waitUntil(() -> profileFieldOrEmpty("cover").startsWith("cover_" + me + "_")));

        // a picked file that is no image is reported, and the loading dialog closes
        String avatar = profileField("avatar");
        // A .png file holding plain text, so decoding must fail; the avatar name captured just
        // above is compared at the end to prove nothing was uploaded.
        File text = File.createTempFile("pick", ".png");
        Files.writeString(text.toPath(), "not an image");
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_change_avatar));
        shadowOf(profile).receiveResult(picker(profile), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // The failure is expected to show the picked file's URI in a message on screen.
        assertTrue(waitUntil(() -> shows(profile, Uri.fromFile(text).toString())));
        // The loading dialog opened for the upload must be closed again on failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(avatar, profileField("avatar"));
    }

    @Test
    public void editMyDataShowsOnTheProfile() throws Exception {
        AppDriver.signIn(myName, "secret1");
        ActivityController<MyProfileActivity> controller = myProfile();
        MyProfileActivity profile = controller.get();
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        Activity edit = follow(nextStarted(profile));
        assertEquals(EditProfileActivity.class, edit.getClass());
        EditText last = edit.findViewById(R.id.edtxLastname);
        // The form is filled from the server after the screen opens, so wait for the stored last
        // name before clearing it.
        assertTrue(waitUntil(() -> last.getText().toString().equals("Putri")));
        last.setText("");
        edit.findViewById(R.id.btnSave).performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // value instead of throwing.
        assertEquals("Field empty", String.valueOf(last.getError()));

        edit.<EditText>findViewById(R.id.edtxFirstname).setText("Budi");
        last.setText("Santoso");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("Profil berhasil diperbarui", snackbar(edit));
        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());
        // Pausing and resuming the kept controller is what should make the profile load the new
        // name; this is why myProfile returns the controller.
        controller.pause().resume();
        assertTrue(waitUntil(() -> text(profile, R.id.txtName).equals("Budi Santoso")));
    }

    @Test
    public void editRefusedByTheServerKeepsTheScreenOpen() throws Exception {
        String other = AppDriver.unique("taken");
        // A second account whose email is then typed into my form, so the server refuses the save
        // as already in use.
        AppDriver.register(other, "secret1");
        AppDriver.signIn(myName, "secret1");
        Activity edit = start(EditProfileActivity.class);
        EditText email = edit.findViewById(R.id.edtxEmail);
        // Wait until the loaded email appears before overwriting it.
        assertTrue(waitUntil(() -> email.getText().length() > 0));
        email.setText(other + "@mail.test");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("Email sudah digunakan user lain", snackbar(edit));
        // A refused save leaves the edit screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void scannedQrOpensThatUsersProfile() throws Exception {
        String otherName = AppDriver.unique("qr");
        String other = AppDriver.register(otherName, "secret1");
        AppDriver.albumWithPhoto(other, AppDriver.unique("c"), "1000");
        AppDriver.albumWithPhoto(other, AppDriver.unique("d"), "1000");
        AppDriver.signIn(myName, "secret1");
        Activity drawer = launch();
        // Page 2 of the drawer's pager holds the scan entry; settle lets that page be created
        // before its view is clicked.
        drawer.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        AppDriver.settle();
        drawer.findViewById(R.id.linearScanBarcode).performClick();
        Activity scan = follow(nextStarted(drawer));
        assertEquals(ScanBarcodeActivity.class, scan.getClass());
        Intent scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The scanner is answered with the other user's id under SCAN_RESULT, the extra the scan
        // screen turns into a profile to open.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", other));
        Activity user = follow(nextStarted(scan));
        assertEquals(UserProfileActivity.class, user.getClass());
        assertTrue(waitUntil(() -> text(user, R.id.txtId).equals("ID " + other)));
        assertEquals(otherName + "@mail.test", text(user, R.id.txtEmail));
        assertTrue(waitUntil(() -> rows(user.findViewById(R.id.recycleProfile)) == 2));
        // The other user's QR image is drawn.
        assertNotNull(user.<ImageView>findViewById(R.id.imageView).getDrawable());
        // Follow is offered on someone else's profile.
        assertEquals(View.VISIBLE, user.findViewById(R.id.btnFollow).getVisibility());
    }

    @Test
    public void cancelledScanFailsAndOwnProfileHasNoFollowNorEarlyQr() throws Exception {
        AppDriver.signIn(myName, "secret1");
        Activity scan = start(ScanBarcodeActivity.class);
        Intent scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        // A cancelled scan is reported with a toast and closes the scan screen.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        assertEquals("Scan failed", AppDriver.toast());
        assertTrue(scan.isFinishing());

        // tapping the QR of a profile that has not loaded (an unknown id) does nothing
        Activity unknown = start(UserProfileActivity.class, new Intent().putExtra("IDUSERINTENT", "999999"));
        // An id with no user gets this snackbar, and the profile never loads.
        assertEquals("User tidak ditemukan", snackbar(unknown));
        unknown.findViewById(R.id.imageView).performClick();
        // Robolectric resets recorded dialogs between tests and none was shown earlier in this
        // test, so null means the tap opened nothing.
        assertNull(ShadowDialog.getLatestDialog());
        Activity own = start(UserProfileActivity.class, new Intent().putExtra("IDUSERINTENT", me));
        assertTrue(waitUntil(() -> text(own, R.id.txtId).equals("ID " + me)));
        // The same screen opened on my own id hides Follow.
        assertEquals(View.GONE, own.findViewById(R.id.btnFollow).getVisibility());
    }

    /** Splash → drawer → the header avatar → my profile, kept as a controller to resume it later. */
    private ActivityController<MyProfileActivity> myProfile() throws Exception {
        // Launches the app from the splash screen; the result is expected to be the drawer.
        Activity drawer = launch();
        assertEquals(MainDrawerActivity.class, drawer.getClass());
        drawer.findViewById(R.id.imageDrawer).performClick();
        Intent next = nextStarted(drawer);
        assertEquals(MyProfileActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a fresh controller and taken through setup (create,
        // start, resume), so callers can later pause and resume it.
        ActivityController<MyProfileActivity> c = Robolectric.buildActivity(MyProfileActivity.class, next).setup();
        AppDriver.settle();
        return c;
    }

    private static Intent picker(Activity profile) {
        // Fetches the last intent started for a result and checks it is a content picker.
        Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        return intent;
    }

    private String profileField(String key) throws Exception {
        // Reads one field of my profile straight from the server, independent of what the screen
        // shows.
        return field(StubServer.post("json/myprofile.php", "user_id", me), key);
    }

    private String profileFieldOrEmpty(String key) {
        try {
            return profileField(key);
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the view shows the picture the server holds: AppDriver.PNG, one half-transparent red pixel. */
    private static boolean showsUploadedPng(ImageView view) {
        // Anything but a decoded bitmap, including no drawable at all, counts as not shown yet.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre pixel, so scaling of the one-pixel image does not matter.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Example: a pixel with red 255, green 0 and alpha 128 passes; a fully opaque one (alpha
        // 255) or a grey one fails.
        return Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.alpha(pixel) < 200;
    }
}
