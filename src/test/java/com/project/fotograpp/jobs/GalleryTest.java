package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.DetailAlbumActivity;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.FavoriteActivity;
import com.project.fotograpp.view.GalleryActivity;
import com.project.fotograpp.view.ListPhotoActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.RecentFragment;
import com.project.fotograpp.view.SplashScreenActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 16 to 20: my gallery of albums, an album's photos, a photo's detail, like, bookmark and my favourites. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private String me;
    private String myName;

    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
        myName = AppDriver.unique("gal");
        me = AppDriver.register(myName, "secret1");
    }

    @Test
    public void galleryListsMyAlbumsAndDeletesOneOnConfirm() throws Exception {
        AppDriver.albumWithPhoto(me, AppDriver.unique("a"), "1000");
        AppDriver.albumWithPhoto(me, AppDriver.unique("b"), "2000");
        AppDriver.signIn(myName, "secret1");
        Activity gallery = drawerTo(R.id.navManage);
        assertEquals(GalleryActivity.class, gallery.getClass());
        assertEquals("Gallery", title(gallery));
        assertTrue(waitUntil(() -> count(gallery, R.id.recyclerPhoto) == 2));

        item(gallery, R.id.recyclerPhoto, 0).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah kamu yakin ingin hapus album ini ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.settle();
        assertEquals(2, count(gallery, R.id.recyclerPhoto));

        item(gallery, R.id.recyclerPhoto, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Album berhasil dihapus", snackbar(gallery));
        assertTrue(waitUntil(() -> count(gallery, R.id.recyclerPhoto) == 1));
    }

    @Test
    public void albumShowsItsPhotosAndOpensThePagerAtTheTappedOne() throws Exception {
        Activity album = myAlbumWithTwoPhotos();
        assertTrue(waitUntil(() -> title(album).equals("Uploaded by @" + myName + " 01 May 2024")));
        item(album, R.id.recyclePhoto, 1).performClick();
        Intent next = nextStarted(album);
        assertEquals(ListPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITIONINTENT", -1));
        Activity pager = follow(next);
        assertTrue(waitUntil(() -> count(pager, R.id.recyclePhoto) == 2));
    }

    @Test
    public void photoDetailShowsTheOwnerPhotoWithEditAndDelete() throws Exception {
        DetailPhotoUserActivity detail = myPhotoDetail();
        assertEquals("Rp. 2500", text(detail, R.id.txtPrice));
        assertTrue(text(detail, R.id.txtCaption).endsWith(" photo"));
        assertEquals("Uploaded by @" + myName + " " + today(), text(detail, R.id.txtName));
        assertTrue(waitUntil(() -> text(detail, R.id.txtComments).equals("View 0 comments")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgBtnEdit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnFollow).getVisibility());
        assertTrue(menu(detail).findItem(R.id.actionDeleted).isVisible());
    }

    @Test
    public void heartLikesAndUnlikesThePhoto() throws Exception {
        DetailPhotoUserActivity detail = myPhotoDetail();
        String photo = detail.getIntent().getStringExtra("INTENT_PHOTO");
        detail.findViewById(R.id.imagBtnFav).performClick();
        assertTrue(waitUntil(() -> icon(detail, R.id.imagBtnFav) == R.drawable.ic_favorite_red_24dp));
        assertTrue(waitUntil(() -> liked(photo)));
        detail.findViewById(R.id.imagBtnFav).performClick();
        assertTrue(waitUntil(() -> icon(detail, R.id.imagBtnFav) == R.drawable.ic_favorite_border_black_24dp));
        assertTrue(waitUntil(() -> !liked(photo)));
    }

    @Test
    public void bookmarkedPhotosAreListedInMyFavourites() throws Exception {
        Activity pager = follow(nextStarted(openFirst(myAlbumWithTwoPhotos(), R.id.recyclePhoto)));
        assertTrue(waitUntil(() -> count(pager, R.id.recyclePhoto) == 2));
        String second = null;
        for (int i = 0; i < 2; i++) {
            DetailPhotoUserActivity detail = detail(openAt(pager, i));
            detail.findViewById(R.id.imgBtnBookmark).performClick();
            assertTrue(waitUntil(() -> icon(detail, R.id.imgBtnBookmark) == R.drawable.ic_bookmark_red_24dp));
            second = detail.getIntent().getStringExtra("INTENT_PHOTO");
        }
        Activity favourites = drawerTo(R.id.navFavorite);
        assertEquals(FavoriteActivity.class, favourites.getClass());
        assertTrue(waitUntil(() -> count(favourites, R.id.recyclerPhoto) == 2));
        item(favourites, R.id.recyclerPhoto, 0).performClick();
        Intent next = nextStarted(favourites);
        assertEquals(DetailPhotoUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getStringExtra("INTENT_PHOTO"));
    }

    @Test
    public void anotherUsersPhotoOffersFollowButNoEditNorDelete() throws Exception {
        String other = AppDriver.register(AppDriver.unique("oth"), "secret1");
        AppDriver.albumWithPhoto(other, AppDriver.unique("o"), "700");
        AppDriver.signIn(myName, "secret1");
        Activity explore = drawerTo(R.id.navExplore);
        explore.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        AppDriver.settle();
        RecyclerView recent = ((AppCompatActivity) explore).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentFragment).findFirst().get().requireView().findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> recent.getAdapter().getItemCount() > 0));
        DetailPhotoUserActivity detail = detail(openAt(recent, 0));
        assertEquals("Rp. 700", text(detail, R.id.txtPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnFollow).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imgBtnEdit).getVisibility());
        assertFalse(menu(detail).findItem(R.id.actionDeleted).isVisible());
    }

    @Test
    public void longPressOnAnAlbumPhotoOnlyAsksToDelete() throws Exception {
        Activity album = myAlbumWithTwoPhotos();
        View photo = item(album, R.id.recyclePhoto, 0);
        long down = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah kamu yakin ingin hapus foto ?", shadowOf(ask).getMessage().toString());
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void emptyGalleryAndFavouritesShowTheEmptyView() throws Exception {
        AppDriver.signIn(myName, "secret1");
        Activity gallery = drawerTo(R.id.navManage);
        assertTrue(waitUntil(() -> gallery.findViewById(R.id.linearEmpty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, gallery.findViewById(R.id.recyclerPhoto).getVisibility());
        Activity favourites = drawerTo(R.id.navFavorite);
        assertTrue(waitUntil(() -> favourites.findViewById(R.id.linearEmpty).getVisibility() == View.VISIBLE));
    }

    /** Signed in with one album of two photos: drawer → Manage → the album. */
    private Activity myAlbumWithTwoPhotos() throws Exception {
        String album = AppDriver.albumWithPhoto(me, AppDriver.unique("m"), "1500");
        StubServer.post("json/uploadfoto.php", "album_id", album, "type", "1", "caption", "second photo", "price", "2500",
                "latitude", "0", "longitude", "0", "image_path", AppDriver.PNG, "image_size", "1");
        AppDriver.signIn(myName, "secret1");
        Activity gallery = drawerTo(R.id.navManage);
        Activity detail = follow(nextStarted(openFirst(gallery, R.id.recyclerPhoto)));
        assertEquals(DetailAlbumActivity.class, detail.getClass());
        assertTrue(waitUntil(() -> count(detail, R.id.recyclePhoto) == 2));
        return detail;
    }

    /** My album → the pager → its first (newest) photo's detail, loaded. */
    private DetailPhotoUserActivity myPhotoDetail() throws Exception {
        Activity pager = follow(nextStarted(openFirst(myAlbumWithTwoPhotos(), R.id.recyclePhoto)));
        assertTrue(waitUntil(() -> count(pager, R.id.recyclePhoto) == 2));
        return detail(openAt(pager, 0));
    }

    /** The photo detail the screen opened, once loaded (it waits 500 ms before asking for it). */
    private static DetailPhotoUserActivity detail(Activity from) throws Exception {
        DetailPhotoUserActivity detail = (DetailPhotoUserActivity) follow(nextStarted(from));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(waitUntil(() -> text(detail, R.id.txtName).startsWith("Uploaded by @")));
        return detail;
    }

    private Activity drawerTo(int navId) throws Exception {
        MainDrawerActivity drawer = (MainDrawerActivity) follow(nextStarted(start(SplashScreenActivity.class)));
        drawer.onNavigationItemSelected(drawer.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(navId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the drawer opens the screen 100 ms later
        return follow(nextStarted(drawer));
    }

    private static Activity openFirst(Activity a, int recyclerId) {
        item(a, recyclerId, 0).performClick();
        return a;
    }

    private static Activity openAt(Activity a, int position) {
        item(a, R.id.recyclePhoto, position).performClick();
        return a;
    }

    private static Activity openAt(RecyclerView rv, int position) {
        item(rv, position).performClick();
        return (Activity) rv.getContext();
    }

    private static View item(Activity a, int recyclerId, int position) {
        return item(a.<RecyclerView>findViewById(recyclerId), position);
    }

    private static View item(RecyclerView rv, int position) {
        assertTrue(waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null));
        View root = rv.findViewHolderForAdapterPosition(position).itemView;
        View inner = root.findViewById(R.id.lytParent);
        return inner == null ? root : inner;
    }

    private static int count(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = a.<RecyclerView>findViewById(recyclerId).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static int icon(Activity a, int id) {
        return shadowOf(a.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
    }

    private static String title(Activity a) {
        return String.valueOf(((AppCompatActivity) a).getSupportActionBar().getTitle());
    }

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    /** The options menu the screen holds (the one its toolbar shows). */
    private static Menu menu(Activity a) throws Exception {
        java.lang.reflect.Field f = DetailPhotoUserActivity.class.getDeclaredField("menu");
        f.setAccessible(true);
        return (Menu) f.get(a);
    }

    /** Whether the server holds my like of the photo. */
    private boolean liked(String photo) {
        try {
            return StubServer.post("json/ceklike.php", "user_id", me, "photo_id", photo).contains("\"success\":1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String today() {
        return new java.text.SimpleDateFormat("dd MMMM yyyy").format(new java.util.Date());
    }
}
