/*
 * Drives following and unfollowing through the Find Friends pager, user profiles and other users'
 * follower/following lists. The @Before hook takes one prefix from unique("fr") and gives it to
 * every user a test registers, so a search by that prefix returns only this test's users; the
 * signed-in user is tag + "me". Follow relations are seeded by posting to addfollow.php, and
 * following() checks the outcome on the server by counting the rows of following.php.
 * profileIntent() reaches a profile the way a user would, and touch() taps a view through the
 * window instead of calling its click listener.
 */
package com.project.fotograpp.jobs;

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
import static com.project.fotograpp.AppDriver.unique;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.view.FindFriendActivity;
import com.project.fotograpp.view.FollowerUserActivity;
import com.project.fotograpp.view.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow and unfollow, follower lists, find friends. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * Prefix shared by every username in one test, so searches stay within that test's users.
     */
    private String tag;
    /**
     * Id of the signed-in user, whose follow counts the tests check.
     */
    private String me;

    @Before
    public void signedIn() throws Exception {
        tag = unique("fr");
        me = register(tag + "me", "secret1");
        signIn(tag + "me", "secret1");
    }

    @Test
    public void findFriendsListsRecommendedAndSearchOpensProfile() throws Exception {
        // a is registered before b, and the search below expects a in its first result row.
        String a = register(tag + "a", "secret1");
        register(tag + "b", "secret1");
        FindFriendActivity find = (FindFriendActivity) open(launch(), R.id.navFindFriends);
        RecyclerView recommended = page(find.findViewById(R.id.viewPager), 0).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(recommended) > 1));

        EditText search = find.findViewById(R.id.etSearch);
        search.setText(tag);
        RecyclerView found = find.findViewById(R.id.recycleSearch);
        // The search is done only when the list is shown, holds two items, has laid out two child
        // views and shows b; that is the other two users, so the signed-in user is not among the
        // results.
        assertTrue(waitUntil(() -> found.isShown() && rows(found) == 2 && found.getChildCount() == 2 && shows(found, tag + "b")));
        // A dispatched touch instead of performClick, so the tap reaches the row only if nothing
        // else lies on top of it on screen.
        touch(find, found.getChildAt(0));
        Intent profile = nextStarted(find);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(a, profile.getStringExtra("IDUSERINTENT"));

        search.setText(tag + "none");
        // A prefix that matches no one leaves the list shown but empty.
        assertTrue(waitUntil(() -> found.isShown() && rows(found) == 0));
    }

    @Test
    public void followFromProfileFlipsTheButtonAndCounts() throws Exception {
        register(tag + "a", "secret1");
        Intent intent = profileIntent(tag + "a");
        Activity profile = follow(intent);
        TextView button = profile.findViewById(R.id.btnFollow);
        // The button first reads "FOLLOW" and flips to "UNFOLLOW" once the follow has been
        // answered.
        assertEquals("FOLLOW", button.getText().toString());
        button.performClick();
        assertTrue(waitUntil(() -> "UNFOLLOW".equals(button.getText().toString())));
        assertEquals(1, following(me));

        // A fresh activity from the same Intent reloads from the server, so the follower count and
        // button state must show the earlier follow.
        Activity again = follow(intent);
        TextView button2 = again.findViewById(R.id.btnFollow);
        assertTrue(waitUntil(() -> shows(again.findViewById(R.id.txtFollowers), "1 followers")
                && "UNFOLLOW".equals(button2.getText().toString())));
        button2.performClick();
        assertTrue(waitUntil(() -> "FOLLOW".equals(button2.getText().toString())));
        // Unfollowing brings the server count back to zero.
        assertEquals(0, following(me));
    }

    @Test
    public void recommendedRowFollowsOneAndFollowAllTheRest() throws Exception {
        register(tag + "a", "secret1");
        register(tag + "b", "secret1");
        Activity find = open(launch(), R.id.navFindFriends);
        View recommended = page(find.findViewById(R.id.viewPager), 0);
        RecyclerView list = recommended.findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(list) > 1));
        // Number of recommended users before any follow; following one takes its row out of the
        // list.
        int before = rows(list);
        row(list, 0).findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(find, "Berhasil di follow")));
        assertEquals(before - 1, rows(list));
        assertEquals(1, following(me));

        recommended.findViewById(R.id.btnFollowAllRecomended).performClick();
        assertTrue(waitUntil(() -> shows(find, "Berhasil follow semua user")));
        assertEquals(View.GONE, list.getVisibility());
        // The first follow plus before - 1 more from follow-all makes before in total, and the
        // emptied list is hidden.
        assertEquals(before, following(me));
    }

    @Test
    public void myFollowingTabUnfollowsAndFollowerTabListsFollowers() throws Exception {
        String a = register(tag + "a", "secret1"), b = register(tag + "b", "secret1");
        // Both users follow the signed-in user and are followed back, so each tab starts with two
        // rows.
        for (String other : new String[] {a, b}) {
            StubServer.post("json/addfollow.php", "user_id", me, "user_id_follow", other);
            StubServer.post("json/addfollow.php", "user_id", other, "user_id_follow", me);
        }
        Activity find = open(launch(), R.id.navFindFriends);
        ViewPager pager = find.findViewById(R.id.viewPager);
        // Page 1 is the following tab; unfollowing a row drops it from the list and from the
        // server count.
        pager.setCurrentItem(1);
        RecyclerView list = page(pager, 1).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(list) == 2));
        row(list, 0).findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(find, "Berhasil di unfollow")));
        assertEquals(1, rows(list));
        assertEquals(1, following(me));

        // Page 2 is the followers tab, still two rows, since a and b keep following the signed-in
        // user.
        pager.setCurrentItem(2);
        RecyclerView followers = page(pager, 2).findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(followers) == 2 && shows(followers, tag + "a") && shows(followers, tag + "b")));
    }

    @Test
    public void anotherUsersListsShowFollowersAndTheFollowingRowFollows() throws Exception {
        // x follows a and b and is followed by both; the signed-in user starts following no one.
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
        assertTrue(waitUntil(() -> rows(list) == 2));
        // Following from x's list adds a follow for the signed-in user but keeps the row, so the
        // list stays at two, unlike the recommended tab.
        row(list, 0).findViewById(R.id.btnFollow).performClick();
        assertTrue(waitUntil(() -> shows(followingOfX, "Berhasil di follow")));
        assertTrue(waitUntil(() -> rows(list) == 2));
        assertEquals(1, following(me));

        // The followers list is opened from the same profile activity as before.
        profile.findViewById(R.id.txtFollowers).performClick();
        Activity followersOfX = follow(nextStarted(profile));
        assertEquals("Follower", ((FollowerUserActivity) followersOfX).getSupportActionBar().getTitle());
        RecyclerView followers = followersOfX.findViewById(R.id.recyclerFollow);
        assertTrue(waitUntil(() -> rows(followers) == 2 && shows(followers, tag + "a") && shows(followers, tag + "b")));
    }

    // ---- helpers

    /** The profile a user reaches by searching the username in Find Friends and tapping the row. */
    private Intent profileIntent(String username) throws Exception {
        // Searching the full username must give exactly one row; clicking it records the profile
        // Intent, which is returned without being started.
        Activity find = open(launch(), R.id.navFindFriends);
        find.<EditText>findViewById(R.id.etSearch).setText(username);
        RecyclerView found = find.findViewById(R.id.recycleSearch);
        assertTrue(waitUntil(() -> rows(found) == 1));
        row(found, 0).performClick();
        return nextStarted(find);
    }

    private static int following(String user) throws Exception {
        // Counts the "user_id" keys in the following.php JSON: n keys split the text into n + 1
        // pieces, so "[]" gives 0 and two entries give 2.
        return StubServer.post("json/following.php", "user_id", user).split("\"user_id\"").length - 1;
    }

    /** A finger's tap at the middle of the view's place on the screen: whatever lies on top there takes it. */
    private static void touch(Activity screen, View view) {
        // The view's top-left corner in window coordinates; adding half the width and height gives
        // the centre, for example (0, 100) with a size of 200 by 80 gives (100, 140).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Events go to the decor view, whose normal hit-testing picks the view that receives them.
        View window = screen.getWindow().getDecorView();
        // A down and an up at the same point 50 ms apart make a plain tap.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
