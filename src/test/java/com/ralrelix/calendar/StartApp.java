package com.ralrelix.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import calendarprovider.CalendarProvider;
import vendorserver.VendorServer;

/**
 * The start: the host's part for the app under Robolectric. It puts the vendor server and calendar provider stand-ins
 * in place, starts the manifest's launcher activity with its Application, runs the main looper and prints each
 * screen (activity or dialog) that it reaches, with its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        VendorServer server = VendorServer.start(Integer.getInteger("vendor.port", 0));
        System.setProperty("calendar.http", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Dialog> seen = new ArrayList<>();
        for (int quiet = 0; quiet < 30; quiet++) {
            if (next != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                idle();
                System.out.println("== screen: " + activity.getClass().getSimpleName() + " " + AppTestBase.texts(activity.getWindow().getDecorView()));
                quiet = 0;
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !seen.contains(dialog)) {
                    seen.add(dialog);
                    System.out.println("== dialog: " + AppTestBase.texts(dialog.getWindow().getDecorView()));
                    quiet = 0;
                }
            }
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
