/*
 * Runs the app once from the launcher activity with native graphics: it polls up to 100 times, 100
 * ms apart, for the screen the splash starts and follows it. It then lets that screen run about 2
 * s more, draws its window into a bitmap and writes it as a PNG under target. Nothing is asserted;
 * it prints which screen showed and where the picture went.
 */
package com.project.fotograpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.project.fotograpp.view.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start example: Robolectric as the app's host launches the launcher activity, lets it run, follows the
 * screen it opens, and saves a picture of that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubServer.ensureRunning();
        Activity shown = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Each round sleeps real time for the network, then runs the main-looper tasks already
        // due; it stops at the first started screen or after 100 rounds.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(shown).getNextStartedActivity();
        }
        // If the splash started nothing, the picture is of the splash itself.
        if (next != null) {
            shown = AppDriver.follow(next);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = shown.getWindow().getDecorView();
        // A window not yet measured has size 0, which createBitmap rejects, so each side is at
        // least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // FileOutputStream does not create directories, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + shown.getClass().getSimpleName() + ", saved " + png.getAbsolutePath());
    }
}
