/*
 * Binds the generic DaoImpl to the Article table, with Integer ids, through the DatabaseHelper
 * class.
 */
package com.peltavio.message.db.dao;

import android.content.Context;

import com.peltavio.message.db.bean.Article;
import com.peltavio.message.db.helper.DatabaseHelper;

public class ArticleDaoImpl extends DaoImpl<Article, Integer> {


    public ArticleDaoImpl(Context context) {
        super(context, DatabaseHelper.class, Article.class);
    }


}
