package com.ralrelix.calendar.utils;

import android.os.Handler;
import android.os.Looper;

/** One onTimeEnd on the main thread per start(seconds); a callback set to null receives nothing. */
public class DelayUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeCallBack timeCallBack;

    public interface TimeCallBack {
        void onTimeEnd();
    }

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public void start(int seconds) {
        handler.postDelayed(() -> {
            if (timeCallBack != null) {
                timeCallBack.onTimeEnd();
            }
        }, seconds * 1000L);
    }
}
