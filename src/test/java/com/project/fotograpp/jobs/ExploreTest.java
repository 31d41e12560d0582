/*
 * Checks the browsing screens: the Explore pager's Sold and Recent tabs, the home screen's news
 * and nested explore tabs, the event list and the support screen. The @Before hook registers and
 * signs in a fresh user, kept in me. Tests seed photos and orders by posting to StubServer, open a
 * drawer destination with open(launch(), id), and poll lists with waitUntil because rows arrive
 * after the screen is up. Lower bounds such as "more than one row" are used where the list can
 * also hold photos other than those made here.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.albumWithPhoto;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.page;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.row;
import static com.project.fotograpp.AppDriver.rows;
import static com.project.fotograpp.AppDriver.shows;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.unique;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.MainFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Explore sold and recent photos, events, news, support. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    /**
     * Id of the signed-in user, who owns the photos made in the sold/recent test.
     */
    private String me;

    @Before
    public void signedIn() throws Exception {
        String name = unique("ex");
        me = register(name, "secret1");
        signIn(name, "secret1");
    }

    @Test
    public void drawerExploreShowsSoldAndRecentPhotosAndOpensTheDetail() throws Exception {
        // The buyer is only registered, never signed in; it owns the order that marks the photos
        // as sold.
        String buyer = register(unique("buyer"), "secret1");
        // Two free photos (price "0"), each in its own album, so the order subtotal below is 0.
        albumWithPhoto(me, unique("sunset"), "0");
        albumWithPhoto(me, unique("harbour"), "0");
        String order = unique("ORD");
        StubServer.post("json/addorder.php", "id_order", order, "user_id", buyer, "subtotal", "0");
        // Pulls every photo_id out of the myfoto.php JSON; each one becomes an order line, so both
        // new photos count as sold.
        Matcher photo = Pattern.compile("\"photo_id\":\"(\\d+)\"").matcher(StubServer.post("json/myfoto.php", "user_id", me));
        while (photo.find()) {
            StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo.group(1));
        }

        Activity explore = open(launch(), R.id.navExplore);
        assertEquals("Explore", ((AppCompatActivity) explore).getSupportActionBar().getTitle());
        ViewPager pager = explore.findViewById(R.id.viewPager);
        assertEquals("Sold", pager.getAdapter().getPageTitle(0));
        RecyclerView sold = page(pager, 0).findViewById(R.id.recycle_photo);
        // Exactly two sold rows are expected, the two photos ordered above.
        assertTrue(waitUntil(() -> rows(sold) == 2));

        // The pager is moved to page 1 before that page's list is read.
        pager.setCurrentItem(1);
        RecyclerView recent = page(pager, 1).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(recent) > 1));
        row(recent, 0).findViewById(R.id.lytParent).performClick();
        Intent detail = nextStarted(explore);
        assertEquals(DetailPhotoUserActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's photo id, passed as the INTENT_PHOTO extra, must be the first entry
        // the server returns from recent.php, so row 0 of Recent is the newest photo.
        assertTrue(StubServer.post("json/recent.php", "user_id", me)
                .startsWith("[{\"photo_id\":\"" + detail.getStringExtra("INTENT_PHOTO") + "\""));
    }

    @Test
    public void homeTabsShowTheNewsAndTheExplorePhotos() throws Exception {
        String seller = register(unique("seller"), "secret1");
        albumWithPhoto(seller, unique("dawn"), "5000");
        albumWithPhoto(seller, unique("dusk"), "5000");
        MainDrawerActivity home = launch();
        // The drawer's content area must hold MainFragment, whose pager holds the tabs.
        Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(main instanceof MainFragment);
        ViewPager tabs = main.getView().findViewById(R.id.viewPager);
        RecyclerView news = page(tabs, 0).findViewById(R.id.recycleNews);
        // The news tab's three items, one of them the titled contest post.
        assertTrue(waitUntil(() -> rows(news) == 3 && shows(news, "Lomba foto bulan ini: Senja di Kota")));

        tabs.setCurrentItem(1);
        // Outer tab 1 holds its own ViewPager, an explore pager nested inside the home pager.
        ViewPager explore = page(tabs, 1).findViewById(R.id.viewPager);
        assertEquals("Recent", explore.getAdapter().getPageTitle(1));
        // The inner pager is moved to its Recent page before that list is read.
        explore.setCurrentItem(1);
        RecyclerView recent = page(explore, 1).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(recent) > 1));
    }

    @Test
    public void drawerEventListsEventsWithDateAndTime() throws Exception {
        Activity event = open(launch(), R.id.navEvent);
        RecyclerView list = event.findViewById(R.id.recycleEvent);
        // Three events, one of them "Pameran Foto Alam"; the next check expects date and time in
        // "yyyy-MM-dd HH:mm" form.
        assertTrue(waitUntil(() -> rows(list) == 3 && shows(list, "Pameran Foto Alam")));
        assertTrue(shows(list, "2024-07-13 10:00"));
        // The first event row's image has to be visible, not only present.
        assertTrue(row(list, 0).findViewById(R.id.imgEvent).isShown());
    }

    @Test
    public void drawerSupportOpensTheSupportScreen() throws Exception {
        Activity support = open(launch(), R.id.navSupport);
        assertEquals("Support", ((AppCompatActivity) support).getSupportActionBar().getTitle());
        assertTrue(shows(support, "Contact the Fotograpp support team"));
    }
}
