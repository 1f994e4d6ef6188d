/*
 * Serializable list record whose title, activity price and url1 strings are read through getters.
 */
package com.bm.bean;

import java.io.Serializable;

public class TourismListBean implements Serializable {

    private String id;
    private String title;
    private String activityPrice;
    private String url1;

    public String getTitle() {
        return title;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getUrl1() {
        return url1;
    }
}
