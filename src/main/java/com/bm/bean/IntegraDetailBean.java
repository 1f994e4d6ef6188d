package com.bm.bean;

/**
 * Extends IntegralListBean with a content string read through getContent.
 */
public class IntegraDetailBean extends IntegralListBean {

    private String content;

    public String getContent() {
        return content;
    }
}
