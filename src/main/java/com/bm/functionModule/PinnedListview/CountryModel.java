package com.bm.functionModule.PinnedListview;

/**
 * A country and the upper-case initial of its pinyin.
 */
public class CountryModel {

    private String countryName;
    private String py;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }
}
