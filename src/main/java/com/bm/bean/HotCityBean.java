/*
 * Serializable record of a city name, read through its getter.
 */
package com.bm.bean;

import java.io.Serializable;

public class HotCityBean implements Serializable {

    private String id;
    private String city;

    public String getCity() {
        return city;
    }
}
