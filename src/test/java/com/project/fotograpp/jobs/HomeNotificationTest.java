/*
 * Exercises the home drawer, shared photo links and notifications under Robolectric against the
 * stub server. Each test registers its own users, seeds follows, likes, comments, top-ups and cart
 * entries through StubServer, signs in, then launches a screen. It asserts on what that screen
 * shows and which activity it starts next. Waits pass a 50 step and the longer SLOW limit because
 * the first server answers can be slow. The push test feeds a RemoteMessage straight into
 * FotograppMessagingService and inspects the NotificationManager shadow. Small helpers read a
 * photo id from an album, count unread notifications on the server, and find the drawer's
 * NavigationView.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.field;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.text;
import static com.project.fotograpp.AppDriver.unique;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.util.FotograppMessagingService;
import com.project.fotograpp.view.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;

/** The home drawer, sharing a photo's link and opening it, notifications (list and push). */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {
    /** How long of the app's clock the waits here may take: the first answers come slowly on a loaded machine. */
    private static final long SLOW = 60_000;

    @Before
    public void server() throws Exception {
        // Unlike the other suites, no user is made here; each test registers its own.
        StubServer.ensureRunning();
    }

    @Test
    public void drawerShowsAccountSummaryAndOpensItsScreens() throws Exception {
        // Seeding: a top-up approved through the admin endpoint gives the balance of 50000, the
        // second user follows me, and two photos from that user's albums go into my cart.
        String me = unique("home"), uid = register(me, "secret1"), oid = register(unique("fan"), "secret1");
        StubServer.post("json/topup.php", "user_id", uid, "amount", "50000", "bank_name", "BCA", "bank_account", "Ana", "no_account", "1");
        // The top-up's id comes from the id field of paymentstatustopup.php; approving it is what
        // the balance check waits on.
        StubServer.post("admin/approve.php", "type", "topup", "id", field(StubServer.post("json/paymentstatustopup.php", "user_id", uid), "id"));
        StubServer.post("json/addfollow.php", "user_id", oid, "user_id_follow", uid);
        for (int i = 0; i < 2; i++)
            StubServer.post("json/addcart.php", "user_id", uid, "photo_id", photoOf(AppDriver.albumWithPhoto(oid, unique("A"), "1000")));
        signIn(me, "secret1");
        MainDrawerActivity drawer = launch();

        // The balance is shown with a dot as thousands separator, so 50000 appears as "50.000".
        assertTrue(waitUntil(() -> text(drawer, R.id.txtAmount).contains("50.000"), 50, SLOW));
        assertEquals("Ana Putri", text(drawer, R.id.txtName));
        assertEquals("ID: " + uid, text(drawer, R.id.txtId));
        // The cart item's action view holds a counter that must show the two photos added to the
        // cart.
        assertTrue(waitUntil(() -> "2".equals(text(navView(drawer).getMenu().findItem(R.id.navCart).getActionView(), R.id.counter)), 50, SLOW));
        // The notification menu item and its action view exist only after the options menu is
        // built, so both are awaited before the badge text is read.
        assertTrue(waitUntil(() -> drawer.getMenuItem() != null && drawer.getMenuItem().getActionView() != null, 50, SLOW));
        assertEquals("2", text(drawer.getMenuItem().getActionView(), R.id.notification_badge_counter));
        assertEquals(3, drawer.<TabLayout>findViewById(R.id.tabLayout).getTabCount());

        // Clicking the badge layout inside the action view must open NotificationActivity.
        drawer.getMenuItem().getActionView().findViewById(R.id.badge_layout).performClick();
        assertEquals(NotificationActivity.class.getName(), nextStarted(drawer).getComponent().getClassName());
        // Each drawer item id paired with the activity it must start.
        Object[][] items = {{R.id.navManage, GalleryActivity.class}, {R.id.navTransaction, TransactionActivity.class},
                {R.id.navWithDraw, WithdrawActivity.class}, {R.id.navFavorite, FavoriteActivity.class},
                {R.id.navUpload, UploadPhotoMultipleActivity.class}, {R.id.navFindFriends, FindFriendActivity.class},
                {R.id.navWithMyDownload, MyDownloadActivity.class}, {R.id.navEvent, EventActivity.class},
                {R.id.navExplore, ExploreActivity.class}, {R.id.navSettings, SettingActivity.class},
                {R.id.navSupport, SupportActivity.class}, {R.id.navTopUp, TopUpActivity.class}, {R.id.navCart, ShoppingCartActivity.class}};
        for (Object[] item : items) {
            // Calls the listener directly instead of clicking, then idles 150 ms of looper time so
            // a delayed start is recorded before it is read.
            drawer.onNavigationItemSelected(navView(drawer).getMenu().findItem((Integer) item[0]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the start caused by its own item.
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sharedPhotoLinkOpensThatPhoto() throws Exception {
        String me = unique("link"), oid = register(unique("seller"), "secret1");
        register(me, "secret1");
        String title = unique("Sunset"), photo = photoOf(AppDriver.albumWithPhoto(oid, title, "2000"));
        signIn(me, "secret1");
        // Opens the detail directly with the plain photo id as INTENT_PHOTO.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailPhotoUserActivity.class).putExtra("INTENT_PHOTO", photo);
        DetailPhotoUserActivity sharer = start(DetailPhotoUserActivity.class, open);
        // The seeded photo's caption is the album title followed by " photo".
        assertTrue(waitUntil(() -> text(sharer, R.id.txtCaption).equals(title + " photo"), 50, SLOW));
        sharer.findViewById(R.id.imgBtnShare).performClick();
        Intent chooser = nextStarted(sharer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the send intent as EXTRA_INTENT, and the shared link is that intent's
        // EXTRA_TEXT.
        String link = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("app://www.api.photoshare.example/detail?share=" + photo, link);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving the view intent checks that the app's manifest routes such links to the splash
        // screen.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashScreenActivity.class.getName(), target.activityInfo.name);
        // Pins the link intent to the resolved class, then goes from splash to drawer; the drawer
        // must start the detail with the id taken from the link's share parameter.
        Activity drawer = follow(nextStarted(start(SplashScreenActivity.class, view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name))));
        Intent detail = nextStarted(drawer);
        assertEquals(photo, detail.getStringExtra("INTENT_PHOTO"));
        Activity shown = follow(detail);
        assertTrue(waitUntil(() -> text(shown, R.id.txtCaption).equals(title + " photo"), 50, SLOW));
    }

    @Test
    public void notificationsListByDateAndATapOnAnUnreadOneMarksItAndOpensItsPhoto() throws Exception {
        // The friend follows me, likes my photo and comments on it, so three notifications await
        // me.
        String me = unique("notif"), uid = register(me, "secret1"), oid = register(unique("friend"), "secret1");
        String photo = photoOf(AppDriver.albumWithPhoto(uid, unique("Mine"), "3000"));
        StubServer.post("json/addfollow.php", "user_id", oid, "user_id_follow", uid);
        StubServer.post("json/addlike.php", "user_id", oid, "photo_id", photo);
        StubServer.post("json/addComment.php", "id_foto", photo, "user_comment_id", oid, "text", "Bagus");
        signIn(me, "secret1");
        MainDrawerActivity drawer = launch();
        assertTrue(waitUntil(() -> drawer.getMenuItem() != null, 50, SLOW));
        // Selecting the notification item opens the notification list.
        drawer.onOptionsItemSelected(drawer.getMenuItem());
        Activity list = follow(nextStarted(drawer));

        RecyclerView days = list.findViewById(R.id.recyleNotif);
        // One day group whose nested recycle list holds three rows; both levels load
        // asynchronously, hence the combined poll.
        assertTrue(waitUntil(() -> days.getChildCount() == 1 && ((RecyclerView) days.getChildAt(0).findViewById(R.id.recycle)).getChildCount() == 3, 50, SLOW));
        // The group header is today's ISO date, as LocalDate.toString gives yyyy-MM-dd.
        assertEquals(LocalDate.now().toString(), text(days.getChildAt(0), R.id.txtDate));
        RecyclerView rows = days.getChildAt(0).findViewById(R.id.recycle);
        // Expected order is comment, like, follow, the reverse of how they were posted; all three
        // start bold as unread.
        String[] subjects = {"Komentar baru", "Like baru", "Follower baru"};
        for (int i = 0; i < 3; i++) {
            assertEquals(subjects[i], text(rows.getChildAt(i), R.id.txtSubject));
            assertEquals(Typeface.DEFAULT_BOLD, ((TextView) rows.getChildAt(i).findViewById(R.id.txtSubject)).getTypeface());
        }
        // Row 1 is the like, which carries the photo, so a tap opens its detail; the unread count
        // on the server drops from 3 to 2 and that subject turns regular.
        rows.getChildAt(1).findViewById(R.id.notifLayout).performClick();
        Intent detail = nextStarted(list);
        assertEquals(DetailPhotoUserActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(photo, detail.getStringExtra("INTENT_PHOTO"));
        assertTrue(waitUntil(() -> unread(uid) == 2, 50, SLOW));
        assertEquals(Typeface.DEFAULT, ((TextView) rows.getChildAt(1).findViewById(R.id.txtSubject)).getTypeface());
    }

    @Test
    public void aReadOrPhotolessNotificationOpensNothingAndNoUnreadLeavesNoBadge() throws Exception {
        String me = unique("quiet"), uid = register(me, "secret1"), oid = register(unique("fan"), "secret1");
        // Only a follow, so one notification and none that points at a photo.
        StubServer.post("json/addfollow.php", "user_id", oid, "user_id_follow", uid);
        signIn(me, "secret1");
        MainDrawerActivity drawer = launch();
        assertTrue(waitUntil(() -> drawer.getMenuItem() != null && drawer.getMenuItem().getActionView() != null, 50, SLOW));
        drawer.onOptionsItemSelected(drawer.getMenuItem());
        Activity list = follow(nextStarted(drawer));
        RecyclerView days = list.findViewById(R.id.recyleNotif);
        assertTrue(waitUntil(() -> days.getChildCount() == 1 && ((RecyclerView) days.getChildAt(0).findViewById(R.id.recycle)).getChildCount() == 1, 50, SLOW));
        android.view.View row = ((RecyclerView) days.getChildAt(0).findViewById(R.id.recycle)).getChildAt(0);
        // The first tap only marks the row read, bringing unread to 0; the second tap on a
        // now-read row must also start nothing.
        row.findViewById(R.id.notifLayout).performClick();
        assertTrue(waitUntil(() -> unread(uid) == 0, 50, SLOW));
        row.findViewById(R.id.notifLayout).performClick();
        AppDriver.settle();
        assertNull(shadowOf(list).getNextStartedActivity());

        // Back starts the drawer anew and finishes the list.
        list.onBackPressed();
        MainDrawerActivity back = (MainDrawerActivity) follow(nextStarted(list));
        assertTrue(list.isFinishing());
        // With nothing in the cart the counter reads "0". Once the menu item exists and work has
        // settled, it carries no action view because nothing is unread.
        assertTrue(waitUntil(() -> back.getMenuItem() != null && "0".equals(text(navView(back).getMenu().findItem(R.id.navCart).getActionView(), R.id.counter)), 50, SLOW));
        AppDriver.settle();
        assertNull(back.getMenuItem().getActionView());
    }

    @Test
    public void pushedMessageShowsANotificationWhoseTapOpensTheNotificationList() throws Exception {
        String me = unique("push");
        register(me, "secret1");
        signIn(me, "secret1");
        // The title and message keys become the data of the RemoteMessage passed to
        // onMessageReceived on a service set up by Robolectric.
        Bundle message = new Bundle();
        message.putString("title", "Like baru");
        message.putString("message", "ana menyukai fotomu");
        Robolectric.setupService(FotograppMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = RuntimeEnvironment.getApplication().getString(R.string.photomarket_notification_channel_id);
        // The service must have created the channel whose id comes from resources, and posted
        // exactly one notification on it.
        assertTrue(manager.getNotificationChannel(channel) != null);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(channel, shown.getChannelId());
        assertEquals("Like baru", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("ana menyukai fotomu", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        PendingIntent tap = shown.contentIntent;
        // The tap intent must be immutable; the intent it wraps starts the drawer, which in turn
        // forwards to NotificationActivity.
        assertTrue(tap.isImmutable());
        Activity drawer = follow(shadowOf(tap).getSavedIntent());
        assertEquals(NotificationActivity.class.getName(), nextStarted(drawer).getComponent().getClassName());
    }

    private static String photoOf(String album) throws Exception {
        // The photo_id field of photoalbum.php's reply for the album; used here on albums seeded
        // with one photo.
        return field(StubServer.post("json/photoalbum.php", "album_id", album), "photo_id");
    }

    private static int unread(String uid) {
        try {
            // Counts unread entries by how often "id_notification" occurs in the reply: split
            // yields one more piece than occurrences, so two entries give three pieces and 2. A
            // failed request becomes an AssertionError for use inside polled lambdas.
            return StubServer.post("json/isnotreadnotification.php", "receiver", uid).split("id_notification").length - 1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static NavigationView navView(Activity drawer) {
        // nav_view is the drawer's NavigationView, whose menu items and action views the tests
        // read.
        return drawer.findViewById(R.id.nav_view);
    }
}
