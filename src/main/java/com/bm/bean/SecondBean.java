/*
 * Serializable list record of an id, title, price, first image and address, all strings read
 * through getters. Each field is a plain String, so neither price nor id is checked or converted
 * here.
 */
package com.bm.bean;

import java.io.Serializable;

public class SecondBean implements Serializable {

    private String id;
    private String title;
    private String price;
    private String img1;
    private String createTime;
    private String address;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImg1() {
        return img1;
    }

    public String getAddress() {
        return address;
    }
}
