/*
 * Demo screen that runs a fixed series of UserDaoImp calls as soon as it is created, on the main
 * thread. It inserts two test users, then reads the row with id 1, updates it unchanged, queries
 * by the name column, orders by age and lists all users. Each result is logged with Log.e under
 * the tag "xys".
 */
package com.peltavio.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.peltavio.message.R;
import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.dao.UserDaoImp;

import java.util.List;

public class OrmLiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ormlite);
        addUsers();
    }

    private void addUsers() {
        User user1 = new User("007","15912345678","1111","测试");
        User user2 = new User("000","15912345679","222","测试");
        UserDaoImp userDao = new UserDaoImp(OrmLiteActivity.this);
        //添加数据
        userDao.insert(user1);
        userDao.insert(user2);
        //获取某条数据
        User userQueryById = userDao.queryForId(1);
        Log.e("xys","userQueryById = "+userQueryById.toString());
        //更新数据
        userDao.update(userQueryById);
        Log.e("xys","userQueryById1 = "+userDao.queryForId(1).toString());
        //条件查询
        User userQuery = userDao.queryByColumnAndValue("name","007").get(0);
        Log.e("xys","userQuery = "+userQuery.toString());
        //根据某个字段排序查询
        List<User> userOrder = userDao.queryByColumnNameOrder("age",true);
        for(User u : userOrder){
            Log.e("xys","for(User u : users) "+u.toString());
        }
        //查询全部
        List<User> userAll = userDao.queryAll();
        Log.e("xys","userAll.size = "+userAll.size());
        for(User u : userAll){
            Log.e("xys","for(User u : users) "+u.toString());
        }
    }
}
