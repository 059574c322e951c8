/*
 * Walks the app's first launches through the splash, agreement dialog, guide and
 * return-from-background paths, driving real activities under Robolectric and checking each screen
 * by the intents it starts. Helpers from AppTestBase (start, waitFor, waitStarted, nextStarted,
 * idle, lastDialog) pump the main looper and read the queue of started intents. Each test passes
 * an activity on by starting the intent the previous one fired. Two helpers go beyond the base
 * class: awayFor rewinds the app's background timestamp, and link finds a clickable phrase inside
 * the agreement text.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.calendar.activity.*;
import com.ralrelix.calendar.http.Constant;
import com.ralrelix.calendar.storage.db.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.Arrays;

public class FirstStartTest extends AppTestBase {
    @Test
    public void acceptingTheAgreementReachesMainWithFestivals() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash must show its cover image as the background of iv_cover before any dialog
        // appears.
        assertEquals(R.drawable.a_baidu_kaipin, shadowOf(splash.findViewById(R.id.iv_cover).getBackground()).getCreatedFromResId());
        waitFor(() -> lastDialog() != null && lastDialog().isShowing());
        Dialog agreement = lastDialog();
        // Back must not dismiss the agreement, so the user can only accept or decline.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        TextView content = agreement.findViewById(R.id.tv_content);
        // Each link in the agreement text opens its own screen while the dialog stays up.
        link(content, "《用户隐私协议》").onClick(content);
        Intent privacy = waitStarted(WebActivity.class);
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals(Constant.URL_PRIVITE, privacy.getStringExtra("url"));
        link(content, "《用户服务协议》").onClick(content);
        waitStarted(AgreementActivity.class);

        // Accepting is the only way forward: it leads straight to MainActivity.
        agreement.findViewById(R.id.btn_dialog_submit).performClick();
        Intent main = waitStarted(MainActivity.class);
        app.initSecond(); // as a later start's App.onCreate does: the samples are written once
        // One sample countdown and one sample reminder exist after the second init, which shows
        // the samples are written once and not doubled.
        assertEquals(1, DBManager.get().getCountDownDayDao().count());
        assertEquals(1, DBManager.get().getRemindDao().count());
        MainActivity activity = start(MainActivity.class, main);
        // Gives the festival list 500 ms to fill before its count is read.
        idle(500);
        RecyclerView festivals = activity.findViewById(R.id.recy_festival);
        assertTrue(festivals.getAdapter().getItemCount() > 0);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("倒计时", "日历", "提醒", "我的")));

        start(SplashActivity.class);
        waitStarted(MainActivity.class);
        // A second launch after accepting opens no new dialog: the last dialog is still the one
        // from the first launch.
        assertSame(agreement, lastDialog());
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> lastDialog() != null && lastDialog().isShowing());
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into an exception for the click, so the test JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other check passes, including the call in the finally block that
            // puts the previous manager back.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            lastDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        } catch (SecurityException exited) { // System.exit was called
        } finally {
            System.setSecurityManager(previous);
        }
        // Declining exits with status 0, and the agreement flag stays unset.
        assertEquals(0, exitStatus[0]);
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getCustomBoolean(app, "config", "agreement"));
    }

    @Test
    public void splashShowsItsAdOrWaitsThenOpensMain() throws Exception {
        agreed();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Sends MainActivity to the background so a restart goes through the app's
        // return-from-background check.
        main.pause().stop();
        awayFor(20000);
        main.restart();
        // Twenty seconds away is too short: nothing is started on return.
        assertNull(nextStarted());
        main.stop();
        awayFor(31000);
        main.restart();
        Intent again = waitStarted(SplashActivity.class);
        // After 31 seconds away the app reopens the splash, flagged with backMain so it knows to
        // return to the open main screen.
        assertTrue(again.getBooleanExtra("backMain", false));

        // Writes a settings file, named by vendor.adstatus, under which the splash shows no ad, as
        // the empty fl_splash below confirms.
        Path splashOff = Files.write(Files.createTempFile("adstatus", ".properties"), "posStatus=GMSplashAd:1".getBytes());
        System.setProperty("vendor.adstatus", splashOff.toString());
        try {
            SplashActivity plain = start(SplashActivity.class);
            waitFor(() -> app.isNetConfig);
            // With the network config in, nothing starts within 800 ms, and MainActivity follows
            // once 300 ms more have passed.
            idle(800);
            assertNull(nextStarted());
            idle(300);
            waitStarted(MainActivity.class);
            assertEquals(0, ((ViewGroup) plain.findViewById(R.id.fl_splash)).getChildCount());
        } finally {
            System.clearProperty("vendor.adstatus");
        }

        // With the default settings the splash places a view reading 广告 in fl_splash and opens
        // MainActivity only later.
        SplashActivity splash = start(SplashActivity.class);
        FrameLayout ad = splash.findViewById(R.id.fl_splash);
        waitFor(() -> ad.getChildCount() > 0);
        assertEquals(Arrays.asList("广告"), texts(ad));
        assertNull(nextStarted());
        waitStarted(MainActivity.class);

        // A splash started from the backMain intent finishes itself without starting anything,
        // leaving the existing main screen on top.
        SplashActivity back = start(SplashActivity.class, again);
        waitFor(back::isFinishing);
        assertNull(nextStarted());
    }

    @Test
    public void guideShowsThreePagesAndItsLastOpensMain() {
        GuideActivity guide = start(GuideActivity.class);
        ViewGroup banner = guide.findViewById(R.id.banner);
        // The banner holds the page list as its first child and the indicator dots as its second.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) dots.getLayoutParams()).gravity);
        // Scrolls to the third page so its view holder exists and its submit button can be
        // clicked.
        pages.scrollToPosition(2);
        idle(100);
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_submit).performClick();
        waitStarted(MainActivity.class);
        // Finishing the guide clears the guide flag, which defaults to true when unset.
        assertFalse(SPUtils.getBoolean(app, "guide", true));
        assertTrue(guide.isFinishing());
    }

    /** The app reads the real clock: this moves back the moment it went to the background. */
    private void awayFor(long millis) {
        ReflectionHelpers.setField(app, "pausedTime", System.currentTimeMillis() - millis);
    }

    /**
     * Returns the first ClickableSpan covering the phrase; the phrase must appear in the text,
     * since indexOf gives -1 otherwise.
     */
    private static ClickableSpan link(TextView view, String words) {
        int at = view.getText().toString().indexOf(words);
        return ((Spanned) view.getText()).getSpans(at, at + words.length(), ClickableSpan.class)[0];
    }
}
