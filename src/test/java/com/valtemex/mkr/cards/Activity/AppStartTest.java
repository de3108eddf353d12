/*
 * Follows the app from its launcher entry through the splash to the screen it opens, checks the
 * splash's timing, and checks the launch counter kept in shared preferences. launch() does the
 * stepping: it starts the launcher activity, advances the main looper's clock and then builds
 * whatever screen the splash started.
 */
package com.valtemex.mkr.cards.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.network.NetworkChecker;
import app.network.NetworkCheckerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the launcher screen as Android does and follows it to the next screen. The README's
     * start command runs this test.
     */
    @Test
    public void start() {
        NetworkCheckerTest.setNetworks(NetworkCheckerTest.network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        boolean online = new NetworkChecker(app).isOnline();
        Activity reached = launch();
        // Prints the screen reached and the connection state, which is what the start command
        // shows when run.
        System.out.println("Reached " + reached.getClass().getSimpleName() + (online ? " (online)" : " (offline)"));
        assertTrue(online);
        assertTrue(reached instanceof HomeActivity);
    }

    @Test
    public void offlineSplashGoesHomeAfterOneSecond() {
        NetworkCheckerTest.setNetworks(NetworkCheckerTest.network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        assertTrue(launch() instanceof HomeActivity);
    }

    @Test
    public void cardMakerCountsProcessStarts() {
        // A fresh application for this test has started once, so the counter stored under
        // appcounter is 1.
        assertEquals(1, app.getSharedPreferences("Birthday Photo Maker with Songs", Context.MODE_PRIVATE).getInt("appcounter", 0));
    }

    Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Nothing may start in the first 900 ms; after 200 ms more, a next screen must have
        // started, so the splash hands over between 900 and 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        try {
            // Builds the next activity from the class named in the started intent, passing that
            // intent so it sees the same extras.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
