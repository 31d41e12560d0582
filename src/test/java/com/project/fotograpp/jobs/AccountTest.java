/*
 * Exercises the account screens end to end against the stub server: opening from a link, a stored
 * session whose user id the server cannot find, signing in, the forgot-password sheet,
 * registration, and logging out from settings and from the drawer's third tab. Each test makes its
 * own unique user through AppDriver and reads the stored session back through SessionsPreferences
 * built on the test's Application. The login and register forms are fragments under MainActivity's
 * NavHost, so screen finds the newest child fragment's view after launch and a button tap.
 */
package com.project.fotograpp.jobs;

import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.launch;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.open;
import static com.project.fotograpp.AppDriver.settle;
import static com.project.fotograpp.AppDriver.snackbar;
import static com.project.fotograpp.AppDriver.start;
import static com.project.fotograpp.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.project.fotograpp.AppDriver;
import com.project.fotograpp.R;
import com.project.fotograpp.StubServer;
import com.project.fotograpp.data.SessionsPreferences;
import com.project.fotograpp.view.LoginPhoneActivity;
import com.project.fotograpp.view.MainActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.MyProfileActivity;
import com.project.fotograpp.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Start with a link, sign in, reset a password, sign up, sign out; a session whose account is gone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** The flags that leave the new screen alone in a new task, so Back does not return to the one before. */
    private static final int NEW_TASK_ONLY = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
    }

    @Test
    public void linkWithAnEmptyPathStillOpensTheDrawer() throws Exception {
        String name = AppDriver.unique("link");
        AppDriver.register(name, "secret1");
        AppDriver.signIn(name, "secret1");
        // A view intent whose link has no path, aimed at the splash explicitly; the session from
        // signIn must still route to the drawer.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.photoshare.example"))
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Intent next = nextStarted(start(SplashScreenActivity.class, link));
        assertNotNull(next);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredSessionWhoseAccountIsGoneIsReportedOnEachScreen() throws Exception {
        // Marks a session signed in under a made-up id, so launch reaches the drawer without a
        // real login.
        session().setIdUser("99999999");
        session().setLoginFirstTime(true);
        Activity drawer = launch();
        // The header image opens the profile screen, which is then expected to show the error
        // snackbar.
        drawer.findViewById(R.id.imageDrawer).performClick();
        MyProfileActivity profile = (MyProfileActivity) follow(nextStarted(drawer));
        assertEquals("User tidak ditemukan", snackbar(profile));
        // Selects the edit menu item directly; the screen it starts must report the same message.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        assertEquals("User tidak ditemukan", snackbar(follow(nextStarted(profile))));
        // Withdraw and cart are opened one after the other from the same drawer, and each new
        // screen is checked for the message.
        for (int item : new int[] {R.id.navWithDraw, R.id.navCart}) {
            assertEquals("User tidak ditemukan", snackbar(open(drawer, item)));
        }
        // On settings the message is awaited only after tapping the account-data row, and on the
        // settings screen itself.
        Activity settings = open(drawer, R.id.navSettings);
        settings.findViewById(R.id.linearDataAkun).performClick();
        assertEquals("User tidak ditemukan", snackbar(settings));
    }

    @Test
    public void signInOpensTheDrawerWithTheUsersData() throws Exception {
        String name = AppDriver.unique("login");
        String id = AppDriver.register(name, "secret1");
        // The form lives inside MainActivity, so the started screen is read from that activity's
        // queue.
        FragmentActivity login = loginForm();
        View form = screen(login);
        form.<EditText>findViewById(R.id.edtxUsername).setText(name);
        form.<EditText>findViewById(R.id.edtxPassword).setText("secret1");
        form.findViewById(R.id.buttonLogin).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        // Masks out all but the two flags, so any other flags on the intent do not matter.
        assertEquals(NEW_TASK_ONLY, next.getFlags() & NEW_TASK_ONLY);
        // Read from the login screen after the drawer was started, so the snackbar must still be
        // on that window.
        assertEquals("Login berhasil", snackbar(login));
        // The stored session id must equal the id the server gave this user.
        assertEquals(id, session().getGetIdUserPref());
        TextView txtId = follow(next).<NavigationView>findViewById(R.id.nav_view).getHeaderView(0).findViewById(R.id.txtId);
        // The header text may fill in only after the drawer's own load, so it is awaited.
        assertTrue(waitUntil(() -> ("ID: " + id).equals(txtId.getText().toString())));
    }

    @Test
    public void signInRejectsAnEmptyAndAWrongPassword() throws Exception {
        String name = AppDriver.unique("wrong");
        AppDriver.register(name, "secret1");
        FragmentActivity login = loginForm();
        View form = screen(login);
        EditText password = form.findViewById(R.id.edtxPassword);
        form.<EditText>findViewById(R.id.edtxUsername).setText(name);
        // First tap with no password: the field error is read right after the click, with no
        // waiting.
        form.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Kolom tidak boleh kosong", password.getError().toString());
        password.setText("secret2");
        form.findViewById(R.id.buttonLogin).performClick();
        assertEquals("Username atau password salah", snackbar(login));
        // A failed login leaves the signed-in flag false.
        assertFalse(session().getGetLoginFirstTime());
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        String name = AppDriver.unique("forgot");
        AppDriver.register(name, "secret1");
        FragmentActivity login = loginForm();
        screen(login).findViewById(R.id.txtForgotPassword).performClick();
        settle();
        // The sheet is a Dialog, found as Robolectric's latest one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText username = sheet.findViewById(R.id.edtxUsername);
        sheet.findViewById(R.id.imgSave).performClick();
        // An empty username sets the field error right after the tap.
        assertEquals("field empty", username.getError().toString());
        username.setText("nobody" + name);
        sheet.findViewById(R.id.imgSave).performClick();
        // An unknown user gives a toast and the sheet stays open for the next try.
        assertEquals("User tidak ditemukan", AppDriver.toast());
        username.setText(name);
        sheet.findViewById(R.id.imgSave).performClick();
        // The expected message keeps only the username's first character, so "forgot123" shows as
        // "f***@mail.test".
        assertEquals("Link reset password telah dikirim ke " + name.charAt(0) + "***@mail.test", snackbar(login));
        // Success also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void registerSignsTheNewUserIn() throws Exception {
        String name = AppDriver.unique("new");
        FragmentActivity main = registerForm();
        // fillRegister also taps the register button.
        fillRegister(screen(main), "Budi", name, "08" + System.nanoTime() % 1000000000L);
        Intent phone = nextStarted(main);
        assertEquals(LoginPhoneActivity.class.getName(), phone.getComponent().getClassName());
        // The newest dialog is no longer showing once the phone screen has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Following the phone screen lets it finish signing in and start the drawer.
        Intent next = nextStarted(follow(phone));
        // getLogin(username, password) emits success only after update_token.php has taken the token
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_TASK_ONLY, next.getFlags() & NEW_TASK_ONLY);
        // The id is read from the server because this user was made through the form, not through
        // register().
        String id = AppDriver.field(StubServer.post("json/login.php", "username", name, "password", "secret1"), "id");
        assertEquals(id, session().getGetIdUserPref());
        // Registration leaves the signed-in flag set.
        assertTrue(session().getGetLoginFirstTime());
    }

    @Test
    public void registerShowsAnEmptyFieldAndATakenUsername() throws Exception {
        String name = AppDriver.unique("taken");
        AppDriver.register(name, "secret1");
        FragmentActivity main = registerForm();
        View form = screen(main);
        // With an empty last name the form stops on that field, giving it the error and the focus,
        // and starts nothing.
        fillRegister(form, "", name, "08" + System.nanoTime() % 1000000000L);
        EditText lastname = form.findViewById(R.id.edtxLastname);
        assertEquals("Kolom tidak boleh kosong", lastname.getError().toString());
        assertTrue(lastname.hasFocus());
        lastname.setText("Budi");
        // A second submit with the taken username; the rejection shows on the phone screen, not on
        // the form.
        form.findViewById(R.id.button_register).performClick();
        Activity phone = follow(nextStarted(main));
        assertEquals("Username sudah digunakan", snackbar(phone));
    }

    @Test
    public void logoutFromSettingsShowsTheLoginScreenOnly() throws Exception {
        // Settings opened from a drawer with a real signed-in user.
        Activity settings = open(signedInDrawer(), R.id.navSettings);
        settings.findViewById(R.id.linearLogout).performClick();
        Intent next = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(session().getGetLoginFirstTime());
        // Logout starts the login screen in a cleared new task, so Back cannot return to the
        // drawer.
        assertEquals(NEW_TASK_ONLY, next.getFlags() & NEW_TASK_ONLY);
        assertTrue(follow(next).findViewById(R.id.buttonLogin).isShown());
    }

    @Test
    public void logoutFromTheMoreTabShowsTheLoginScreen() throws Exception {
        Activity drawer = signedInDrawer();
        // Position 2 is the third page, which holds a logout row; settle lets the pager attach it.
        drawer.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        settle();
        drawer.findViewById(R.id.linearLogout).performClick();
        Intent next = nextStarted(drawer);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(session().getGetLoginFirstTime());
        // Here the drawer itself must be finishing after starting the login screen.
        assertTrue(drawer.isFinishing());
    }

    private static SessionsPreferences session() {
        // Built per call on the test's Application, so it reads what the app stored during this
        // test.
        return new SessionsPreferences(RuntimeEnvironment.getApplication());
    }

    /** The view of the fragment MainActivity's NavHost shows. */
    private static View screen(FragmentActivity main) {
        // The NavHost fragment sits in R.id.fragment, and the shown destination fragments are its
        // children.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        java.util.List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The last child is the destination from the newest navigation; requireView throws if that
        // fragment has no view.
        return shown.get(shown.size() - 1).requireView();
    }

    private static FragmentActivity loginForm() throws Exception {
        FragmentActivity main = launch();
        // Taps the start page's login button to navigate to the form; settle lets the navigation
        // finish.
        screen(main).findViewById(R.id.buttonLogin).performClick();
        settle();
        return main;
    }

    private static FragmentActivity registerForm() throws Exception {
        FragmentActivity main = launch();
        screen(main).findViewById(R.id.buttonCreateAcount).performClick();
        settle();
        return main;
    }

    private static void fillRegister(View form, String lastname, String username, String phone) {
        form.<EditText>findViewById(R.id.edtxFirstname).setText("Ana");
        form.<EditText>findViewById(R.id.edtxLastname).setText(lastname);
        form.<EditText>findViewById(R.id.edtxUsername).setText(username);
        form.<EditText>findViewById(R.id.edtxEmail).setText(username + "@mail.test");
        form.<EditText>findViewById(R.id.edtxPhonenumber).setText(phone);
        form.<EditText>findViewById(R.id.edtxPassword).setText("secret1");
        form.<EditText>findViewById(R.id.edtxConfirmPassword).setText("secret1");
        // Submits right after filling, so callers check what follows the submit rather than the
        // filled form.
        form.findViewById(R.id.button_register).performClick();
    }

    private static Activity signedInDrawer() throws Exception {
        String name = AppDriver.unique("out");
        AppDriver.register(name, "secret1");
        AppDriver.signIn(name, "secret1");
        // launch goes through the splash, which routes the signed-in session to the drawer.
        return launch();
    }
}
