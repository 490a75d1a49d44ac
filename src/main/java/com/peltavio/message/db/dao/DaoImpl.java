/*
 * Generic ORMLite-backed implementation of IDao. The constructor gets a Dao for the entity class
 * from the helper that OpenHelperManager returns for dbHelperClass, and every method delegates to
 * that Dao. No method lets SQLException escape: each prints it and returns 0 for counts, null for
 * queries, or nothing for the batch methods. Subclasses only supply the helper and entity classes.
 */
package com.peltavio.message.db.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class DaoImpl<T, ID> implements IDao<T, ID> {

    /**
     * Left null when getDao throws in the constructor.
     */
    protected Dao<T, ID> mDao;

    @SuppressWarnings("unchecked")
    public DaoImpl(Context context, Class dbHelperClass, Class<T> tClass) {
        try {
            mDao = OpenHelperManager.getHelper(context, dbHelperClass).getDao(tClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入一条数据
     *
     * @param data data
     * @return rowNum
     */
    @Override
    public int insert(T data) {
        try {
            // create reports the rows added; a caught SQLException gives the same 0 as nothing
            // added.
            return mDao.create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int createOrUpdate(T data) {
        try {
            // createOrUpdate inserts when no row has the object's id and updates that row
            // otherwise; the result is the number of rows changed.
            return mDao.createOrUpdate(data).getNumLinesChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 批量插入
     *
     * @param data data
     */
    @Override
    public void insertBatch(final List<T> data) {
        // A null or empty list returns at once without touching the database.
        if (null == data || data.isEmpty()) {
            return;
        }
        try {
            // callBatchTasks runs all creates as one batch; any exception from the loop, checked
            // or not, lands in the catch below, because call() may throw Exception.
            mDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T it : data) {
                        mDao.create(it);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量更新
     *
     * @param data data
     */
    @Override
    public void updateBatch(final List<T> data) {
        if (null == data || data.isEmpty()) {
            return;
        }
        try {
            // Same batch pattern as insertBatch, with rows matched by id for the update.
            mDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T it : data) {
                        mDao.update(it);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个更新
     *
     * @param data data
     */
    @Override
    public int update(T data) {
        try {
            // Updates the row whose id matches data and returns the rows updated.
            return mDao.update(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 通过id 查询
     *
     * @param id id
     * @return 对应id的数据
     */
    @Override
    public T queryForId(ID id) {
        try {
            return mDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<T> queryAll() {
        try {
            return mDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<T> queryByColumnAndValue(String colName, Object colValue) {
        try {
            // Matches rows whose colName equals colValue; colName must be a column name of the
            // table.
            return mDao.queryBuilder().where().eq(colName, colValue).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据列名顺序查询
     *
     * @param colName     col
     * @param ascendOrder ascend
     * @return list
     */
    @Override
    public List<T> queryByColumnNameOrder(String colName, boolean ascendOrder) {
        try {
            // ascendOrder true sorts ascending and false descending, over all rows with no filter.
            return mDao.queryBuilder().orderBy(colName, ascendOrder).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据id删除
     *
     * @param id id
     * @return 删除的数据行数
     */
    @Override
    public int deleteForId(ID id) {
        try {
            return mDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int deleteBatch(Collection<T> data) {
        // Empty or null input returns 0 before any query runs.
        if (null == data || data.isEmpty()) {
            return 0;
        }
        try {
            return mDao.delete(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 按照某列删除
     *
     * @param colName  name
     * @param colValue value
     */
    @Override
    public int deleteByColumnValue(String colName, Object colValue) {
        try {
            // Deletes in two steps, a query and then a delete of the matched objects, and returns
            // how many rows went.
            List<T> list = mDao.queryBuilder().where().eq(colName, colValue).query();
            return mDao.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getCount() {
        try {
            // countOf counts every row of the table.
            return mDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long deleteAll() {
        try {
            // A DeleteBuilder with no where clause prepares a delete of every row, and the call
            // returns how many were removed.
            DeleteBuilder<T, ID> builder = mDao.deleteBuilder();
            return mDao.delete(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
