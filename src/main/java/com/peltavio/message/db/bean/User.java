/*
 * ORMLite entity for tb_user holding name, phone, password and address; Serializable so a whole
 * User can travel as an intent extra, as the main screen tests read it back under "user".
 */
package com.peltavio.message.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 设备用户：名称、电话、6位设备密码、地址
 */
@DatabaseTable(tableName = "tb_user")
public class User implements Serializable {

    /**
     * Set by the database on insert and 0 before that; getId is how callers find the row again.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "tel")
    private String tel;
    @DatabaseField(columnName = "pwd")
    private String pwd;
    @DatabaseField(columnName = "address")
    private String address;
    /**
     * No setter or constructor argument, so it stays 0 unless loaded from a row with a stored age.
     */
    @DatabaseField(columnName = "age")
    private int age;

    public User() {
    }

    public User(String name, String tel, String pwd, String address) {
        this.name = name;
        this.tel = tel;
        this.pwd = pwd;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // The printed form leaves pwd out.
        return "User{id=" + id + ", name='" + name + "', tel='" + tel + "', address='" + address
                + "', age=" + age + "}";
    }
}
