/*
 * Drives the buyer's side of the app end to end under Robolectric against StubServer. Each test
 * first seeds photos, cart rows, orders and balances by posting to the server directly. It then
 * works the explore, photo detail, cart and downloads screens, and checks both what they show and
 * the balance the server reports afterwards. The @Before hook makes sure the server is running and
 * registers a fresh seller, whose id every photo() call uses as owner. buyer() registers and signs
 * in the acting user and funds them through the app's own top-up request plus an admin approval.
 * balance() and name() read that user's profile back from the server.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.albumWithPhoto;
import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.page;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.shows;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.text;
import static com.project.fotograpp.AppDriver.unique;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.data.remote.Resource;
import com.project.fotograpp.data.remote.Status;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.ShoppingCartActivity;
import com.project.fotograpp.viewmodel.TopUpViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;

/** Add to cart / buy now, check out with my balance, my downloads. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private String seller;

    @Before
    public void server() throws Exception {
        // The server has to be up before register(...) creates the seller on the next line.
        StubServer.ensureRunning();
        seller = register(unique("seller"), "secret1");
    }

    @Test
    public void cartAddsAnotherUsersPhotoCountsItOnTheBadgeAndBuyNowOpensTheCart() throws Exception {
        // Two photos, created 5000 first and 7000 second; buyer(0) skips the top-up because adding
        // to the cart costs nothing.
        photo("5000");
        photo("7000");
        buyer(0);
        Activity explore = open(launch(), R.id.navExplore);
        // Page 1 of the Explore pager; the price checks below expect row 1 to be the earlier 5000
        // photo and row 0 the later 7000 one.
        RecyclerView list = page(explore.findViewById(R.id.viewPager), 1).findViewById(R.id.recycle_photo);
        row(list, 1).findViewById(R.id.lytParent).performClick();
        // The click only records an Intent; follow(...) brings up the detail activity it names so
        // its views can be read.
        DetailPhotoUserActivity first = (DetailPhotoUserActivity) follow(nextStarted(explore));
        assertTrue(waitUntil(() -> "Rp. 5000".equals(text(first, R.id.txtPrice))));
        first.findViewById(R.id.btnKeranjang).performClick();
        assertTrue(waitUntil(() -> shows(first, "Foto ditambahkan ke keranjang")));
        // The badge sits in the action view of the activity's menu item, and its count is polled
        // because it changes only after the add has been answered.
        assertTrue(waitUntil(() -> "1".equals(text(first.getMenuItem().getActionView(), R.id.badge_counter))));
        first.getMenuItem().getActionView().findViewById(R.id.badge_counter).performClick();
        // Tapping the badge must start the cart screen.
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(first).getComponent().getClassName());

        row(list, 0).findViewById(R.id.lytParent).performClick();
        DetailPhotoUserActivity second = (DetailPhotoUserActivity) follow(nextStarted(explore));
        assertTrue(waitUntil(() -> "Rp. 7000".equals(text(second, R.id.txtPrice))));
        // Buy now has to do both things: start the cart, asserted first, and add the photo,
        // asserted by the same toast the cart button gives.
        second.findViewById(R.id.btnBeliLansung).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertTrue(waitUntil(() -> shows(second, "Foto ditambahkan ke keranjang")));
    }

    @Test
    public void checkoutPaysTheTickedTotalFromTheBalanceAndEmptiesTheCart() throws Exception {
        // Funded with 20000 so that the 12000 checkout below leaves a known 8000.
        String buyer = buyer(20000);
        for (String price : new String[] {"5000", "7000", "3000"}) {
            StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", photo(price));
        }
        Activity cart = open(launch(), R.id.navCart);
        RecyclerView list = cart.findViewById(R.id.recycleShopping);
        // Row 2 is the oldest cart item, the 5000 photo, and its label must carry the seller's
        // username from the profile.
        assertEquals("Upload by " + name(seller), text(row(list, 2), R.id.txtUploadBy));
        row(list, 0).findViewById(R.id.imgDeleted).performClick();          // the 3000 one, newest first
        assertTrue(waitUntil(() -> rows(list) == 2));
        cart.findViewById(R.id.checkbox).performClick();                       // select all
        // After the 3000 item is deleted, the two ticked items add up to 5000 + 7000 = 12000,
        // formatted "Rp " with no dot, unlike the detail screen's "Rp. ".
        assertEquals("Rp 12000", text(cart, R.id.txtHarga));
        cart.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(cart, "Order berhasil dibuat")));
        assertTrue(waitUntil(() -> rows(list) == 0));
        // 20000 - 12000 = 8000; polled because the server balance changes only after the order has
        // gone through.
        assertTrue(waitUntil(() -> balance(buyer).equals("8000")));
    }

    @Test
    public void checkoutReportsAnItemItCouldNotBuyAndKeepsItInTheCart() throws Exception {
        // 8000 covers both old prices (5000 + 3000) but not the raised 9000.
        String buyer = buyer(8000);
        String album = albumWithPhoto(seller, unique("al"), "5000");
        // The same steps as photo(), done inline so that the album id is kept for the later edit.
        String raised = field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
        String gone = photo("3000");
        StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", raised);
        StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", gone);
        Activity cart = open(launch(), R.id.navCart);
        RecyclerView list = cart.findViewById(R.id.recycleShopping);
        // The cart has listed both items at their old prices before the server-side changes below.
        row(list, 1);
        // while the cart is on screen the seller deletes one photo and raises the other's price above the balance
        StubServer.post("json/deletephoto.php", "photo_id", gone);
        // editFoto.php gets the full form, with empty caption and file, zero coordinates and the
        // price raised to 9000.
        StubServer.post("json/editFoto.php", "user_id", seller, "photo_id", raised, "albums_id", album, "Price", "9000",
                "caption", "", "latitude", "0", "longitude", "0", "foto", "");
        cart.findViewById(R.id.checkbox).performClick();
        cart.findViewById(R.id.btnSubmit).performClick();
        // Checkout must end with the low-balance message and never with the success toast.
        assertTrue(waitUntil(() -> shows(cart, "Saldo tidak cukup")));
        assertFalse(shows(cart, "Order berhasil dibuat"));
        // One item stays in the cart, and the balance checked next is unchanged, so nothing was
        // charged.
        assertTrue(waitUntil(() -> rows(list) == 1));
        assertEquals("8000", balance(buyer));
    }

    @Test
    public void payRefusesNothingTickedAndATotalAboveTheBalance() throws Exception {
        // 4000 is below the single 5000 item, so the second attempt must be refused.
        String buyer = buyer(4000);
        StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", photo("5000"));
        // The drawer activity is kept so the cart can be opened from it a second time.
        Activity drawer = launch();
        Activity cart = open(drawer, R.id.navCart);
        // Submit is pressed once row 0 is reached, with no row ticked, which must give the
        // nothing-selected message.
        row(cart.findViewById(R.id.recycleShopping), 0);
        cart.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(cart, "Kamu belum memilih item")));

        // A fresh cart screen from the same drawer, so nothing is left ticked from the first
        // attempt.
        Activity again = open(drawer, R.id.navCart);
        // This ticks the row's own checkbox, not the screen's select-all box.
        row(again.findViewById(R.id.recycleShopping), 0).findViewById(R.id.checkbox).performClick();
        assertEquals("Rp 5000", text(again, R.id.txtHarga));
        again.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitUntil(() -> shows(again, "Saldo kamu tidak cukup")));
        // The refused payment leaves the balance at exactly 4000.
        assertEquals("4000", balance(buyer));
    }

    @Test
    public void myDownloadListsTheBoughtPhotosSavesOneToPicturesAndRemovesOne() throws Exception {
        String buyer = buyer(20000);
        String order = unique("ord");
        // The order and its two lines are written straight to the server with no checkout, so the
        // downloads list has known content without spending any balance.
        StubServer.post("json/addorder.php", "id_order", order, "user_id", buyer, "subtotal", "12000");
        StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo("5000"), "price", "5000");
        StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo("7000"), "price", "7000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        Activity downloads = open(launch(), R.id.navWithMyDownload);
        RecyclerView list = downloads.findViewById(R.id.recyclePhoto);
        // Row 0 is the 7000 line, the later of the two.
        assertEquals("Rp 7000", text(row(list, 0), R.id.txtPrice));
        assertEquals(2, rows(list));

        // The granted permissions need no Dexter screen. MediaStore's file stands in as a stream (closing the
        // emulated file descriptor fails on Java 17 in Robolectric).
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Setting the insert counter to 0 makes the first MediaStore insert come back as ".../1",
        // the very URI whose output stream is registered next.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file);
        row(list, 0).findViewById(R.id.imgDownload).performClick();
        assertTrue(waitUntil(() -> "Download selesai...".equals(ShadowToast.getTextOfLatestToast())));
        // The download must have written at least one byte into that stream.
        assertTrue(file.size() > 0);
        // Values of the first insert, which is the saved image's MediaStore record.
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The display name must be "Images ", then digits, then ".jpg".
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Images \\d+\\.jpg"));

        row(list, 1).findViewById(R.id.imageCancel).performClick();
        // Removing asks for confirmation first, and the positive button of the latest dialog
        // confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> shows(downloads, "Foto dihapus dari daftar download")));
        assertTrue(waitUntil(() -> rows(list) == 1));
    }

    /** A new photo of the seller's, in its own album; returns its id. */
    private String photo(String price) throws Exception {
        // Each photo gets its own album, so photoalbum.php lists just this one photo and its
        // photo_id field is the new photo's id.
        String album = albumWithPhoto(seller, unique("al"), price);
        return field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
    }

    /** A signed-in buyer whose top-up, sent by the app, the admin approved; returns the buyer's id. */
    private static String buyer(int topUp) throws Exception {
        String name = unique("buyer");
        String id = register(name, "secret1");
        // The buyer is signed in before the top-up, which the view model sends through the app.
        signIn(name, "secret1");
        if (topUp > 0) {
            // Holds the latest Resource the LiveData emits; observeForever needs no lifecycle
            // owner in a test.
            AtomicReference<Resource<?>> sent = new AtomicReference<>();
            new TopUpViewModel(RuntimeEnvironment.getApplication()).getInsertTopup(String.valueOf(topUp), "BCA", "Ana", "123")
                    .observeForever(sent::set);
            // The request has to reach SUCCESS before the server is asked for the pending top-up
            // to approve.
            waitUntil(() -> sent.get() != null && sent.get().getStatus() == Status.SUCCESS);
            // The id to approve comes from the "id" field of the user's top-up payment status.
            StubServer.post("admin/approve.php", "type", "topup", "id",
                    field(StubServer.post("json/paymentstatustopup.php", "user_id", id), "id"));
        }
        return id;
    }

    /**
     * Unlike name(), it throws no checked exception, so it can run inside a waitUntil condition; a
     * failed request fails the test as an AssertionError.
     */
    private static String balance(String userId) {
        try {
            return field(StubServer.post("json/myprofile.php", "user_id", userId), "balance");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The uploader's username, to compare with the cart's "Upload by" label.
     */
    private static String name(String userId) throws Exception {
        return field(StubServer.post("json/myprofile.php", "user_id", userId), "username");
    }
}
