package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.data.remote.Resource;
import com.project.fotograpp.data.remote.Status;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.RecentFragment;
import com.project.fotograpp.view.ShoppingCartActivity;
import com.project.fotograpp.view.SplashScreenActivity;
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
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Issue 15: add to cart / buy now, check out with my balance, my downloads (jobs 27 to 29). */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private String seller;

    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
        seller = register(unique("seller"), "secret1");
    }

    @Test
    public void cartAddsAnotherUsersPhotoCountsItOnTheBadgeAndBuyNowOpensTheCart() throws Exception {
        photo("5000");
        photo("7000");
        buyer(0);
        Activity explore = open(drawer(), R.id.navExplore);
        RecentFragment recent = (RecentFragment) ((androidx.fragment.app.FragmentActivity) explore).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof RecentFragment).findFirst().get();
        RecyclerView list = recent.requireView().findViewById(R.id.recycle_photo);
        row(list, 1).findViewById(R.id.lytParent).performClick();
        DetailPhotoUserActivity first = (DetailPhotoUserActivity) follow(next(explore));
        assertTrue(later(() -> "Rp. 5000".equals(this.<TextView>view(first, R.id.txtPrice).getText().toString())));
        first.findViewById(R.id.btnKeranjang).performClick();
        assertTrue(later(() -> shows(first, "Foto ditambahkan ke keranjang")));
        TextView badge = first.getMenuItem().getActionView().findViewById(R.id.cart_badge);
        assertTrue(later(() -> badge.getText().toString().equals("1")));

        row(list, 0).findViewById(R.id.lytParent).performClick();
        DetailPhotoUserActivity second = (DetailPhotoUserActivity) follow(next(explore));
        assertTrue(later(() -> "Rp. 7000".equals(this.<TextView>view(second, R.id.txtPrice).getText().toString())));
        second.findViewById(R.id.btnBeliLansung).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), next(second).getComponent().getClassName());
        assertTrue(later(() -> shows(second, "Foto ditambahkan ke keranjang")));
    }

    @Test
    public void checkoutPaysTheTickedTotalFromTheBalanceAndEmptiesTheCart() throws Exception {
        String buyer = buyer(20000);
        for (String price : new String[] {"5000", "7000", "3000"}) {
            StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", photo(price));
        }
        Activity cart = open(drawer(), R.id.navCart);
        RecyclerView list = cart.findViewById(R.id.recycleShopping);
        assertEquals("Upload by " + name(seller), this.<TextView>view(row(list, 2), R.id.txtUploadBy).getText().toString());
        row(list, 0).findViewById(R.id.imgDeleted).performClick();          // the 3000 one, newest first
        assertTrue(later(() -> list.getAdapter().getItemCount() == 2));
        cart.findViewById(R.id.checkbox).performClick();                       // select all
        assertEquals("Rp 12000", this.<TextView>view(cart, R.id.txtHarga).getText().toString());
        cart.findViewById(R.id.btnSubmit).performClick();
        assertTrue(later(() -> shows(cart, "Order berhasil dibuat")));
        assertTrue(later(() -> list.getAdapter().getItemCount() == 0));
        assertTrue(later(() -> balance(buyer).equals("8000")));
    }

    @Test
    public void payRefusesNothingTickedAndATotalAboveTheBalance() throws Exception {
        String buyer = buyer(4000);
        StubServer.post("json/addcart.php", "user_id", buyer, "photo_id", photo("5000"));
        Activity drawer = drawer();
        Activity cart = open(drawer, R.id.navCart);
        row(cart.findViewById(R.id.recycleShopping), 0);
        cart.findViewById(R.id.btnSubmit).performClick();
        assertTrue(later(() -> shows(cart, "Kamu belum memilih item")));

        Activity again = open(drawer, R.id.navCart);
        row(again.findViewById(R.id.recycleShopping), 0).findViewById(R.id.checkbox).performClick();
        assertEquals("Rp 5000", this.<TextView>view(again, R.id.txtHarga).getText().toString());
        again.findViewById(R.id.btnSubmit).performClick();
        assertTrue(later(() -> shows(again, "Saldo kamu tidak cukup")));
        assertEquals("4000", balance(buyer));
    }

    @Test
    public void myDownloadListsTheBoughtPhotosSavesOneToPicturesAndRemovesOne() throws Exception {
        String buyer = buyer(20000);
        String order = unique("ord");
        StubServer.post("json/addorder.php", "id_order", order, "user_id", buyer, "subtotal", "12000");
        StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo("5000"), "price", "5000");
        StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo("7000"), "price", "7000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        Activity downloads = open(drawer(), R.id.navWithMyDownload);
        RecyclerView list = downloads.findViewById(R.id.recyclePhoto);
        assertEquals("Rp 7000", this.<TextView>view(row(list, 0), R.id.txtPrice).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // The granted permissions need no Dexter screen. MediaStore's file stands in as a stream (closing the
        // emulated file descriptor fails on Java 17 in Robolectric).
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file);
        row(list, 0).findViewById(R.id.imgDownload).performClick();
        assertTrue(later(() -> "Download selesai...".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(file.size() > 0);
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Images \\d+\\.jpg"));

        row(list, 1).findViewById(R.id.imageCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(later(() -> shows(downloads, "Foto dihapus dari daftar download")));
        assertTrue(later(() -> list.getAdapter().getItemCount() == 1));
    }

    /** A new photo of the seller's, in its own album; returns its id. */
    private String photo(String price) throws Exception {
        String album = com.project.fotograpp.AppDriver.albumWithPhoto(seller, unique("al"), price);
        return field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
    }

    /** A signed-in buyer whose top-up, sent by the app, the admin approved; returns the buyer's id. */
    private static String buyer(int topUp) throws Exception {
        String name = unique("buyer");
        String id = register(name, "secret1");
        signIn(name, "secret1");
        if (topUp > 0) {
            AtomicReference<Resource<?>> sent = new AtomicReference<>();
            new TopUpViewModel(RuntimeEnvironment.getApplication()).getInsertTopup(String.valueOf(topUp), "BCA", "Ana", "123")
                    .observeForever(sent::set);
            later(() -> sent.get() != null && sent.get().getStatus() == Status.SUCCESS);
            StubServer.post("admin/approve.php", "type", "topup", "id",
                    field(StubServer.post("json/paymentstatustopup.php", "user_id", id), "id"));
        }
        return id;
    }

    private static String balance(String userId) {
        try {
            return field(StubServer.post("json/myprofile.php", "user_id", userId), "balance");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String name(String userId) throws Exception {
        return field(StubServer.post("json/myprofile.php", "user_id", userId), "username");
    }

    /** The drawer, reached from the splash screen with the stored session. */
    static Activity drawer() throws Exception {
        return follow(next(start(SplashScreenActivity.class)));
    }

    static Activity open(Activity drawer, int item) throws Exception {
        ((MainDrawerActivity) drawer).onNavigationItemSelected(
                drawer.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        return follow(next(drawer));
    }

    /** The next screen the activity (or a library on the app's behalf) starts, waiting on the screen's own timers. */
    static Intent next(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        later(() -> next.updateAndGet(i -> i != null ? i : shadowOf(from).getNextStartedActivity()) != null
                || next.updateAndGet(i -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next.get();
    }

    /** The list's row at the position, once the list holds it. */
    static View row(RecyclerView list, int position) {
        assertTrue(later(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    <V extends View> V view(Object from, int id) {
        return (V) (from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id));
    }

    /** Whether the screen shows a snackbar (util.snackBarIcon*) with the text. */
    static boolean shows(Activity activity, String text) {
        return has(activity.getWindow().getDecorView(), text);
    }

    private static boolean has(View v, String text) {
        if (v.getId() == R.id.message && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** As AppDriver.waitUntil, but lets the main looper's clock run too (the screens wait with coroutine delays). */
    static boolean later(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
