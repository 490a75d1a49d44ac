/*
 * ORMLite open helper for the app's database, kept as a shared instance. getInstance returns the
 * current helper and builds a new one on the application context whenever the old one is closed.
 * Both first creation and any version upgrade run onInsertOtherTable, which creates the user and
 * article tables only if missing. Closing the shared helper therefore just makes the next
 * getInstance call open a fresh one.
 */
package com.peltavio.message.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peltavio.message.Utils.PathUtils;
import com.peltavio.message.db.bean.Article;
import com.peltavio.message.db.bean.User;

import java.sql.SQLException;

/**
 * 数据库 safemessage/safemessage.db，放在外部存储上
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes onUpgrade run, which only adds missing tables and leaves existing ones
     * unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, PathUtils.getFilePath(PathUtils.FNG_YU, PathUtils.DB_NAME), null,
                DATABASE_VERSION);
    }

    /**
     * 共用的一个helper，关闭后重新创建
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null || !instance.isOpen()) {
            // The application context keeps a screen's context out of the static field.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        onInsertOtherTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        onInsertOtherTable();
    }

    /**
     * 创建还没有的表
     */
    public void onInsertOtherTable() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, Article.class);
        } catch (SQLException e) {
            // A failure is only printed, so opening goes on and later queries on the missing table
            // fail.
            e.printStackTrace();
        }
    }
}
