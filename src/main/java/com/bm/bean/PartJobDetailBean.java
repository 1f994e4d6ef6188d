/*
 * Extends the job listing record with searchNum, company name, address, requir, linkman and phone,
 * all strings read through getters; id, salary and the other listing fields come from
 * ClassificationAllJobListBean.
 */
package com.bm.bean;

public class PartJobDetailBean extends ClassificationAllJobListBean {

    private String searchNum;
    private String companyName;
    private String address;
    private String requir;
    private String linkman;
    private String phone;

    public String getSearchNum() {
        return searchNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getRequir() {
        return requir;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }
}
