/*
 * Plain serializable data holder for one home detail entry, with a getter and setter for each of
 * its nine fields: address, area, description, type, phone, a search count, service range, special
 * service and title. Because it is Serializable, it can travel in an Intent extra or a Bundle. No
 * serialVersionUID is declared, so the default one is derived from the class shape and changes
 * whenever fields change.
 */
package com.bm.bean;

import java.io.Serializable;

public class HomeDetailBean implements Serializable {

    private String address;
    private String area;
    private String descript;
    private String homeType;
    private String phone;
    /**
     * The only numeric field; it is 0 when never set, while the String fields start as null.
     */
    private int searchNum;
    private String serviceRange;
    private String specialService;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSearchNum() {
        return searchNum;
    }

    public void setSearchNum(int searchNum) {
        this.searchNum = searchNum;
    }

    public String getServiceRange() {
        return serviceRange;
    }

    public void setServiceRange(String serviceRange) {
        this.serviceRange = serviceRange;
    }

    public String getSpecialService() {
        return specialService;
    }

    public void setSpecialService(String specialService) {
        this.specialService = specialService;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
