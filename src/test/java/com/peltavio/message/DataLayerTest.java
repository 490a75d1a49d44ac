/*
 * Checks the data layer against the app's real database file: the two database screens, each user
 * DAO operation through UserDaoImp and UserDao side by side, null and empty batches, and the two
 * article DAOs. Rows written by one DAO are read back through the other to show they share one
 * database.
 */
package com.peltavio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;

import com.peltavio.message.activity.OrmLiteActivity;
import com.peltavio.message.activity.SqLiteActivity;
import com.peltavio.message.db.bean.Article;
import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.dao.ArticleDao;
import com.peltavio.message.db.dao.ArticleDaoImpl;
import com.peltavio.message.db.dao.UserDao;
import com.peltavio.message.db.dao.UserDaoImp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DataLayerTest extends AppTestCase {

    @Test
    public void ormLiteScreenAddsTwoSampleUsers() {
        start(OrmLiteActivity.class);
        // Opening the OrmLite screen is expected to add exactly two users whose address is 测试.
        assertEquals(2, new UserDaoImp(app).queryByColumnAndValue("address", "测试").size());
    }

    @Test
    public void sqLiteScreenOpensItsLayout() {
        Activity screen = start(SqLiteActivity.class);
        // The content frame's first child is the inflated layout, so non-null shows the screen set
        // its content.
        assertNotNull(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void daoOperationsWorkOnTheAppDatabase() {
        UserDaoImp users = new UserDaoImp(app);
        User a = new User("a", "1", "111111", "x");
        User b = new User("b", "2", "222222", "x");
        User c = new User("c", "3", "333333", "x");
        // insert reports 1 row and is expected to fill in a's generated id, which the update and
        // queries below rely on.
        assertEquals(1, users.insert(a));
        users.insertBatch(Arrays.asList(b, c));
        // createOrUpdate on an unsaved user creates it and reports 1 changed row.
        assertEquals(1, users.createOrUpdate(new User("d", "4", "444444", "x")));
        assertEquals(4, users.getCount());
        // Shows the DAO wrote to the file on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "safemessage/safemessage.db").exists());

        a.setName("A");
        assertEquals(1, users.update(a));
        assertEquals("A", users.queryForId(a.getId()).getName());
        b.setTel("9");
        c.setTel("9");
        users.updateBatch(Arrays.asList(b, c));
        assertEquals(2, users.queryByColumnAndValue("tel", "9").size());
        // Names are now A, b, c, d; descending order puts d first, since A sorts before lowercase
        // letters.
        assertEquals("d", users.queryByColumnNameOrder("name", false).get(0).getName());

        // UserDao goes through DatabaseHelper.getInstance and sees the same rows
        UserDao userDao = new UserDao(app);
        assertEquals(4, userDao.queryForAll().size());
        // b and c both have tel 9, so this leaves a and d.
        userDao.deleteByColumn("tel", "9");
        assertEquals(2, users.getCount());
        a.setAddress("y");
        userDao.updateUser(a);
        assertEquals("y", userDao.queryForId(a.getId()).getAddress());
        // a, d and e remain after this insert.
        userDao.insertUser(new User("e", "5", "555555", "x"));

        assertEquals(1, users.deleteForId(a.getId()));
        // Removing a by id and d by name leaves only e, so the batch delete of everything reports
        // 1.
        assertEquals(1, users.deleteByColumnValue("name", "d"));
        assertEquals(1, users.deleteBatch(users.queryAll()));
        users.insert(new User("f", "6", "666666", "x"));
        assertEquals(1, users.deleteAll());
        // a's row is gone, so its id finds nothing.
        assertNull(users.queryForId(a.getId()));
    }

    @Test
    public void emptyInputChangesNothing() {
        UserDaoImp users = new UserDaoImp(app);
        users.insert(new User("a", "1", "111111", "x"));
        // null and empty lists must be accepted without throwing or changing rows.
        users.insertBatch(null);
        users.insertBatch(new ArrayList<User>());
        users.updateBatch(Collections.<User>emptyList());
        // deleteBatch reports 0 rows for both null and empty input.
        assertEquals(0, users.deleteBatch(null));
        assertEquals(0, users.deleteBatch(new ArrayList<User>()));
        assertEquals(1, users.getCount());
    }

    @Test
    public void articleDaoKeepsOneArticlePerTitle() {
        User owner = new User("a", "1", "111111", "x");
        // The owner needs its generated id before an article can reference it.
        new UserDaoImp(app).insert(owner);
        ArticleDaoImpl generic = new ArticleDaoImpl(app);
        generic.insert(new Article("news", owner));

        ArticleDao articles = new ArticleDao(app);
        // ArticleDao's insert is expected to skip a second "news" title, leaving news and weather
        // as the two rows.
        articles.insert(new Article("news", owner));
        articles.insert(new Article("weather", owner));
        assertEquals(2, articles.queryAll().size());
        assertEquals(1, articles.queryByColumnName("title", "news").size());
        assertNull(articles.queryForId(1));
        assertEquals(2, articles.queryByUserId(owner.getId()).size());
        // queryAll is expected to list rows in insertion order, so index 1 is weather.
        assertEquals("weather", generic.queryAll().get(1).getTitle());
    }
}
