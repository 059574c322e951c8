/*
 * Reads and writes Remind rows through the shared DBManager DAO. Saving a pinned reminder unpins
 * every other stored pinned reminder in the same transaction. Queries return reminders in
 * ascending start-time order.
 */
package com.ralrelix.calendar.utils;

import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.storage.db.greendao.RemindDao;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    public static void remindAdd(Remind remind) {
        // An existing id marks an update and a null id a new row. Only the matching timestamp is
        // set, in milliseconds, unlike the start and end times, which are in seconds.
        if(remind.getId()!=null) {
            remind.setUpdateTime(System.currentTimeMillis());
        }else {
            remind.setCreateTime(System.currentTimeMillis());
        }
        List<Remind> remindList=new ArrayList<>();
        remindList.add(remind);
        if(remind.getTopStatus()==1) {
            List<Remind> topRemindList = DBManager.get().getRemindDao()
                    .queryBuilder()
                    .where(RemindDao.Properties.TopStatus.eq(1))
                    .list();
            if (!EmptyUtil.isEmpty(remindList)) {
                for (Remind topRemind : topRemindList) {
                    // A new reminder has a null id, so equals never matches it and every
                    // previously pinned row is unpinned.
                    if (topRemind.getId().equals(remind.getId())) continue;
                    topRemind.setTopStatus(0);
                    remindList.add(topRemind);
                }
            }
        }
        // insertOrReplace inserts rows whose id is null and replaces rows with the same id.
        DBManager.get().getRemindDao().insertOrReplaceInTx(remindList);
    }

    public static List<Remind> remindListByStartTime() {
        return DBManager.get().getRemindDao()
                .queryBuilder()
                .whereOr(RemindDao.Properties.StartTime.ge(DateUtils.getTime()),
                        RemindDao.Properties.EndTime.ge(DateUtils.getTime()))
                .orderAsc(RemindDao.Properties.StartTime)
                .list();
    }
    public static List<Remind> remindListByStartTime(int year,int month) {
        int startTime=DateUtils.getMonthBegin(year,month);
        int endTime=DateUtils.getMonthEnd(year,month);
        return DBManager.get().getRemindDao()
                .queryBuilder()
                .where(RemindDao.Properties.StartTime.ge(startTime),
                        RemindDao.Properties.StartTime.le(endTime))
                .orderAsc(RemindDao.Properties.StartTime)
                .list();
    }

    public static void remindDelete(Remind remind) {
        DBManager.get().getRemindDao().delete(remind);
    }
}
