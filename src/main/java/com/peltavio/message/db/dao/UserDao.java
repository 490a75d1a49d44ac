/*
 * Direct ORMLite access for User, using the Dao from the DatabaseHelper singleton, with insert,
 * delete by column value, query all or by id, and update. Failures print the SQLException; the
 * queries then return null, and the other methods only log.
 */
package com.peltavio.message.db.dao;

import android.content.Context;
import android.util.Log;

import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.helper.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class UserDao {

    /**
     * Stays null if getDao throws in the constructor.
     */
    private Dao<User, Integer> userDao;

    public UserDao (Context context) {
        try {
            userDao = DatabaseHelper.getInstance(context).getDao(User.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertUser(User user){

        try {
            int i = userDao.create(user);
            Log.e("xys","Length = " + i);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void deleteByColumn(String key,String value){
        try {
            // Matching rows are loaded first and then deleted one at a time, so three matches mean
            // three delete calls; key must be a column name.
            List<User> users = userDao.queryBuilder().where().eq(key, value).query();
            Log.e("xys","delete users.size = " + users.size());
            for (User user : users) {
                userDao.delete(user);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<User> queryForAll(){
        try {
            return userDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询id所对应的用户
     */
    public User queryForId(int id){
        try {
            return userDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void updateUser(User user) {
        try {
            // The logged number is the count of rows updated, 0 when no row has the user's id.
            int update = userDao.update(user);
            Log.e("xys", "UserDao Length= " + update);
        } catch (SQLException e) {
            e.printStackTrace();
            Log.e("xys", "UserDao Length= SQLException e");
        }
    }
}
