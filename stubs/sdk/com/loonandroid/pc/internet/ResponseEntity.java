// Small working replacement of the LoonAndroid HTTP helper, which no package registry serves.
package com.loonandroid.pc.internet;

public class ResponseEntity {
    private final String content;

    ResponseEntity(String content) {
        this.content = content;
    }

    public String getContentAsString() {
        return content;
    }
}
