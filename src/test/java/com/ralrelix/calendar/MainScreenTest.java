/*
 * Covers MainActivity's bottom tabs, its exit dialog and the screens reached from the mine tab,
 * plus the policies and calendar-permission screens. Tabs are fragments found by tag in the
 * support fragment manager, so a test can check that the same instance is kept and which fragment
 * is hidden. The back helper sends a raw KEYCODE_BACK key-up to MainActivity and then idles 200 ms
 * for the outcome. The permission test follows one path across several activities: revoking access
 * in the settings screen, then a MainActivity rebuilt from saved state that sends the user back
 * through the splash.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.base.mclibrary.activity.WebActivity;
import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.calendar.activity.*;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.dialog.AgreementDialog;
import com.ralrelix.calendar.http.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class MainScreenTest extends AppTestBase {
    @Test
    public void tabsKeepTheirFragmentsAndBackAsksBeforeClosing() {
        agreed();
        MainActivity main = start(MainActivity.class);
        Fragment countdown = fragment(main, "countdownday");
        // The chosen tab turns disabled, which is how the selected tab is shown.
        tab(main, R.id.ll_tab_2);
        assertFalse(main.findViewById(R.id.ll_tab_2).isEnabled());
        // Back on a tab other than the first returns to the first tab instead of asking to quit.
        back(main);
        assertFalse(main.findViewById(R.id.ll_tab_1).isEnabled());
        // Switching tabs keeps the same fragment instance and hides the others instead of removing
        // them.
        assertSame(countdown, fragment(main, "countdownday"));
        assertTrue(fragment(main, "calendar").isHidden());

        // Back on the first tab opens the exit dialog, whose texts include an ad area.
        back(main);
        assertEquals(Arrays.asList("确认退出APP？", "广告", "取消", "确定"), texts(lastDialog().getWindow().getDecorView()));
        // Waits 1.5 s with the dialog open before pressing its buttons.
        idle(1500);
        lastDialog().findViewById(R.id.tv_close).performClick();
        assertFalse(main.isFinishing());
        // Setting UMENG_CHANNEL to huawei in the app's metadata makes the next exit dialog show no
        // ad.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        back(main);
        assertFalse(texts(lastDialog().getWindow().getDecorView()).contains("广告"));
        idle(1500);
        lastDialog().findViewById(R.id.tv_add).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenTakesBackItsTabFragments() {
        agreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After a recreate the restored fragments must be reused: only the tab just chosen is
        // visible, with no duplicate left showing.
        controller.recreate();
        tab(controller.get(), R.id.ll_tab_2);
        ArrayList<String> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) shown.add(fragment.getTag());
        }
        assertEquals(Arrays.asList("calendar"), shown);
    }

    @Test
    public void mineTabShowsTheAppAndOpensItsScreens() {
        agreed();
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.ll_tab_4);
        View mine = fragment(main, "mine").getView();
        // The mine tab shows the version both alone and as 版本号v1.0.0, beside an ad, while the
        // filing line stays hidden.
        assertTrue(texts(mine).containsAll(Arrays.asList("1.0.0", "版本号v1.0.0", "广告")));
        assertEquals(R.drawable.a_baidu_logo, shadowOf(((ImageView) mine.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_filing).getVisibility());
        // The two arrays line up by index: each item row opens the screen at the same index.
        int[] items = {R.id.tv_item_2, R.id.tv_item_4, R.id.tv_item_5};
        Class<?>[] screens = {FeedBackActivity.class, AgreementAndPoliciesActivity.class, PermissionRemoveActivity.class};
        for (int i = 0; i < items.length; i++) {
            mine.findViewById(items[i]).performClick();
            waitStarted(screens[i]);
        }

        // Item 6 withdraws consent: the flag is still set until the dialog's 确定 is pressed.
        mine.findViewById(R.id.tv_item_6).performClick();
        assertTrue(SPUtils.getCustomBoolean(app, "config", "agreement"));
        ArrayList<View> sure = new ArrayList<>();
        lastDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        assertFalse(SPUtils.getCustomBoolean(app, "config", "agreement"));
        // Withdrawing clears the agreement flag and closes the main screen, so the next splash
        // asks for consent again.
        assertTrue(main.isFinishing());
        start(SplashActivity.class);
        waitFor(() -> lastDialog() instanceof AgreementDialog);
    }

    @Test
    public void agreementsAndPoliciesOpenTheirTexts() throws Exception {
        AgreementAndPoliciesActivity policies = start(AgreementAndPoliciesActivity.class);
        assertTrue(texts(policies.getWindow().getDecorView()).contains("协议与政策"));
        policies.findViewById(R.id.tv_item_3).performClick();
        assertEquals(Constant.URL_PRIVITE, waitStarted(WebActivity.class).getStringExtra("url"));

        policies.findViewById(R.id.tv_item_4).performClick();
        // The agreement screen is started with the intent the tap fired, so its extras reach it.
        AgreementActivity agreement = start(AgreementActivity.class, waitStarted(AgreementActivity.class));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        String content = ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString();
        // The agreement text must have its placeholders filled in: it names the app and no raw
        // resource key is left.
        assertTrue(content.contains("万年历") && !content.matches("(?s).*(app_name|company_name|company_tel|company_address).*"));

        policies.findViewById(R.id.tv_item_7).performClick();
        assertEquals("file:///android_asset/url_2.html", waitStarted(WebActivity.class).getStringExtra("url"));
        // One row for each SDK the app starts: analytics in App, ads in TTAdManagerHolder.
        String shared = new String(app.getAssets().open("url_2.html").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(shared.contains("com.umeng") && shared.contains("com.bytedance.sdk.openadsdk"));
    }

    @Test
    public void permissionScreenFollowsTheCalendarPermission() {
        agreed();
        ActivityController<PermissionRemoveActivity> controller = Robolectric.buildActivity(PermissionRemoveActivity.class).setup();
        PermissionRemoveActivity screen = controller.get();
        Switch calendar = screen.findViewById(R.id.st_calendar);
        assertTrue(calendar.isChecked());
        // Once calendar access is revoked, a pause and resume makes the switch re-read the
        // permission and turn off.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        controller.pause().resume();
        assertFalse(calendar.isChecked());

        calendar.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // Both calendar permissions denied in the result makes the screen show an alert dialog.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        controller.pause().resume();
        assertTrue(calendar.isChecked());
        // With access granted, a tap stores removePermission and opens this package's system
        // details page, where the user can revoke it.
        calendar.performClick();
        assertTrue(SPUtils.getBoolean(app, "removePermission", false));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ralrelix.calendar", settings.getDataString());

        // A MainActivity rebuilt from a saved-state Bundle after removePermission was stored
        // finishes and restarts the splash with the permission extra.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        assertTrue(recreated.isFinishing());
        Intent restart = waitStarted(SplashActivity.class);
        assertTrue(restart.getBooleanExtra("permission", false));
        SplashActivity splash = start(SplashActivity.class, restart);
        waitFor(splash::isFinishing);
        // the latest start comes first: the permission screen on top of MainActivity
        waitStarted(PermissionRemoveActivity.class);
        waitStarted(MainActivity.class);
    }

    /**
     * Returns null if no fragment with that tag was added.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void back(MainActivity main) {
        // Zeroes the firstTime field that BaseActivity keeps between back presses, so every call
        // starts from the same state.
        ReflectionHelpers.setField(BaseActivity.class, main, "firstTime", 0L);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(200);
    }
}
