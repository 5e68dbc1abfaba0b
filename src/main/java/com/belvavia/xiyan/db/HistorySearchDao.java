/*
 * Maps HistorySearch objects to the HISTORY_SEARCH table for greenDAO's AbstractDao. The base
 * class calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into objects, and updateKeyAfterInsert to hand the new row id to the entity.
 * Column positions are fixed throughout: _id, TITLE and TYPE are parameters 1, 2 and 3 when
 * binding and offset+0, +1 and +2 when reading.
 */
package com.belvavia.xiyan.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belvavia.xiyan.bean.DaoSession;

/**
 * DAO for table "HISTORY_SEARCH", as greenDAO's generator writes it.
 */
public class HistorySearchDao extends AbstractDao<HistorySearch, Long> {

    public static final String TABLENAME = "HISTORY_SEARCH";

    /**
     * Properties of entity HistorySearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order used by createTable and by the cursor offsets in
         * readEntity, so changing one means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }

    public HistorySearchDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearch entity) {
        // Statements are reused across rows, so clearing first turns every parameter left unbound
        // below into NULL rather than the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite's AUTOINCREMENT chooses the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    /**
     * Same binding for the platform's SQLiteStatement, which the base class may use instead of the
     * Database wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearch entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns start at offset within the row, so a cursor with extra leading
        // columns still reads the key from the right place.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistorySearch readEntity(Cursor cursor, int offset) {
        HistorySearch entity = new HistorySearch( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    /**
     * Refills an existing object in place, setting null for each SQL NULL column.
     */
    @Override
    public void readEntity(Cursor cursor, HistorySearch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Stores the generated row id on the entity, so a row id of 42 makes getId() return 42 and a
     * later update or delete finds the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HistorySearch entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistorySearch entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySearch entity) {
        // Unlike getKey, this throws a NullPointerException when given a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity.
        return true;
    }

}
