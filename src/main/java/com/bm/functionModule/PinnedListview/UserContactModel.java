/*
 * Plain mutable holder with a getter and setter for each field and no checks, so any value, null
 * included, is stored as given.
 */
package com.bm.functionModule.PinnedListview;

import android.graphics.Bitmap;

/**
 * A phone contact: name, number, photo and the upper-case initial of the name's pinyin.
 */
public class UserContactModel {

    private String name;
    private String phone;
    private Bitmap photo;
    /**
     * py is not derived from name here; whoever calls setPy has to keep the two consistent.
     */
    private String py;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }
}
