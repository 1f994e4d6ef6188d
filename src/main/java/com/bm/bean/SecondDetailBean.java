/*
 * Serializable detail record of title, price, descript, linkman, phone and four image strings img1
 * to img4, each read through its own getter. HouseDetailBean extends it with a content field, so
 * changes here also reach that class.
 */
package com.bm.bean;

import java.io.Serializable;

public class SecondDetailBean implements Serializable {

    private String title;
    private String price;
    private String descript;
    private String linkman;
    private String phone;
    private String img1;
    private String img2;
    private String img3;
    private String img4;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescript() {
        return descript;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }
}
