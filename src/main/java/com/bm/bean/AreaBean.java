/*
 * Serializable area record holding an id and a name; it has getters but no setters.
 */
package com.bm.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {

    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }
}
