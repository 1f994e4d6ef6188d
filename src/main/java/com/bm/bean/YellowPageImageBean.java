/*
 * Serializable record of five image strings, img1 to img5, each read through its own getter; any
 * of them stays null when it is not filled.
 */
package com.bm.bean;

import java.io.Serializable;

public class YellowPageImageBean implements Serializable {

    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }
}
