/*
 * Binds the generic DaoImpl to the User table with Integer ids, using the DatabaseHelper class.
 */
package com.peltavio.message.db.dao;

import android.content.Context;

import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.helper.DatabaseHelper;

public class UserDaoImp extends DaoImpl<User,Integer> {

    public UserDaoImp(Context context) {
        super(context,DatabaseHelper.class,User.class);
    }
}
