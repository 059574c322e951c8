package com.ralrelix.calendar.event;

import com.ralrelix.calendar.bean.Remind;

/** EventBus event: remind was saved, so reminder lists reload. */
public class RemindEvent {
    public Remind remind;

    public RemindEvent(Remind remind) {
        this.remind = remind;
    }
}
