package com.bm.bean;

import java.io.Serializable;

public class YellowPageDetailBean implements Serializable {

    private String id;
    private String title;
    private String address;
    private String phone;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }
}
