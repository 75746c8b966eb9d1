/*
 * Stores UserEntity rows in the tb_user table of a database handle passed in by the caller.
 * findUserByName runs a parameterised query and maps the rows through readUsers, which also closes
 * the cursor. insertUser and updateUser write name and passwd, and every outcome, including an
 * exception, becomes a boolean result.
 */
package com.tortavo.bims.user.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.support.DebugLog;
import com.tortavo.bims.user.UserDao;

import java.util.ArrayList;
import java.util.List;

public class SqliteUserDao implements UserDao {
	SQLiteDatabase database;
	
	public SqliteUserDao(SQLiteDatabase db){
		this.database = db;
	}
	
	@Override
	public UserEntity findUserByName(String name) {
		final Cursor cursor = database.rawQuery("select *from tb_user where name=?", new String[]{name});
		UserEntity user = null;
    	try {
    		// No matching row gives an empty list, so get(0) throws and user stays null. The same
    		// happens if a row's id cannot be parsed. With several matches, only the first row is
    		// returned.
    		user = (UserEntity) readUsers(cursor).get(0);
    	} catch (final Exception e) {
    	}
    	
    	return user;
	}

	@Override
	public boolean insertUser(UserEntity user) {
        ContentValues values = new ContentValues();
        values.put("name",user.getName());
        values.put("passwd", user.getPasswd());
        boolean success = true;
        
        try {
        	// insert returns the new row id, or -1 when the row was not added. An exception is
        	// logged and also gives false.
        	success = database.insert("tb_user",null,values) != -1;
        } catch (Exception e) {
        	DebugLog.logInfo("tb_user========" + e.getMessage());
        	success = false;
        }
        
        return success;
    }
	
	@Override
	public boolean updateUser(UserEntity user) {
		boolean success = true;
        ContentValues values = new ContentValues();
        values.put("name",user.getName());
        values.put("passwd", user.getPasswd());
        
        try {
        	// Rows are matched on name, so every row with that name receives the new values, and
        	// success means at least one row changed. Appending "" turns a null name into the text
        	// "null".
        	success = database.update("tb_user", values, "name=?", new String[]{user.getName() + ""}) > 0;
           
        	DebugLog.logInfo("------hhhhhh---------");
        } catch (Exception e) {
        	success = false;
        }
        
        return success;
	}
	
	protected List readUsers(final Cursor cursor) {
		final List users = new ArrayList();
    	
    	while (cursor.moveToNext()) {
    		UserEntity user = new UserEntity();
    		
    		String userId = cursor.getString(cursor.getColumnIndex("id"));
    		String userName =cursor.getString(cursor.getColumnIndex("name"));  
            String userPasswd = cursor.getString(cursor.getColumnIndex("passwd"));
            
            // id is read as text and parsed, so a non-numeric value throws NumberFormatException
            // out of this method.
            user.setUserId(Integer.parseInt(userId));
            user.setName(userName);
            user.setPasswd(userPasswd);
            
            users.add(user);    
    	}
   
    	cursor.close();
    	return users;
	}

}
