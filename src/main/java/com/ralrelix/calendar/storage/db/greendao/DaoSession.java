/*
 * Gives each entity its own DAO for one unit of work, built from the configs DaoMaster registered.
 */
package com.ralrelix.calendar.storage.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.bean.Remind;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final CountDownDayDao countDownDayDao;
    private final RemindDao remindDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session gets its own identity cache of the given scope type instead of
        // sharing the master's config. The map must hold both DAO classes, otherwise get returns
        // null.
        DaoConfig countDownDayDaoConfig = daoConfigMap.get(CountDownDayDao.class).clone();
        countDownDayDaoConfig.initIdentityScope(type);

        DaoConfig remindDaoConfig = daoConfigMap.get(RemindDao.class).clone();
        remindDaoConfig.initIdentityScope(type);

        countDownDayDao = new CountDownDayDao(countDownDayDaoConfig, this);
        remindDao = new RemindDao(remindDaoConfig, this);

        // Registering by entity class lets session-wide calls such as insert or load find the
        // right DAO from an object's class.
        registerDao(CountDownDay.class, countDownDayDao);
        registerDao(Remind.class, remindDao);
    }

    public CountDownDayDao getCountDownDayDao() {
        return countDownDayDao;
    }

    public RemindDao getRemindDao() {
        return remindDao;
    }

}
