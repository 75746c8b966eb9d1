/*
 * Opens SQLite file bims.db at schema version 1; on first creation, onCreate runs each listed
 * statement, building tb_user with an autoincrement id plus name and passwd text columns.
 */
package com.tortavo.bims.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "bims.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String[] sqls = new String[] {
				"CREATE TABLE tb_user(id integer primary key autoincrement,name text,passwd text)",
				};
		for (int i = 0; i < sqls.length; i++) {
		    db.execSQL(sqls[i]);
		  }
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
