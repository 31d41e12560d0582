package com.project.fotograpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.project.fotograpp.data.remote.Resource;
import com.project.fotograpp.data.remote.Status;
import com.project.fotograpp.viewmodel.LoginViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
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
    private static final AtomicInteger SEQ = new AtomicInteger();
    /** A 1x1 PNG, as the app uploads images (base64 text). */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private AppDriver() {}

    /**
     * Lets the main looper run (its clock too, for the screens' delayed posts) while the background requests finish,
     * until the condition holds (10 s at most).
     */
    public static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            sleep(50);
        }
        return false;
    }

    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
    }

    public static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        freshViewModelFactory();
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the activity starts (waiting for it), or null. */
    public static Intent nextStarted(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> {
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The text of the snackbar the screen shows (util.snackBarIconSuccess / snackBarIconError), or null. */
    public static String snackbar(Activity activity) {
        AtomicReference<String> text = new AtomicReference<>();
        waitUntil(() -> {
            View v = activity.getWindow().getDecorView().findViewById(R.id.message);
            text.set(v == null ? null : ((TextView) v).getText().toString());
            return text.get() != null;
        });
        return text.get();
    }

    public static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String unique(String prefix) {
        return prefix + System.nanoTime() % 100000000 + SEQ.incrementAndGet();
    }

    /** Registers a user on the server, as another person would; returns the user's id. */
    public static String register(String username, String password) throws Exception {
        StubServer.ensureRunning();
        StubServer.post("json/register.php", "firstname", "Ana", "lastname", "Putri", "username", username,
                "password", password, "no_hp", "08" + System.nanoTime() % 1000000000L, "email", username + "@mail.test",
                "confirm_password", password);
        return field(StubServer.post("json/login.php", "username", username, "password", password), "id");
    }

    /** Another user's album with a photo in it (for sale at the price); returns the album id. */
    public static String albumWithPhoto(String userId, String title, String price) throws Exception {
        StubServer.post("json/addalbum.php", "title", title, "description", "", "user_id", userId, "create_date", "2024-05-01");
        Matcher m = Pattern.compile("\\{\"id\":\"(\\d+)\",\"title\":\"" + title + "\"")
                .matcher(StubServer.post("json/myalbum.php", "user_id", userId));
        if (!m.find()) throw new AssertionError("album " + title + " not listed");
        String album = m.group(1);
        StubServer.post("json/uploadfoto.php", "album_id", album, "type", "1", "caption", title + " photo", "price", price,
                "latitude", "0", "longitude", "0", "image_path", PNG, "image_size", "1");
        return album;
    }

    /** Signs in through the app's own login (LoginViewModel.getLogin), which stores the session as the login screen does. */
    public static void signIn(String username, String password) {
        freshViewModelFactory();
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel login = new LoginViewModel(app);
        login.getUsername().setValue(username);
        login.getPassword().setValue(password);
        AtomicReference<Resource<String>> result = new AtomicReference<>();
        login.getLogin(true).observeForever(result::set);
        waitUntil(() -> result.get() != null && result.get().getStatus() != Status.LOADING);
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
            throw new IllegalStateException(e);
        }
    }

    /** Reads a plain field ("key":value or "key":"value") from a JSON answer of the server. */
    public static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        if (!m.find()) throw new AssertionError(key + " not in " + json);
        return m.group(1);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
