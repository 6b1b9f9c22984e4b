package com.welridor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welridor.gscan.task.db.DoPickShowInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DO_PICK_SHOW_INFO": one row per DoPickShowInfo, keyed by its id.
 */
public class DoPickShowInfoDao extends AbstractDao<DoPickShowInfo, Long> {

    public static final String TABLENAME = "DO_PICK_SHOW_INFO";

    /**
     * Properties of entity DoPickShowInfo; DaoConfig reads them by reflection, in column order.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Hide = new Property(2, boolean.class, "hide", false, "HIDE");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        public final static Property Bold = new Property(4, boolean.class, "bold", false, "BOLD");
    }

    public DoPickShowInfoDao(DaoConfig config) {
        super(config);
    }

    public DoPickShowInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DO_PICK_SHOW_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"HIDE\" INTEGER NOT NULL ," + // 2: hide
                "\"COLOR\" TEXT," + // 3: color
                "\"BOLD\" INTEGER NOT NULL );"); // 4: bold
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_PICK_SHOW_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoPickShowInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getHide() ? 1L : 0L);
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getBold() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoPickShowInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getHide() ? 1L : 0L);
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getBold() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DoPickShowInfo readEntity(Cursor cursor, int offset) {
        DoPickShowInfo entity = new DoPickShowInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getShort(offset + 2) != 0, // hide
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
                cursor.getShort(offset + 4) != 0 // bold
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DoPickShowInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHide(cursor.getShort(offset + 2) != 0);
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBold(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DoPickShowInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DoPickShowInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoPickShowInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
