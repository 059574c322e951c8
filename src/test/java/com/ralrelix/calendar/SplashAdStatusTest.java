/*
 * Checks that each launch of the splash reads the ad settings once and every later screen acts on
 * that answer. The settings file named by vendor.adstatus and the server address in calendar.http
 * are set as system properties before each start. A status of 0 lets screens open as usual, while
 * a launch that reads status 1 sends every screen created after it to CloseActivity. The started
 * helper drains queued intents until the wanted screen appears.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralrelix.calendar.activity.CloseActivity;
import com.ralrelix.calendar.activity.FeedBackActivity;
import com.ralrelix.calendar.activity.IntervalActivity;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.activity.SplashActivity;
import com.ralrelix.calendar.activity.WuXingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class SplashAdStatusTest extends AppTestBase {
    @After
    public void defaultSettings() {
        // Clears the settings file property so other tests read the defaults; calendar.http is
        // left set.
        System.clearProperty("vendor.adstatus");
    }

    @Test
    public void theAdStatusOfEachLaunchDecidesWhereTheSplashLeads() throws Exception {
        agreed();
        Path settings = Files.createTempFile("adstatus", ".properties");
        System.setProperty("vendor.adstatus", settings.toString());
        Files.writeString(settings, "platStatus=0\nstatus=0\nposStatus=GMSplashAd:0\n");
        int closedPort;
        // Binds a free port and closes it at once, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("calendar.http", "http://127.0.0.1:" + closedPort + "/");
        start(SplashActivity.class);
        started(MainActivity.class);
        // With the config request failing, the splash still opens MainActivity and isNetConfig
        // stays false.
        assertFalse(app.isNetConfig);

        // The base class's test server answers, so the settings are loaded and the splash shows
        // its ad.
        System.setProperty("calendar.http", "http://127.0.0.1:" + server.port() + "/");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> texts(splash.findViewById(R.id.fl_splash)).contains("广告"));
        started(MainActivity.class);
        // Stopped from now on, but this launch has its answer: its screens open as usual.
        Files.writeString(settings, "platStatus=0\nstatus=1\nposStatus=GMSplashAd:0\n");
        assertFalse(Robolectric.buildActivity(FeedBackActivity.class).create().get().isFinishing());

        start(SplashActivity.class);
        Intent main = started(MainActivity.class);
        // This launch read status 1, so a new MainActivity and a FeedBackActivity finish at once
        // and start CloseActivity.
        assertTrue(Robolectric.buildActivity(MainActivity.class, main).create().get().isFinishing());
        assertEquals(CloseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(FeedBackActivity.class).create().get().isFinishing());
        assertEquals(CloseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Redirected screens are destroyed without ever having had a binding or ads.
        for (Class<? extends Activity> screen : List.of(SplashActivity.class, IntervalActivity.class, WuXingActivity.class)) {
            Robolectric.buildActivity(screen).create().destroy();
            assertEquals(CloseActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // The close screen tells the user the app has stopped service.
        assertTrue(texts(start(CloseActivity.class).getWindow().getDecorView()).contains("软件已停止服务"));
    }

    /** Waits for the app to start the given screen, skipping others. */
    private Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }
}
