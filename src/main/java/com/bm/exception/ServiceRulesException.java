package com.bm.exception;

/**
 * A rule of the app's own work was broken, e.g. a file could not be written.
 */
public class ServiceRulesException extends Exception {

    public ServiceRulesException(String message) {
        super(message);
    }
}
