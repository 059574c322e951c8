/*
 * Checks that the feedback screen, reached from the fourth tab of MainActivity, refuses empty
 * content, an empty contact and a contact that is not a mobile number. It also checks that a valid
 * entry is sent, after which the screen finishes. The system property vendor.feedback points at a
 * temporary file, which the test reads to see what was stored; the property is cleared after the
 * test.
 */
package com.ralrelix.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ralrelix.calendar.activity.FeedBackActivity;
import com.ralrelix.calendar.activity.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;

public class FeedbackTest extends AppTestBase {
    @After
    public void defaultSettings() {
        System.clearProperty("vendor.feedback");
    }

    @Test
    public void onlyAFeedbackWithContentAndAMobileNumberIsSentAndStored() throws Exception {
        Path stored = Files.createTempFile("feedback", ".txt");
        // The test reads back whatever was received for storage from this temporary file.
        System.setProperty("vendor.feedback", stored.toString());
        agreed();
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.ll_tab_4);
        main.findViewById(R.id.tv_item_2).performClick();
        Intent intent = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = start(FeedBackActivity.class, intent);
        EditText content = feedback.findViewById(R.id.et_content);
        EditText contact = feedback.findViewById(R.id.et_phone);
        // Each row holds content, contact and the expected toast: missing content, missing
        // contact, and an email address instead of a mobile number.
        String[][] refused = {{"", "13800138000", "请输入反馈内容"}, {"日历打不开", "", "请留下您的联系方式"},
                {"日历打不开", "me@example.com", "请输入正确的手机号"}};
        for (String[] entry : refused) {
            content.setText(entry[0]);
            contact.setText(entry[1]);
            feedback.findViewById(R.id.iv_feedback).performClick();
            idle(100);
            assertEquals(entry[2], lastToast());
        }
        // None of the refused entries may reach the stored file.
        assertEquals("", Files.readString(stored));
        // The content is still "日历打不开" from the last refused row, so only the contact changes.
        contact.setText("13800138000");
        feedback.findViewById(R.id.iv_feedback).performClick();
        // Sending goes through the network, so the test waits for the screen to finish instead of
        // checking at once.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", lastToast());
        String line = Files.readString(stored);
        // The stored line is checked for the two JSON fields, and the refused email address must
        // be absent.
        assertTrue(line.contains("\"feedbackContent\":\"日历打不开\"") && line.contains("\"contact\":\"13800138000\""));
        assertFalse(line.contains("me@example.com"));
    }
}
