/*
 * Serializable record of an id, title, content, first image and express value, each kept as text
 * and read through a getter, with no setters.
 */
package com.bm.bean;

import java.io.Serializable;

public class MyPushBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String img1;
    private String express;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg1() {
        return img1;
    }

    public String getExpress() {
        return express;
    }
}
