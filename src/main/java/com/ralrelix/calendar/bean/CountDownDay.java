package com.ralrelix.calendar.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A countdown stored in the COUNT_DOWN_DAY table (CountDownDayDao). startTime is the text shown
 * (e.g. 2025年01月01日 00时00分), startTimeStamp the same moment in epoch seconds. Columns are
 * named after the properties, as the raw queries ("where id=?", "where startTimeStamp>?") expect.
 */
@Entity
public class CountDownDay {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "title")
    private String title;
    @Property(nameInDb = "content")
    private String content;
    @Property(nameInDb = "type")
    private String type;
    @Property(nameInDb = "startTime")
    private String startTime;
    @Property(nameInDb = "startTimeStamp")
    private long startTimeStamp;

    /** The feed ad shown in this row of a list; not stored. */
    @Transient
    public TTFeedAd gmNativeAd;
    /** When gmNativeAd was last shown or clicked, in milliseconds; 0 for a cached ad. Not stored. */
    @Transient
    public long adTime;

    @Generated
    public CountDownDay(Long id, String title, String content, String type, String startTime,
            long startTimeStamp) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.startTime = startTime;
        this.startTimeStamp = startTimeStamp;
    }

    @Generated
    public CountDownDay() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }
}
