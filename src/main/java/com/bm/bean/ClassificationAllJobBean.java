/*
 * Serializable name and value pair, read through getters; the class itself has no setters.
 */
package com.bm.bean;

import java.io.Serializable;

public class ClassificationAllJobBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
