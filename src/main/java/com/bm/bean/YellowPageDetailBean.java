/*
 * Extends YellowPageListBean with a description string read through getDescription.
 */
package com.bm.bean;

public class YellowPageDetailBean extends YellowPageListBean {

    private String description;

    public String getDescription() {
        return description;
    }
}
