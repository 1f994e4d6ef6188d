/*
 * Extends SecondDetailBean with a content string, read through getContent.
 */
package com.bm.bean;

public class HouseDetailBean extends SecondDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
