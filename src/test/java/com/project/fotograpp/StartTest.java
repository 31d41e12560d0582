/*
 * Checks how the splash screen routes by session state. With no stored session it starts
 * MainActivity, whose login button then shows. After register and signIn have stored a session, it
 * starts MainDrawerActivity with the drawer layout and main content visible. Both tests need the
 * stub server, started before each test if it is not already answering.
 */
package com.project.fotograpp;

import static com.project.fotograpp.AppDriver.follow;
import static com.project.fotograpp.AppDriver.nextStarted;
import static com.project.fotograpp.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.project.fotograpp.view.MainActivity;
import com.project.fotograpp.view.MainDrawerActivity;
import com.project.fotograpp.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash screen routes a signed-out user to the login screen and a signed-in one to the drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
    }

    @Test
    public void signedOutUserSeesTheLoginScreen() throws Exception {
        // start settles the splash, and nextStarted waits for the screen it queues.
        Intent next = nextStarted(start(SplashScreenActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity login = follow(next);
        View button = login.findViewById(R.id.buttonLogin);
        assertNotNull(button);
        assertTrue(button.isShown());
    }

    @Test
    public void signedInUserSeesTheDrawerHome() throws Exception {
        String name = AppDriver.unique("start");
        // signIn runs the app's own LoginViewModel, so the session is stored through the app's
        // login path before the splash starts.
        AppDriver.register(name, "secret1");
        AppDriver.signIn(name, "secret1");
        Intent next = nextStarted(start(SplashScreenActivity.class));
        assertEquals(MainDrawerActivity.class.getName(), next.getComponent().getClassName());
        Activity drawer = follow(next);
        assertTrue(drawer.<DrawerLayout>findViewById(R.id.drawer_layout).isShown());
        assertTrue(drawer.findViewById(R.id.content_main).isShown());
    }
}
