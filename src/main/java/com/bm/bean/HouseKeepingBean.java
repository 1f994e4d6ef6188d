/*
 * Serializable record of a listing with id, title, home type, service range and phone strings,
 * each read through its own getter; the class has no setters.
 */
package com.bm.bean;

import java.io.Serializable;

public class HouseKeepingBean implements Serializable {

    private String id;
    private String title;
    private String homeType;
    private String serviceRange;
    private String phone;
    private String address;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHomeType() {
        return homeType;
    }

    public String getServiceRange() {
        return serviceRange;
    }

    public String getPhone() {
        return phone;
    }
}
