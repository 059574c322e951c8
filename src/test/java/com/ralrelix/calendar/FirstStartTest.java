package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.calendar.activity.MainActivity;
import com.ralrelix.calendar.activity.SplashActivity;

import org.junit.Test;

public class FirstStartTest extends AppTestBase {
    @Test
    public void acceptingTheAgreementReachesMainWithFestivals() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> lastDialog() != null && lastDialog().isShowing());
        Dialog agreement = lastDialog();
        agreement.findViewById(R.id.btn_dialog_submit).performClick();
        Intent main = null;
        for (int i = 0; i < 50 && main == null; i++) {
            idle(100);
            main = nextStarted();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = start(MainActivity.class, main);
        idle(500);
        RecyclerView festivals = activity.findViewById(R.id.recy_festival);
        assertTrue(festivals.getAdapter().getItemCount() > 0);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("倒计时", "日历", "提醒", "我的")));
    }
}
