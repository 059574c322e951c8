package com.ralrelix.calendar.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A reminder stored in the REMIND table (RemindDao). startTime and endTime are epoch seconds;
 * createTime and updateTime are milliseconds. topStatus 1 marks the pinned reminder. Columns are
 * named after the properties.
 */
@Entity
public class Remind {
    @Id(autoincrement = true)
    @Property(nameInDb = "id")
    private Long id;
    @Property(nameInDb = "title")
    private String title;
    @Property(nameInDb = "startTime")
    private long startTime;
    @Property(nameInDb = "endTime")
    private long endTime;
    @Property(nameInDb = "startTimeText")
    private String startTimeText;
    @Property(nameInDb = "endTimeText")
    private String endTimeText;
    @Property(nameInDb = "type")
    private String type;
    @Property(nameInDb = "content")
    private String content;
    @Property(nameInDb = "topStatus")
    private int topStatus;
    @Property(nameInDb = "createTime")
    private long createTime;
    @Property(nameInDb = "updateTime")
    private long updateTime;

    /** The feed ad shown in this row of a list; not stored. */
    @Transient
    public TTFeedAd gmNativeAd;
    /** When gmNativeAd was last shown or clicked, in milliseconds; 0 for a cached ad. Not stored. */
    @Transient
    public long adTime;

    @Generated
    public Remind(Long id, String title, long startTime, long endTime, String startTimeText,
            String endTimeText, String type, String content, int topStatus, long createTime,
            long updateTime) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.type = type;
        this.content = content;
        this.topStatus = topStatus;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public Remind() {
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

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartTimeText() {
        return this.startTimeText;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public String getEndTimeText() {
        return this.endTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTopStatus() {
        return this.topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
