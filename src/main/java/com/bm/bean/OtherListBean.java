/*
 * Serializable record of a listing's title, price, descript, address, phone and first image, read
 * through getters; price is kept as text, not as a number, so nothing here checks or converts it.
 */
package com.bm.bean;

import java.io.Serializable;

public class OtherListBean implements Serializable {

    private String id;
    private String title;
    private String price;
    private String descript;
    private String address;
    private String linkman;
    private String phone;
    private String img1;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescript() {
        return descript;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg1() {
        return img1;
    }
}
