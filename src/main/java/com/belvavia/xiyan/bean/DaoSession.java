/*
 * Gives one session its HistorySearch DAO: the constructor copies the master's config for that
 * DAO, applies the chosen identity scope, builds the DAO and registers it under the entity class,
 * and clear empties that scope.
 */
package com.belvavia.xiyan.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belvavia.xiyan.db.HistorySearch;
import com.belvavia.xiyan.db.HistorySearchDao;

/**
 * Session over the DAOs, as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historySearchDaoConfig;

    private final HistorySearchDao historySearchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set next belongs to this session, not to the config shared
        // with the master and other sessions.
        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);

        registerDao(HistorySearch.class, historySearchDao);
    }

    public void clear() {
        historySearchDaoConfig.clearIdentityScope();
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

}
