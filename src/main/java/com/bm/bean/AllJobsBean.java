package com.bm.bean;

import java.io.Serializable;

public class AllJobsBean implements Serializable {

    private String id;
    private String jobName;
    private String createTime;
    private String searchNum;
    private String companyName;
    private String address;
    private String num;
    private String education;
    private String workYear;
    private String requir;
    private String salary;
    private String linkman;
    private String phone;
    private String ssfl;
    private String shfl;
    private String qtfl;

    public String getJobName() {
        return jobName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSearchNum() {
        return searchNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }

    public String getEducation() {
        return education;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getRequir() {
        return requir;
    }

    public String getSalary() {
        return salary;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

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
