package com.bm.bean;

import java.io.Serializable;

public class IntegraDetailBean implements Serializable {

    private String id;
    private String name;
    private String img1;
    private String integral;
    private String content;

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getIntegral() {
        return integral;
    }

    public String getContent() {
        return content;
    }
}
