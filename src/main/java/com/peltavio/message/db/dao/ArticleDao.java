/*
 * Wraps an ORMLite Dao for Article taken from the DatabaseHelper singleton. insert replaces any
 * stored articles with the same title before creating the new one. The query methods filter by
 * user_id, by id or by any column, or return all rows; they catch SQLException, print it and
 * return null.
 */
package com.peltavio.message.db.dao;

import android.content.Context;
import android.util.Log;

import com.peltavio.message.db.bean.Article;
import com.peltavio.message.db.helper.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ArticleDao {

    /**
     * Stays null if getDao throws in the constructor.
     */
    private Dao<Article, Integer> articleDao;

    public ArticleDao(Context context) {
        try {
            articleDao = DatabaseHelper.getInstance(context).getDao(Article.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(Article article) {
        try {
            // Deleting by title first keeps one row per title: inserting an article titled "A"
            // when two "A" rows exist deletes 2, then creates 1.
            List<Article> articles = queryByColumnName("title", article.getTitle());
            int deleted = articleDao.delete(articles);
            Log.e("xys", "ArticleDao = deleted " + deleted);
            int i = articleDao.create(article);
            Log.e("xys", "ArticleDao = i " + i);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Article> queryByUserId(int userId){
        try {
            return articleDao.queryBuilder().where().eq("user_id",userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Article queryForId(int id){
        try {
            return articleDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }



    public List<Article> queryByColumnName(String columnName,Object value){
        try {
            return articleDao.queryBuilder().where().eq(columnName,value).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<Article> queryAll(){
        try {
            return articleDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }




}
