/*
 * Contract for generic data access on entity type T keyed by ID: single and batch inserts and
 * updates, and lookups by id, by column value or in column order. It also covers deletes by id,
 * object, column value or all rows, and a row count.
 */
package com.peltavio.message.db.dao;

import java.util.Collection;
import java.util.List;

/**
 * 操作数据库接口
 */
public interface IDao<T, ID> {

    int insert(T data);

    int createOrUpdate(T data);

    void insertBatch(List<T> data);

    void updateBatch(List<T> data);

    int update(T data);

    T queryForId(ID id);

    List<T> queryAll();

    List<T> queryByColumnAndValue(String colName, Object colValue);

    List<T> queryByColumnNameOrder(String colName, boolean ascendOrder);

    int deleteForId(ID id);

    int deleteBatch(Collection<T> data);

    int deleteByColumnValue(String colName, Object colValue);

    long getCount();

    long deleteAll();

}
