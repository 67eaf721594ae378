/*
 * Maps SearchHistoryEntity objects to rows of the SEARCH_HISTORY_ENTITY table for greenDAO.
 * createTable and dropTable manage the schema, the two bindValues methods write an entity into an
 * insert or update statement, and the read methods build entities back from a cursor. Properties
 * fixes the column order (id at 0, text at 1); bind and read use the same order, shifted by one
 * for statement parameters.
 */
package com.alteto.drama.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alteto.drama.entity.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_ENTITY": _id (autoincrement key) and TEXT.
 */
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {
    public static final String TABLENAME = "SEARCH_HISTORY_ENTITY";

    public static class Properties {
        /**
         * Id is the primary key in the _id column; the ordinals must match the order used by
         * bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite does not reuse ids of deleted rows; ifNotExists true makes
        // the call harmless on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TEXT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // The statement is reused, so bindings are cleared first; a null id or text then leaves
        // its parameter unbound, which SQLite treats as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id lets SQLite pick the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // The id is read at offset and the text at offset + 1; NULL columns come back as null.
        return new SearchHistoryEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        // Builds a fresh entity and copies its fields, so the passed object keeps its identity.
        SearchHistoryEntity read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setText(read.getText());
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // Writes the new row id back so the caller's object has its key after insert; the first
        // row of an empty table, for example, gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        // False for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
