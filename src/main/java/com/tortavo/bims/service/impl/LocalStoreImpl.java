/*
 * Stores users in the local SQLite database. The constructor opens one writable database, and each
 * operation wraps it in a new SqliteUserDao and looks users up by name. Deleting only blanks the
 * stored password, and close should come last because any later call would use the closed
 * database.
 */
package com.tortavo.bims.service.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tortavo.bims.db.DatabaseHelper;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.LocalStore;
import com.tortavo.bims.user.UserDao;
import com.tortavo.bims.user.sqlite.SqliteUserDao;

public class LocalStoreImpl implements LocalStore {

    UserDao store;

    DatabaseHelper dbHelper;

    SQLiteDatabase database;

    public LocalStoreImpl(Context context) {
        dbHelper = new DatabaseHelper(context);
        // Opened once here and shared by all operations until close.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    public boolean insert(UserEntity entity) {
        store = new SqliteUserDao(database);
        return store.insertUser(entity);
    }

    /**
     * Returns false when no user has this name; otherwise the record stays and is saved with an
     * empty password.
     */
    public boolean delete(String entry) {
        store = new SqliteUserDao(database);
        UserEntity entity = store.findUserByName(entry);
        if (entity == null) {
            return false;
        }
        entity.setPasswd("");
        return store.updateUser(entity);
    }

    public UserEntity find(String entry) {
        store = new SqliteUserDao(database);
        return store.findUserByName(entry);
    }

    public boolean update(UserEntity entity) {
        UserEntity queryEntity;
        store = new SqliteUserDao(database);
        UserEntity existing = store.findUserByName(entity.getName());
        if (existing == null) {
            // nothing stored under this name: reported as success without writing
            return true;
        } else {
            queryEntity = existing;
            queryEntity.setName(entity.getName());
            queryEntity.setPasswd(entity.getPasswd());
        }
        return store.updateUser(entity);
    }
}
