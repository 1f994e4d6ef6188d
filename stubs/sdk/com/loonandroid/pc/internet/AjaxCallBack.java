// Small working replacement of the LoonAndroid HTTP helper, which no package registry serves.
package com.loonandroid.pc.internet;

public interface AjaxCallBack {

    /** true 时不再回调 */
    boolean stop();

    void callBack(ResponseEntity entity);
}
