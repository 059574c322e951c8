/*
 * Maps CountDownDay objects to rows of the COUNT_DOWN_DAY table for greenDAO. An object is written
 * into an insert or update statement by bindValues, and readKey and the readEntity methods build
 * it back from a cursor. Writing and reading both follow one column order (id, title, content,
 * type, startTime, startTimeStamp), so adding or moving a column means changing Properties,
 * createTable, bindValues and both readEntity methods together. The id is the key: a null id lets
 * SQLite assign one on insert, and updateKeyAfterInsert copies it back into the object.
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

import com.ralrelix.calendar.bean.CountDownDay;

/**
 * DAO for table "COUNT_DOWN_DAY".
 */
public class CountDownDayDao extends AbstractDao<CountDownDay, Long> {

    public static final String TABLENAME = "COUNT_DOWN_DAY";

    /**
     * Properties of entity CountDownDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its index, Java type, field name, whether it is the key, and column
         * name; the index is the offset readEntity adds to the cursor position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
        public final static Property Type = new Property(3, String.class, "type", false, "type");
        public final static Property StartTime = new Property(4, String.class, "startTime", false, "startTime");
        /**
         * A primitive long, so the column is NOT NULL and is read without a null check.
         */
        public final static Property StartTimeStamp = new Property(5, long.class, "startTimeStamp", false, "startTimeStamp");
    }


    public CountDownDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, creating it a second
        // time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_DOWN_DAY\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"content\" TEXT," + // 2: content
                "\"type\" TEXT," + // 3: type
                "\"startTime\" TEXT," + // 4: startTime
                "\"startTimeStamp\" INTEGER NOT NULL );"); // 5: startTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_DOWN_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountDownDay entity) {
        // Clearing first makes every parameter NULL, so a null field below simply stays unbound
        // instead of keeping a value from an earlier row when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, one above the Property index: id is parameter 1
            // and startTimeStamp parameter 6.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
        // Bound unconditionally because the primitive can't be null, matching the NOT NULL column.
        stmt.bindLong(6, entity.getStartTimeStamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountDownDay entity) {
        // Wraps the Android statement so both overloads share one set of bindings.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, which is 0 for a plain query on
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CountDownDay readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+5; nullable columns are checked with isNull, while
        // startTimeStamp is read directly.
        CountDownDay entity = new CountDownDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startTime
            cursor.getLong(offset + 5) // startTimeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountDownDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTimeStamp(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(CountDownDay entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CountDownDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the object has not been stored yet; the entity itself must be non-null here,
     * unlike in getKey.
     */
    @Override
    public boolean hasKey(CountDownDay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
