package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.albumWithPhoto;
import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.register;
import static com.project.fotograpp.AppDriver.signIn;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.waitUntil;
import static com.project.fotograpp.AppDriver.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.adapter.ViewPagerAdapter;
import com.project.fotograpp.view.DetailPhotoUserActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.MainFragment;
import com.project.fotograpp.view.SplashScreenActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 17, jobs 35 and 36: explore sold and recent photos, events, news, support. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private String me;

    @Before
    public void signedIn() throws Exception {
        String name = unique("ex");
        me = register(name, "secret1");
        signIn(name, "secret1");
    }

    @Test
    public void drawerExploreShowsSoldAndRecentPhotosAndOpensTheDetail() throws Exception {
        String buyer = register(unique("buyer"), "secret1");
        albumWithPhoto(me, unique("sunset"), "0");
        albumWithPhoto(me, unique("harbour"), "0");
        String order = unique("ORD");
        StubServer.post("json/addorder.php", "id_order", order, "user_id", buyer, "subtotal", "0");
        Matcher photo = Pattern.compile("\"photo_id\":\"(\\d+)\"").matcher(StubServer.post("json/myfoto.php", "user_id", me));
        while (photo.find()) {
            StubServer.post("json/addorderdetail.php", "id_order", order, "user_id", buyer, "photo_id", photo.group(1));
        }

        Activity explore = fromDrawer(R.id.navExplore);
        assertEquals("Explore", ((AppCompatActivity) explore).getSupportActionBar().getTitle());
        ViewPager pager = explore.findViewById(R.id.viewPager);
        assertEquals("Sold", pager.getAdapter().getPageTitle(0));
        RecyclerView sold = page(pager, 0).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(sold) == 2));

        pager.setCurrentItem(1);
        RecyclerView recent = page(pager, 1).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(recent) > 1 && recent.findViewHolderForAdapterPosition(0) != null));
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lytParent).performClick();
        Intent detail = nextStarted(explore);
        assertEquals(DetailPhotoUserActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(StubServer.post("json/recent.php", "user_id", me)
                .startsWith("[{\"photo_id\":\"" + detail.getStringExtra("INTENT_PHOTO") + "\""));
    }

    @Test
    public void homeTabsShowTheNewsAndTheExplorePhotos() throws Exception {
        String seller = register(unique("seller"), "secret1");
        albumWithPhoto(seller, unique("dawn"), "5000");
        albumWithPhoto(seller, unique("dusk"), "5000");
        MainDrawerActivity home = home();
        Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(main instanceof MainFragment);
        ViewPager tabs = main.getView().findViewById(R.id.viewPager);
        RecyclerView news = page(tabs, 0).findViewById(R.id.recycleNews);
        assertTrue(waitUntil(() -> rows(news) == 3 && shows(news, "Lomba foto bulan ini: Senja di Kota")));

        tabs.setCurrentItem(1);
        ViewPager explore = page(tabs, 1).findViewById(R.id.viewPager);
        assertEquals("Recent", explore.getAdapter().getPageTitle(1));
        explore.setCurrentItem(1);
        RecyclerView recent = page(explore, 1).findViewById(R.id.recycle_photo);
        assertTrue(waitUntil(() -> rows(recent) > 1));
    }

    @Test
    public void drawerEventListsEventsWithDateAndTime() throws Exception {
        Activity event = fromDrawer(R.id.navEvent);
        RecyclerView list = event.findViewById(R.id.recycleEvent);
        assertTrue(waitUntil(() -> rows(list) == 3 && shows(list, "Pameran Foto Alam")));
        assertTrue(shows(list, "2024-07-13 10:00"));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgEvent).isShown());
    }

    @Test
    public void drawerSupportOpensTheSupportScreen() throws Exception {
        Activity support = fromDrawer(R.id.navSupport);
        assertEquals("Support", ((AppCompatActivity) support).getSupportActionBar().getTitle());
        assertTrue(shows(support.getWindow().getDecorView(), "Contact the Fotograpp support team"));
    }

    // ---- helpers


    private static MainDrawerActivity home() throws Exception {
        return (MainDrawerActivity) follow(nextStarted(start(SplashScreenActivity.class)));
    }

    private static Activity fromDrawer(int item) throws Exception {
        MainDrawerActivity drawer = home();
        drawer.onNavigationItemSelected(drawer.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return follow(nextStarted(drawer));
    }

    private static View page(ViewPager pager, int position) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

}
