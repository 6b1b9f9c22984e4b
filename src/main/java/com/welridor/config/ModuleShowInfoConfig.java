/*
 * Keeps a local greenDAO database named "showSetting-db" of display-setting rows for two lists,
 * pick rows and overflow rows, behind a lazily created singleton. initConnext must run before
 * anything else, because it stores the context, opens the session and seeds the defaults, and
 * every query or update goes through daoSession. Seeding gives each label in a fixed resource
 * array the id index+1 and inserts it only when that id is absent, so rows changed through update
 * keep their values across restarts. Reads load every row of a table, and update writes a row back
 * by id.
 */
package com.welridor.config;

import android.content.Context;

import com.welridor.greendao.gen.DaoMaster;
import com.welridor.greendao.gen.DaoSession;
import com.welridor.greendao.gen.DoPickShowInfoDao;
import com.welridor.greendao.gen.OverFlowShowInfoDao;
import com.welridor.gscan.R;
import com.welridor.gscan.task.db.DoPickShowInfo;
import com.welridor.gscan.task.db.OverFlowShowInfo;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class ModuleShowInfoConfig {
    private static ModuleShowInfoConfig instance;
    private DaoSession daoSession;
    private Context mContext;

    public static synchronized ModuleShowInfoConfig getInstance() {
        if (instance == null) {
            instance = new ModuleShowInfoConfig();
        }
        return instance;
    }

    /**
     * Opening the database must come before init(), since seeding inserts through daoSession.
     * Calling this again opens a new session and only adds ids that are still missing.
     */
    public void initConnext(Context connext) {
        this.mContext = connext;
        initDataBase();
        init();
    }

    private void initDataBase() {
        // On a schema version change, greenDAO's DevOpenHelper drops and recreates the tables, so
        // saved settings are lost and the next init reseeds the defaults.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "showSetting-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    void init() {
        initDoPickConfig();
        initOverFlowConfig();
    }

    private void test() {
      List<DoPickShowInfo> list =   getAllDoPickShowInfo();
        for (int i = 0; i < list.size(); i++) {
            DoPickShowInfo doPickShowInfo  = list.get(i);
            LogUtil.getInstance().info(LogLevel.INFO,doPickShowInfo.getName());
        }
    }

    private void initDoPickConfig() {
        // Array position fixes the id: product_code gets id 1 and pickup_id gets id 13. Reordering
        // this array would attach stored rows to different labels, because existing ids are never
        // rewritten.
        int [] names ={
                R.string.product_code, R.string.good_name,
                R.string.product_barCode, R.string.warehouse,
                R.string.storage, R.string.sequence,
                R.string.pickup_amount,R.string.tyco,
                R.string.color,R.string.size,
                R.string.waiting_location, R.string.task_id,
                R.string.pickup_id};
        for (int i = 0, len =names.length; i < len ; i++) {
            // For example, if ids 1 to 12 were saved earlier, only id 13 is inserted on this pass.
            if (!isSaved(i+1)) {
                // The label text is resolved from resources once, at insertion, so a later locale
                // change does not rename rows that are already stored.
                DoPickShowInfo doPickShowInfo = new DoPickShowInfo(
                        Long.valueOf(i+1), mContext.getString(names[i]),false,"#fffffff",false
                );
                daoSession.getDoPickShowInfoDao().insert(doPickShowInfo);
            }
        }
    }

    private void initOverFlowConfig() {
        // Overflow rows live in their own table, so their ids 1 to 10 are independent of the pick
        // ids above.
        int [] names ={
                R.string.product_code, R.string.good_name,
                R.string.storage,
                R.string.default_storage, R.string.amount,
                R.string.sequence,R.string.size,
                R.string.source,R.string.task_id,
                R.string.pickup_id};
        for (int i = 0, len =names.length; i < len ; i++) {
            if (!isOverFlowSaved(i+1)) {
                OverFlowShowInfo overFlowShowInfo = new OverFlowShowInfo(
                        Long.valueOf(i+1), mContext.getString(names[i]),false,"#fffffff",false
                );
                daoSession.getOverFlowShowInfoDao().insert(overFlowShowInfo);
            }
        }
    }

    /**
     * Builds a fresh count query for the id each time and returns true when at least one row
     * matches.
     */
    public boolean isOverFlowSaved(int ID) {
        QueryBuilder<OverFlowShowInfo> qb = daoSession.getOverFlowShowInfoDao().queryBuilder();
        qb.where(OverFlowShowInfoDao.Properties.Id.eq(ID));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0) {
            return true;
        }
        return false;
    }

    public boolean isSaved(int ID) {
        QueryBuilder<DoPickShowInfo> qb = daoSession.getDoPickShowInfoDao().queryBuilder();
        qb.where(DoPickShowInfoDao.Properties.Id.eq(ID));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0) {
            return true;
        }
        return false;
    }

    public List<DoPickShowInfo> getAllDoPickShowInfo() {
        return daoSession.getDoPickShowInfoDao().loadAll();
    }

    public List<OverFlowShowInfo> getAllOverFlowShowInfo() {
        return daoSession.getOverFlowShowInfoDao().loadAll();
    }

    /**
     * insertOrReplace is keyed on the id: an unknown id adds a row, and a known id replaces the
     * whole stored row.
     */
    public void update(DoPickShowInfo doPickShowInfo) {
        daoSession.getDoPickShowInfoDao().insertOrReplace(doPickShowInfo);
    }

    public void update(OverFlowShowInfo overFlowShowInfo) {
        daoSession.getOverFlowShowInfoDao().insertOrReplace(overFlowShowInfo);
    }

    /**
     * Removes every pick row. The defaults come back only when init runs again, through
     * initConnext.
     */
    public void clearDoPickShowInfo() {
        daoSession.getDoPickShowInfoDao().deleteAll();
    }
}
