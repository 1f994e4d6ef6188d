/*
 * Empty serializable type with no fields; it carries only its class.
 */
package com.bm.bean;

import java.io.Serializable;

public class SignDataBean implements Serializable {
}
