package com.project.fotograpp.jobs;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.adapter.ViewPagerAdapter;
import com.project.fotograpp.view.FindFriendActivity;
import com.project.fotograpp.view.FollowerUserActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.SplashScreenActivity;
import com.project.fotograpp.view.UserProfileActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11, jobs 13 to 15: follow and unfollow, follower lists, find friends. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private String tag;
    private String me;

    @Before
    public void signedIn() throws Exception {
        tag = unique("fr");
        me = register(tag + "me", "secret1");
        signIn(tag + "me", "secret1");
    }

    @Test
    public void findFriendsListsRecommendedAndSearchOpensProfile() throws Exception {
        String a = register(tag + "a", "secret1");
        register(tag + "b", "secret1");
        FindFriendActivity find = (FindFriendActivity) fromDrawer(R.id.navFindFriends);
        RecyclerView recommended = page(find, 0).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(recommended) > 1));

        EditText search = find.findViewById(R.id.etSearch);
        search.setText(tag);
        RecyclerView found = find.findViewById(R.id.recycleSearch);
        assertTrue(waitUntil(() -> found.isShown() && rows(found) == 2 && shows(found, tag + "b")));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = nextStarted(find);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(a, profile.getStringExtra("IDUSERINTENT"));

        search.setText(tag + "none");
        assertTrue(waitUntil(() -> found.isShown() && rows(found) == 0));
    }

    @Test
    public void followFromProfileFlipsTheButtonAndCounts() throws Exception {
        register(tag + "a", "secret1");
        Intent intent = profileIntent(tag + "a");
        Activity profile = follow(intent);
        TextView button = profile.findViewById(R.id.btnFollow);
        assertEquals("FOLLOW", button.getText().toString());
        button.performClick();
        assertTrue(waitUntil(() -> "UNFOLLOW".equals(button.getText().toString())));
        assertEquals(1, following(me));

        Activity again = follow(intent);
        TextView button2 = again.findViewById(R.id.btnFollow);
        assertTrue(waitUntil(() -> shows(again.findViewById(R.id.txtFollowers), "1 followers")
                && "UNFOLLOW".equals(button2.getText().toString())));
        button2.performClick();
        assertTrue(waitUntil(() -> "FOLLOW".equals(button2.getText().toString())));
        assertEquals(0, following(me));
    }

    @Test
    public void recommendedRowFollowsOneAndFollowAllTheRest() throws Exception {
        register(tag + "a", "secret1");
        register(tag + "b", "secret1");
        Activity find = fromDrawer(R.id.navFindFriends);
        RecyclerView list = page(find, 0).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(list) > 1 && list.findViewHolderForAdapterPosition(0) != null));
        int before = rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(find.getWindow().getDecorView(), "Berhasil di follow")));
        assertEquals(before - 1, rows(list));
        assertEquals(1, following(me));

        page(find, 0).findViewById(R.id.btnFollowAllRecomended).performClick();
        assertTrue(waitUntil(() -> shows(find.getWindow().getDecorView(), "Berhasil follow semua user")));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(before, following(me));
    }

    @Test
    public void myFollowingTabUnfollowsAndFollowerTabListsFollowers() throws Exception {
        String a = register(tag + "a", "secret1"), b = register(tag + "b", "secret1");
        for (String other : new String[] {a, b}) {
            StubServer.post("json/addfollow.php", "user_id", me, "user_id_follow", other);
            StubServer.post("json/addfollow.php", "user_id", other, "user_id_follow", me);
        }
        Activity find = fromDrawer(R.id.navFindFriends);
        ViewPager pager = find.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        RecyclerView list = page(find, 1).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(find.getWindow().getDecorView(), "Berhasil di unfollow")));
        assertEquals(1, rows(list));
        assertEquals(1, following(me));

        pager.setCurrentItem(2);
        RecyclerView followers = page(find, 2).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(followers) == 2 && shows(followers, tag + "a") && shows(followers, tag + "b")));
    }

    @Test
    public void anotherUsersListsShowFollowersAndTheFollowingRowFollows() throws Exception {
        String x = register(tag + "x", "secret1");
        for (String name : new String[] {"a", "b"}) {
            String other = register(tag + name, "secret1");
            StubServer.post("json/addfollow.php", "user_id", x, "user_id_follow", other);
            StubServer.post("json/addfollow.php", "user_id", other, "user_id_follow", x);
        }
        Activity profile = follow(profileIntent(tag + "x"));

        profile.findViewById(R.id.txtFollowing).performClick();
        Activity followingOfX = follow(nextStarted(profile));
        assertEquals("Following", ((FollowerUserActivity) followingOfX).getSupportActionBar().getTitle());
        RecyclerView list = followingOfX.findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(followingOfX.getWindow().getDecorView(), "Berhasil di follow")));
        assertTrue(waitUntil(() -> rows(list) == 2));
        assertEquals(1, following(me));

        profile.findViewById(R.id.txtFollowers).performClick();
        Activity followersOfX = follow(nextStarted(profile));
        assertEquals("Follower", ((FollowerUserActivity) followersOfX).getSupportActionBar().getTitle());
        RecyclerView followers = followersOfX.findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(followers) == 2 && shows(followers, tag + "a") && shows(followers, tag + "b")));
    }

    // ---- helpers


    /** The signed-in home (splash → drawer), then the drawer item's screen. */
    private static Activity fromDrawer(int item) throws Exception {
        MainDrawerActivity drawer = (MainDrawerActivity) follow(nextStarted(start(SplashScreenActivity.class)));
        drawer.onNavigationItemSelected(drawer.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return follow(nextStarted(drawer));
    }

    /** The profile a user reaches by searching the username in Find Friends and tapping the row. */
    private Intent profileIntent(String username) throws Exception {
        Activity find = fromDrawer(R.id.navFindFriends);
        find.<EditText>findViewById(R.id.etSearch).setText(username);
        RecyclerView found = find.findViewById(R.id.recycleSearch);
        assertTrue(waitUntil(() -> rows(found) == 1 && found.findViewHolderForAdapterPosition(0) != null));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted(find);
    }

    private static View page(Activity pagerHost, int position) {
        ViewPager pager = pagerHost.findViewById(R.id.viewPager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static int following(String user) throws Exception {
        return StubServer.post("json/following.php", "user_id", user).split("\"userId\"").length - 1;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Whether a TextView under the view shows the text. */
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
