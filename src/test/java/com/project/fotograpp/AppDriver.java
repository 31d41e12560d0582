/*
 * Gives the tests short steps over a Robolectric-hosted app and the stub backend: starting and
 * following screens, waiting, reading what shows, and creating users and albums on the server.
 * Every wait goes through waitUntil, which moves the paused main looper's clock forward and also
 * sleeps real time, so the app's background HTTP calls to StubServer can answer. start and signIn
 * first clear the view-model factory's cached Application, so they must run inside a test after
 * Robolectric has made that test's application. register and albumWithPhoto call the server
 * directly, and field pulls ids out of its JSON replies.
 */
package com.project.fotograpp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.adapter.ViewPagerAdapter;
import com.project.fotograpp.data.remote.Resource;
import com.project.fotograpp.data.remote.Status;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.SplashScreenActivity;
import com.project.fotograpp.viewmodel.LoginViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the app in the tests as a user does: starts screens, waits for the server's answers, reads what shows. */
public final class AppDriver {
    /**
     * Counter appended by unique, so two names made at the same nanosecond reading still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    /** A 1x1 PNG, as the app uploads images (base64 text). */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * No instances; every member is static.
     */
    private AppDriver() {}

    /** Waits as {@link #waitUntil(BooleanSupplier, long, long)} does, the clock moving 50 ms a round, 10 s at most. */
    public static boolean waitUntil(BooleanSupplier condition) {
        return waitUntil(condition, 50, 10_000);
    }

