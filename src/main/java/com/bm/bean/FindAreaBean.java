/*
 * Adds nothing to AreaBean, so it carries the same area id and name.
 */
package com.bm.bean;

public class FindAreaBean extends AreaBean {
}
