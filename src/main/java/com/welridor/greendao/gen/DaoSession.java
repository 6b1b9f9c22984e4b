/*
 * Holds one greenDAO session over a database, with one DAO for DoPickShowInfo entities and one for
 * OverFlowShowInfo entities. The constructor takes each DAO's config from the map and clones it.
 * It gives each clone an identity scope of the requested type, builds the DAO on it and registers
 * the DAO under its entity class. The getters return those same two DAO instances for the
 * session's lifetime, and clear() empties both identity scopes.
 */
package com.welridor.greendao.gen;

import com.welridor.gscan.task.db.DoPickShowInfo;
import com.welridor.gscan.task.db.OverFlowShowInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig doPickShowInfoDaoConfig;
    private final DaoConfig overFlowShowInfoDaoConfig;

    private final DoPickShowInfoDao doPickShowInfoDao;
    private final OverFlowShowInfoDao overFlowShowInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity-scope state apart from the config held in the
        // map. The map must hold an entry for each DAO class, or get returns null and clone()
        // throws.
        doPickShowInfoDaoConfig = daoConfigMap.get(DoPickShowInfoDao.class).clone();
        doPickShowInfoDaoConfig.initIdentityScope(type);

        overFlowShowInfoDaoConfig = daoConfigMap.get(OverFlowShowInfoDao.class).clone();
        overFlowShowInfoDaoConfig.initIdentityScope(type);

        doPickShowInfoDao = new DoPickShowInfoDao(doPickShowInfoDaoConfig, this);
        overFlowShowInfoDao = new OverFlowShowInfoDao(overFlowShowInfoDaoConfig, this);

        // Registration maps the entity class to its DAO, so the session's generic entity calls can
        // find the right DAO.
        registerDao(DoPickShowInfo.class, doPickShowInfoDao);
        registerDao(OverFlowShowInfo.class, overFlowShowInfoDao);
    }
    
    /**
     * Drops the cached entities from both identity scopes, so later loads build new objects from
     * the database rows instead of returning held ones.
     */
    public void clear() {
        doPickShowInfoDaoConfig.clearIdentityScope();
        overFlowShowInfoDaoConfig.clearIdentityScope();
    }

    public DoPickShowInfoDao getDoPickShowInfoDao() {
        return doPickShowInfoDao;
    }

    public OverFlowShowInfoDao getOverFlowShowInfoDao() {
        return overFlowShowInfoDao;
    }

}
