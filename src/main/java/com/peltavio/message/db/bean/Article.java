/*
 * ORMLite entity for tb_article: each row holds a title and a foreign reference to its owning
 * User.
 */
package com.peltavio.message.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户的文章，按标题只保留一条
 */
@DatabaseTable(tableName = "tb_article")
public class Article {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    /**
     * Foreign field: only the user's id goes into user_id, so the User must already have its id
     * when the article is saved.
     */
    @DatabaseField(columnName = "user_id", foreign = true)
    private User user;

    public Article() {
    }

    public Article(String title, User user) {
        this.title = title;
        this.user = user;
    }

    public String getTitle() {
        return title;
    }
}
