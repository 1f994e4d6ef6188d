/*
 * Job bean that adds three string fields, with getters only, to PartJobDetailBean's fields.
 */
package com.bm.bean;

public class AllJobsBean extends PartJobDetailBean {

    private String ssfl;
    private String shfl;
    private String qtfl;

    public String getSsfl() {
        return ssfl;
    }

    public String getShfl() {
        return shfl;
    }

    public String getQtfl() {
        return qtfl;
    }
}
