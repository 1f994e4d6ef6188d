/*
 * Serializable record of an id, title, address and phone, all strings read through getters;
 * YellowPageDetailBean adds a description to it.
 */
package com.bm.bean;

import java.io.Serializable;

public class YellowPageListBean implements Serializable {

    private String id;
    private String title;
    private String address;
    private String phone;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