    /**
     * Lets the main looper run, its clock moving step ms a round (the screens' delayed posts and coroutine delays),
     * and the background requests 50 ms of real time a round, until the condition holds or the clock has run limit
     * ms. A condition that throws (a view not there yet) does not hold yet.
     */
    public static boolean waitUntil(BooleanSupplier condition, long step, long limit) {
        // ran counts looper-clock time, not wall time; with step 50 and limit 10000 the loop makes
        // at most 200 rounds, so it also sleeps at most about 10 s of real time.
        for (long ran = 0; ran < limit; ran += step) {
            // Runs every main-looper task due within the next step ms and moves the clock that
            // far; without it, posted work and LiveData callbacks would not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                // Checked only after idling, so even a condition that is already true costs one
                // step of clock time.
                if (condition.getAsBoolean()) return true;
            } catch (RuntimeException notYet) {
                // not on screen yet
            }
            // Real sleep gives the app's network threads time, since idling the looper does not
            // run them.
            sleep(50);
        }
        // Callers decide what a timeout means: some assert on this, while nextStarted and snackbar
        // just return what they captured, which stays null.
        return false;
    }

    /** Lets the app run for half a second. */
    public static void settle() {
        // The condition never holds, so this always runs all ten rounds: 500 ms of looper clock
        // and about 500 ms of real time.
        waitUntil(() -> false, 50, 500);
    }

    /**
     * Uses a plain explicit intent for the activity's own class.
     */
    public static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // Must come before building, so the new activity's AndroidViewModels get this test's
        // Application.
        freshViewModelFactory();
        // setup() takes the activity through create, start, postCreate, resume and visible; settle
        // then lets its first loads and delayed posts run.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The next screen the activity starts (waiting for it), or null. Robolectric keeps one queue of started screens,
     * so a screen that a library or the application starts on the app's behalf counts too.
     */
    public static Intent nextStarted(Activity from) {
        // The lambda cannot assign a local, so the last polled intent is kept here;
        // getNextStartedActivity takes the intent off the queue, so each call returns a later
        // screen.
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> {
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        // Null when nothing was started within the default 10 s of clock.
        return next.get();
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // A null intent, as from a nextStarted that timed out, throws NullPointerException here.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The text of the snackbar the screen shows (util.snackBarIconSuccess / snackBarIconError), or null. */
    public static String snackbar(Activity activity) {
        AtomicReference<String> text = new AtomicReference<>();
        waitUntil(() -> {
            // Searches the whole window from the decor view, not just the content view, and takes
            // the first view with id R.id.message.
            View v = activity.getWindow().getDecorView().findViewById(R.id.message);
            // A found view that is not a TextView throws ClassCastException, which waitUntil
            // treats as not yet.
            text.set(v == null ? null : ((TextView) v).getText().toString());
            return text.get() != null;
        });
        return text.get();
    }

    /** The app as the launcher starts it: the splash screen, then the screen it opens (the drawer once signed in). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch() throws ClassNotFoundException {
        // Three steps: start the splash, wait for the screen it starts, then start that screen;
        // the cast to A is unchecked, so a caller expecting the wrong screen fails with
        // ClassCastException at its own assignment.
        return (A) follow(nextStarted(start(SplashScreenActivity.class)));
    }

    /** Taps the drawer's menu item; returns the screen it opens (the drawer opens it once it has closed). */
    public static Activity open(Activity drawer, int item) throws ClassNotFoundException {
        ((MainDrawerActivity) drawer).onNavigationItemSelected(
                drawer.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        // Waits on the drawer's own queue of started screens, so a screen started only after the
        // drawer has closed is still caught.
        return follow(nextStarted(drawer));
    }

    /** The view of the pager's page at the position (its fragment's view). */
    public static View page(ViewPager pager, int position) {
        // Casts to the app's ViewPagerAdapter; getView is null until that fragment has created its
        // view.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The rows the list's adapter holds; -1 before the list has an adapter. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, once the list holds it (laying the list out if it has not drawn the row yet). */
    public static View row(RecyclerView list, int position) {
        // Fails the test, rather than returning null, when the row never appears within the
        // default wait.
        assertTrue("no row " + position, waitUntil(() -> {
            // Also keeps waiting while the list has no adapter, because rows then gives -1.
            if (rows(list) <= position) return false;
            // The list may not have been laid out yet under Robolectric, so no holder is bound for
            // the row.
            if (list.findViewHolderForAdapterPosition(position) == null) {
                // Forces an exact 1080 by 6000 pixel measure and layout, tall enough for the list
                // to bind many rows in one pass.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 6000);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the TextView with the id on the screen (an activity, a dialog or a view). */
    public static String text(Object screen, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View, so other objects
        // throw ClassCastException; a missing id gives a NullPointerException on the next line.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Whether a TextView on the screen (an activity's window, snackbars included, or under a view) shows the text. */
    public static boolean shows(Object screen, String text) {
        // Starting from the decor view means snackbars and other window-level views are searched
        // too.
        View view = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        // Substring match: a TextView showing "ID: 12" also shows "12".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        // Depth-first over all children, visible or not, stopping at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns only the newest toast, waiting up to 10 s for one and giving null if none appeared;
     * an earlier toast in the same test is no longer seen.
     */
    public static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String unique(String prefix) {
        // Prefix, then the last eight digits of the nanosecond clock, then the counter: for prefix
        // "start", clock ending 12345678 and counter 3 this gives "start123456783", so usernames
        // stay distinct on a shared server.
        return prefix + System.nanoTime() % 100000000 + SEQ.incrementAndGet();
    }

    /** Registers a user on the server, as another person would; returns the user's id. */
    public static String register(String username, String password) throws Exception {
        // Started here too, since register may run before any screen.
        StubServer.ensureRunning();
        // The phone number and email come from the clock and the username, so each registration
        // differs from the earlier ones.
        StubServer.post("json/register.php", "firstname", "Ana", "lastname", "Putri", "username", username,
                "password", password, "no_hp", "08" + System.nanoTime() % 1000000000L, "email", username + "@mail.test",
                "confirm_password", password);
        // The register reply is not checked; the id comes from a login with the same credentials,
        // so a failed registration surfaces as field's AssertionError.
        return field(StubServer.post("json/login.php", "username", username, "password", password), "id");
    }

    /** Another user's album with a photo in it (for sale at the price); returns the album id. */
    public static String albumWithPhoto(String userId, String title, String price) throws Exception {
        // The add reply is ignored; the new album's id is found by listing the user's albums
        // afterwards.
        StubServer.post("json/addalbum.php", "title", title, "description", "", "user_id", userId, "create_date", "2024-05-01");
        // Takes the first album object whose id is digits and whose title is the given one, so the
        // title should be unique among this user's albums.
        Matcher m = Pattern.compile("\\{\"id\":\"(\\d+)\",\"title\":\"" + title + "\"")
                .matcher(StubServer.post("json/myalbum.php", "user_id", userId));
        if (!m.find()) throw new AssertionError("album " + title + " not listed");
        String album = m.group(1);
        // Uploads one photo into that album, with a caption made from the title and the given
        // price.
        StubServer.post("json/uploadfoto.php", "album_id", album, "type", "1", "caption", title + " photo", "price", price,
                "latitude", "0", "longitude", "0", "image_path", PNG, "image_size", "1");
        return album;
    }

    /** Signs in through the app's own login (LoginViewModel.getLogin), which stores the session as the login screen does. */
    public static void signIn(String username, String password) {
        // Cleared first, so the view model built next resolves this test's Application.
        freshViewModelFactory();
        Application app = RuntimeEnvironment.getApplication();
        // Built directly rather than through a ViewModelProvider, so no screen is needed.
        LoginViewModel login = new LoginViewModel(app);
        login.getUsername().setValue(username);
        login.getPassword().setValue(password);
        AtomicReference<Resource<String>> result = new AtomicReference<>();
        // observeForever keeps the LiveData active without a lifecycle owner, so the login work
        // runs.
        login.getLogin(true).observeForever(result::set);
        // Waits past the LOADING emission to the first final state.
        waitUntil(() -> result.get() != null && result.get().getStatus() != Status.LOADING);
        // Any status other than success, or no answer within the wait, fails the test.
        if (result.get() == null || result.get().getStatus() != Status.SUCCESS) throw new AssertionError("sign-in failed");
    }

    /**
     * ViewModelProviders keeps the first Application it saw in a static field (AndroidViewModelFactory.sInstance);
     * Robolectric gives each test a new one, so the factory is cleared for the view models to see this test's session.
     */
    private static void freshViewModelFactory() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Without the field, every start and signIn fails here.
            throw new IllegalStateException(e);
        }
    }

    /** Reads a plain field ("key":value or "key":"value") from a JSON answer of the server. */
    public static String field(String json, String key) {
        // The value stops at a quote, comma or closing brace, so both {"id":"42","name":"x"} and
        // {"id":42} give 42 for id; only the first match in the reply counts.
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        if (!m.find()) throw new AssertionError(key + " not in " + json);
        return m.group(1);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so later code can see it; the wait loop itself carries
            // on.
            Thread.currentThread().interrupt();
        }
    }
}
