/*
 * Drives the gallery screens end to end under Robolectric against a stub server. Each test seeds
 * data with StubServer posts, signs in through AppDriver, and walks from the drawer or a shared
 * link into the album list, album, pager, photo detail and favourites screens. It then asserts on
 * views, dialogs, snackbars and the next started intent. The @Before method registers a fresh,
 * uniquely named user, so no two tests share albums, likes or bookmarks. Anything that depends on
 * a server answer is polled with waitUntil, and clicks whose effect should be nothing are followed
 * by settle before the check. The private helpers chain: myAlbumWithTwoPhotos seeds and opens an
 * album, myPhotoDetail continues through the pager, and detail waits for the detail page to fill
 * in.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.page;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.text;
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
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.DetailAlbumActivity;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.FavoriteActivity;
import com.project.fotograpp.view.GalleryActivity;
import com.project.fotograpp.view.ListPhotoActivity;
import com.project.fotograpp.view.SplashScreenActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** My gallery of albums, an album's photos, a photo's detail, like, bookmark and my favourites. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Id that register returns for this test's user; it owns the seeded albums and is the user_id
     * the liked helper asks about.
     */
    private String me;
    /**
     * Unique user name used to sign in and expected inside the "Uploaded by @" lines.
     */
    private String myName;

    /**
     * Runs before every test: starts the stub server if needed, then registers a new user so each
     * test begins with no albums, likes or favourites.
     */
    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
        myName = AppDriver.unique("gal");
        me = AppDriver.register(myName, "secret1");
    }

    @Test
    public void aPhotoThatIsGoneIsReportedAndItsButtonsDoNothing() throws Exception {
        // The album's one photo (price 1000) gets its id from the photo_id field of
        // photoalbum.php, and is then deleted so the detail page later asks for a photo the server
        // no longer holds.
        String album = AppDriver.albumWithPhoto(me, AppDriver.unique("g"), "1000");
        String photo = AppDriver.field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
        StubServer.post("json/deletephoto.php", "photo_id", photo);
        AppDriver.signIn(myName, "secret1");
        // a shared link to it, as the launcher hands it to the splash screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://www.api.photoshare.example/detail?share=" + photo))
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        // The splash screen hands the link to the drawer, which in turn starts the detail page;
        // each follow starts the intent the previous screen queued.
        Activity drawer = follow(nextStarted(AppDriver.start(SplashScreenActivity.class, link)));
        Activity detail = follow(nextStarted(drawer));
        assertEquals(DetailPhotoUserActivity.class, detail.getClass());
        // Clicks every action on the page. For a missing photo each must only report the problem,
        // so the checks below expect the not-found message and no started activity at all.
        for (int button : new int[] {R.id.imagBtnFav, R.id.imgBtnBookmark, R.id.btnFollow, R.id.txtName,
                R.id.btnKeranjang, R.id.btnBeliLansung, R.id.imgBtnShare, R.id.txtComments}) {
            detail.findViewById(button).performClick();
        }
        assertEquals("Foto tidak ditemukan", snackbar(detail));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void galleryListsMyAlbumsAndDeletesOneOnConfirm() throws Exception {
        // Two albums, so the list starts with two rows and a delete shows as a drop to one.
        AppDriver.albumWithPhoto(me, AppDriver.unique("a"), "1000");
        AppDriver.albumWithPhoto(me, AppDriver.unique("b"), "2000");
        AppDriver.signIn(myName, "secret1");
        Activity gallery = open(launch(), R.id.navManage);
        assertEquals(GalleryActivity.class, gallery.getClass());
        assertEquals("Gallery", title(gallery));
        RecyclerView albums = gallery.findViewById(R.id.recyclerPhoto);
        // Rows arrive from the server asynchronously, so the count is polled until both are bound.
        assertTrue(waitUntil(() -> rows(albums) == 2));

        // A long click asks for confirmation first; the negative answer must leave both albums in
        // place.
        row(albums, 0).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah kamu yakin ingin hapus album ini ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets queued main-looper work run, so the count of 2 is not checked before a reload that
        // might have removed a row.
        AppDriver.settle();
        assertEquals(2, rows(albums));

        row(albums, 0).performLongClick();
        // The positive answer deletes on the server; the list only drops to one row after its
        // reload, hence the poll.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Album berhasil dihapus", snackbar(gallery));
        assertTrue(waitUntil(() -> rows(albums) == 1));
    }

    @Test
    public void albumShowsItsPhotosAndOpensThePagerAtTheTappedOne() throws Exception {
        Activity album = myAlbumWithTwoPhotos();
        assertTrue(waitUntil(() -> title(album).equals("Uploaded by @" + myName + " 01 May 2024")));
        // Tapping row 1 must pass that index as POSITIONINTENT so the pager opens at the tapped
        // photo, not the first.
        row(album.findViewById(R.id.recyclePhoto), 1).performClick();
        Intent next = nextStarted(album);
        assertEquals(ListPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITIONINTENT", -1));
        Activity pager = follow(next);
        // The pager shows the whole album, both photos, whatever position it opened at.
        assertTrue(waitUntil(() -> rows(pager.findViewById(R.id.recyclePhoto)) == 2));
    }

    @Test
    public void photoDetailShowsTheOwnerPhotoWithEditAndDelete() throws Exception {
        // The detail of position 0, the photo myAlbumWithTwoPhotos uploads second with price 2500,
        // which is why the price reads "Rp. 2500".
        DetailPhotoUserActivity detail = myPhotoDetail();
        assertEquals("Rp. 2500", text(detail, R.id.txtPrice));
        assertTrue(text(detail, R.id.txtCaption).endsWith(" photo"));
        // today() formats the current date, which matches a photo uploaded during this test.
        assertEquals("Uploaded by @" + myName + " " + today(), text(detail, R.id.txtName));
        assertTrue(waitUntil(() -> text(detail, R.id.txtComments).equals("View 0 comments")));
        // For the owner, edit is shown and follow hidden; the delete item is read through the
        // reflective menu helper.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgBtnEdit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnFollow).getVisibility());
        assertTrue(menu(detail).findItem(R.id.actionDeleted).isVisible());
    }

    @Test
    public void heartLikesAndUnlikesThePhoto() throws Exception {
        DetailPhotoUserActivity detail = myPhotoDetail();
        // The photo id the pager passed as INTENT_PHOTO, needed to ask the server about the like.
        String photo = detail.getIntent().getStringExtra("INTENT_PHOTO");
        detail.findViewById(R.id.imagBtnFav).performClick();
        // Each click flips both the heart icon, compared by the drawable resource it was created
        // from, and the server's like record; both are polled because the request is asynchronous.
        assertTrue(waitUntil(() -> icon(detail, R.id.imagBtnFav) == R.drawable.ic_favorite_red_24dp));
        assertTrue(waitUntil(() -> liked(photo)));
        detail.findViewById(R.id.imagBtnFav).performClick();
        assertTrue(waitUntil(() -> icon(detail, R.id.imagBtnFav) == R.drawable.ic_favorite_border_black_24dp));
        assertTrue(waitUntil(() -> !liked(photo)));
    }

    @Test
    public void bookmarkedPhotosAreListedInMyFavourites() throws Exception {
        Activity pager = follow(nextStarted(tap(myAlbumWithTwoPhotos(), R.id.recyclePhoto, 0)));
        assertTrue(waitUntil(() -> rows(pager.findViewById(R.id.recyclePhoto)) == 2));
        String second = null;
        // Bookmarks the pager's photo i for i = 0 and 1; after the loop, second holds the id of
        // the photo at index 1, the last one bookmarked.
        for (int i = 0; i < 2; i++) {
            DetailPhotoUserActivity detail = detail(tap(pager, R.id.recyclePhoto, i));
            detail.findViewById(R.id.imgBtnBookmark).performClick();
            assertTrue(waitUntil(() -> icon(detail, R.id.imgBtnBookmark) == R.drawable.ic_bookmark_red_24dp));
            second = detail.getIntent().getStringExtra("INTENT_PHOTO");
        }
        // launch gives a new drawer, from which favourites must list both bookmarked photos.
        Activity favourites = open(launch(), R.id.navFavorite);
        assertEquals(FavoriteActivity.class, favourites.getClass());
        assertTrue(waitUntil(() -> rows(favourites.findViewById(R.id.recyclerPhoto)) == 2));
        // The test expects row 0 to open the photo bookmarked last, so favourites list the newest
        // bookmark first.
        row(favourites.findViewById(R.id.recyclerPhoto), 0).performClick();
        Intent next = nextStarted(favourites);
        assertEquals(DetailPhotoUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getStringExtra("INTENT_PHOTO"));
    }

    @Test
    public void anotherUsersPhotoOffersFollowButNoEditNorDelete() throws Exception {
        // A second user with a photo priced 700. The signed-in user is still myName, so this photo
        // belongs to someone else.
        String other = AppDriver.register(AppDriver.unique("oth"), "secret1");
        AppDriver.albumWithPhoto(other, AppDriver.unique("o"), "700");
        AppDriver.signIn(myName, "secret1");
        Activity explore = open(launch(), R.id.navExplore);
        ViewPager pager = explore.findViewById(R.id.viewPager);
        // Page 1 of the explore pager holds the recent-photos list; settle lets that page attach
        // before page() looks it up.
        pager.setCurrentItem(1);
        AppDriver.settle();
        RecyclerView recent = page(pager, 1).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(recent) > 0));
        // tap(RecyclerView, int) returns the list's hosting activity, from which detail follows
        // the started intent.
        DetailPhotoUserActivity detail = detail(tap(recent, 0));
        assertEquals("Rp. 700", text(detail, R.id.txtPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnFollow).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imgBtnEdit).getVisibility());
        assertFalse(menu(detail).findItem(R.id.actionDeleted).isVisible());
        // the uploader's row (name and FOLLOW) lies over the top of the picture, above the buy buttons
        View uploader = detail.findViewById(R.id.rltvLogo), picture = detail.findViewById(R.id.imgDetail);
        // Compares window y coordinates from top(), polled because layout changes once the detail
        // answer is bound.
        assertTrue(waitUntil(() -> top(uploader) == top(picture) && top(uploader) < top(detail.findViewById(R.id.btnBeliLansung))));
    }

    @Test
    public void longPressOnAnAlbumPhotoOnlyAsksToDelete() throws Exception {
        Activity album = myAlbumWithTwoPhotos();
        View photo = row(album.findViewById(R.id.recyclePhoto), 0);
        // Builds the long press by hand: a down event, then the main looper idles past the
        // long-press timeout plus 100 ms so the long-press callback fires, then an up at the same
        // point.
        long down = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apakah kamu yakin ingin hapus foto ?", shadowOf(ask).getMessage().toString());
        // The long press must only raise the delete question; it must not fall through to a click
        // that opens the pager.
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void emptyGalleryAndFavouritesShowTheEmptyView() throws Exception {
        // The new user has no albums or favourites, so both screens must swap their list for
        // linearEmpty.
        AppDriver.signIn(myName, "secret1");
        Activity gallery = open(launch(), R.id.navManage);
        assertTrue(waitUntil(() -> gallery.findViewById(R.id.linearEmpty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, gallery.findViewById(R.id.recyclerPhoto).getVisibility());
        Activity favourites = open(launch(), R.id.navFavorite);
        assertTrue(waitUntil(() -> favourites.findViewById(R.id.linearEmpty).getVisibility() == View.VISIBLE));
    }

    /** Signed in with one album of two photos: drawer → Manage → the album. */
    private Activity myAlbumWithTwoPhotos() throws Exception {
        // The album's first photo costs 1500; a second photo, captioned "second photo" at 2500, is
        // uploaded straight to the server with AppDriver.PNG as its image.
        String album = AppDriver.albumWithPhoto(me, AppDriver.unique("m"), "1500");
        StubServer.post("json/uploadfoto.php", "album_id", album, "type", "1", "caption", "second photo", "price", "2500",
                "latitude", "0", "longitude", "0", "image_path", AppDriver.PNG, "image_size", "1");
        AppDriver.signIn(myName, "secret1");
        Activity gallery = open(launch(), R.id.navManage);
        // Row 0 of the gallery is the only album; tapping it must start DetailAlbumActivity.
        Activity detail = follow(nextStarted(tap(gallery, R.id.recyclerPhoto, 0)));
        assertEquals(DetailAlbumActivity.class, detail.getClass());
        assertTrue(waitUntil(() -> rows(detail.findViewById(R.id.recyclePhoto)) == 2));
        return detail;
    }

    /** My album → the pager → its first (newest) photo's detail, loaded. */
    private DetailPhotoUserActivity myPhotoDetail() throws Exception {
        // The pager opens at position 0 and must hold both photos before its first row is tapped.
        Activity pager = follow(nextStarted(tap(myAlbumWithTwoPhotos(), R.id.recyclePhoto, 0)));
        assertTrue(waitUntil(() -> rows(pager.findViewById(R.id.recyclePhoto)) == 2));
        return detail(tap(pager, R.id.recyclePhoto, 0));
    }

    /** The photo detail the screen opened, once loaded (it waits 500 ms before asking for it). */
    private static DetailPhotoUserActivity detail(Activity from) throws Exception {
        DetailPhotoUserActivity detail = (DetailPhotoUserActivity) follow(nextStarted(from));
        // The uploader line only appears once the detail answer has been bound, so its prefix
        // marks the page as loaded.
        assertTrue(waitUntil(() -> text(detail, R.id.txtName).startsWith("Uploaded by @")));
        return detail;
    }

    /** Taps the row at the position of the screen's list; returns the screen. */
    private static Activity tap(Activity a, int listId, int position) {
        // Returns the same activity so calls can chain straight into nextStarted.
        row(a.findViewById(listId), position).performClick();
        return a;
    }

    private static Activity tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // The cast holds because the list was inflated in an activity, whose context is that
        // activity.
        return (Activity) list.getContext();
    }

    /** Where the view's top lies on the screen. */
    private static int top(View view) {
        // getLocationInWindow fills x into index 0 and y into index 1; only y is used.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int icon(Activity a, int id) {
        // Robolectric's shadow drawable records the resource id it was created from, which lets
        // tests compare it against R.drawable ids.
        return shadowOf(a.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
    }

    private static String title(Activity a) {
        // String.valueOf yields "null" for a missing title instead of throwing, so a polled
        // comparison simply fails until the title is set.
        return String.valueOf(((AppCompatActivity) a).getSupportActionBar().getTitle());
    }

    /** The options menu the screen holds (the one its toolbar shows). */
    private static Menu menu(Activity a) throws Exception {
        // Reads the private field named menu declared on DetailPhotoUserActivity; the result is
        // null until the activity has assigned it.
        java.lang.reflect.Field f = DetailPhotoUserActivity.class.getDeclaredField("menu");
        f.setAccessible(true);
        return (Menu) f.get(a);
    }

    /** Whether the server holds my like of the photo. */
    private boolean liked(String photo) {
        try {
            // The like counts as present when the reply contains the "success":1 pair. A failed
            // request becomes an AssertionError, so the method declares no checked exception and
            // can sit inside a polled lambda.
            return StubServer.post("json/ceklike.php", "user_id", me, "photo_id", photo).contains("\"success\":1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String today() {
        // The pattern "dd MMMM yyyy" with the default locale gives a two-digit day, the full month
        // name and a four-digit year.
        return new java.text.SimpleDateFormat("dd MMMM yyyy").format(new java.util.Date());
    }
}
