/*
 * Opens the greenDAO database once and hands out its reminder and countdown-day DAOs from one
 * shared instance. init must run before either getter, which otherwise returns null. The holder
 * class creates the instance when get is first called, and JVM class initialization makes that
 * creation thread-safe.
 */
package com.ralrelix.calendar.storage.db;

import android.content.Context;

import com.ralrelix.calendar.storage.db.greendao.CountDownDayDao;
import com.ralrelix.calendar.storage.db.greendao.DaoMaster;
import com.ralrelix.calendar.storage.db.greendao.DaoSession;
import com.ralrelix.calendar.storage.db.greendao.RemindDao;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    private RemindDao remindDao;
    private CountDownDayDao countDownDayDao;
    private static final String DB_NAME = "database";

    public static DBManager get() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // changes.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database localDatabase = devOpenHelper.getWritableDb();
        DaoSession session = new DaoMaster(localDatabase).newSession();
        remindDao = session.getRemindDao();
        countDownDayDao = session.getCountDownDayDao();
    }

    private DBManager() {

    }

    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    public RemindDao getRemindDao() {
        return remindDao;
    }
    public CountDownDayDao getCountDownDayDao() {
        return countDownDayDao;
    }
}
