/*
 * Serializable record of a job listing: id, job name, creation time, salary, num, work year and
 * education, all kept as strings and read only through getters. PartJobDetailBean extends it with
 * further detail fields.
 */
package com.bm.bean;

import java.io.Serializable;

public class ClassificationAllJobListBean implements Serializable {

    private String id;
    private String jobName;
    private String createTime;
    private String salary;
    private String num;
    private String workYear;
    private String education;

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSalary() {
        return salary;
    }

    public String getNum() {
        return num;
    }

    public String getWorkYear() {
        return workYear;
    }

    public String getEducation() {
        return education;
    }
}
