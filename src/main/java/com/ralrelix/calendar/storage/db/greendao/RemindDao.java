/*
 * Maps Remind objects to the eleven columns of the REMIND table for greenDAO. Each column's place
 * is fixed by its Property index. createTable, bindValues when a reminder is written, and both
 * readEntity methods when it is read back all use that same order, so they must change together.
 * Text fields may be null and are stored as NULL. The start and end times, topStatus, createTime
 * and updateTime are primitives stored NOT NULL. A reminder without an id is inserted and gets
 * SQLite's row id as its key.
 */
package com.ralrelix.calendar.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.ralrelix.calendar.bean.Remind;

/**
 * DAO for table "REMIND".
 */
public class RemindDao extends AbstractDao<Remind, Long> {

    public static final String TABLENAME = "REMIND";

    /**
     * Properties of entity Remind.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        /**
         * startTime and endTime are primitive longs, so they never come back null; their text
         * forms are kept in separate columns.
         */
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "startTime");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "endTime");
        public final static Property StartTimeText = new Property(4, String.class, "startTimeText", false, "startTimeText");
        public final static Property EndTimeText = new Property(5, String.class, "endTimeText", false, "endTimeText");
        public final static Property Type = new Property(6, String.class, "type", false, "type");
        public final static Property Content = new Property(7, String.class, "content", false, "content");
        /**
         * An int property, so readEntity uses getInt for it.
         */
        public final static Property TopStatus = new Property(8, int.class, "topStatus", false, "topStatus");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "createTime");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "updateTime");
    }


    public RemindDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for; otherwise creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"startTime\" INTEGER NOT NULL ," + // 2: startTime
                "\"endTime\" INTEGER NOT NULL ," + // 3: endTime
                "\"startTimeText\" TEXT," + // 4: startTimeText
                "\"endTimeText\" TEXT," + // 5: endTimeText
                "\"type\" TEXT," + // 6: type
                "\"content\" TEXT," + // 7: content
                "\"topStatus\" INTEGER NOT NULL ," + // 8: topStatus
                "\"createTime\" INTEGER NOT NULL ," + // 9: createTime
                "\"updateTime\" INTEGER NOT NULL );"); // 10: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Remind entity) {
        // Clearing resets every parameter to NULL, so each null text field below stays NULL
        // instead of keeping a value bound for an earlier row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1 and equal the Property index plus one, so id is 1 and
            // updateTime is 11.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The primitive times are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());

        String startTimeText = entity.getStartTimeText();
        if (startTimeText != null) {
            stmt.bindString(5, startTimeText);
        }

        String endTimeText = entity.getEndTimeText();
        if (endTimeText != null) {
            stmt.bindString(6, endTimeText);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        // topStatus, createTime and updateTime are primitives and go to parameters 9 to 11 without
        // null checks.
        stmt.bindLong(9, entity.getTopStatus());
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Remind entity) {
        // Wraps the Android statement so this path uses the same bindings as the one above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Remind readEntity(Cursor cursor, int offset) {
        // Builds a new Remind from columns offset+0 to offset+10. Nullable columns are checked
        // with isNull, and primitive ones are read directly.
        Remind entity = new Remind( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2), // startTime
            cursor.getLong(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startTimeText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endTimeText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8), // topStatus
            cursor.getLong(offset + 9), // createTime
            cursor.getLong(offset + 10) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Remind entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setStartTimeText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTimeText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTopStatus(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(Remind entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Remind entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Remind entity) {
        // Returns false for an unsaved reminder; it expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
