package com.ralrelix.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import calendarprovider.CalendarProvider;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import vendorserver.VendorServer;

/** Shared set-up for the tests: the vendor server and calendar provider stand-ins, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static VendorServer server;
    protected App app;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) server = VendorServer.start(0);
        System.setProperty("calendar.http", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // Requests run in the order the app makes them, so no reply overtakes a later one.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = App.getInstance();
    }

    /** The agreement accepted as SplashActivity does it, with the calendar permissions granted. */
    protected void agreed() {
        App.getInstance().initSecond();
        SPUtils.saveCustomBoolean(app, "config", "agreement", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** Runs the main looper, with its clock, until the condition holds (network replies come from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(App.getInstance(), cls));
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app starts an activity, checks its class and returns its intent (the latest start comes first). */
    protected Intent waitStarted(Class<?> cls) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = nextStarted()) != null);
        org.junit.Assert.assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Tabs and the back key take one press per 1200 ms of the real clock: the wait is skipped. */
    protected static void tab(MainActivity main, int id) {
        ReflectionHelpers.setField(BaseActivity.class, main, "firstTime", 0L);
        main.findViewById(id).performClick();
        idle(200);
    }

    /** Answers the confirm dialog with the given question: sure, once its buttons are enabled after 1500 ms. */
    protected static void confirm(String text) {
        Dialog dialog = lastDialog();
        org.junit.Assert.assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        idle(1500);
        org.junit.Assert.assertTrue(dialog.findViewById(R.id.tv_add).isEnabled());
        dialog.findViewById(R.id.tv_add).performClick();
        idle(100);
    }

    /** The starts (millis) of the calendar provider's events with this title. */
    protected List<Long> events(String title) {
        List<Long> starts = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(Events.CONTENT_URI, new String[]{Events.DTSTART},
                Events.TITLE + "=?", new String[]{title}, null)) {
            while (cursor.moveToNext()) starts.add(cursor.getLong(0));
        }
        return starts;
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
