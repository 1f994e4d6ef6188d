/*
 * Serializable record of string fields for an item with an id, title, first image and content,
 * each read through its own getter.
 */
package com.bm.bean;

import java.io.Serializable;

public class HomePageImageBean implements Serializable {

    private String id;
    private String title;
    private String img1;
    private String content;
    private String phone;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg1() {
        return img1;
    }

    public String getContent() {
        return content;
    }
}
