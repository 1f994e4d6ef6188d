/*
 * Serializable record of an id, name, first image and integral value, all strings, each read
 * through its own getter.
 */
package com.bm.bean;

import java.io.Serializable;

public class IntegralListBean implements Serializable {

    private String id;
    private String name;
    private String img1;
    private String integral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getIntegral() {
        return integral;
    }
}
