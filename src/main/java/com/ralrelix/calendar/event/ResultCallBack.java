package com.ralrelix.calendar.event;

/** Called when a step has finished, whatever its outcome, so the caller can go on. */
public interface ResultCallBack {
    void next();
}
