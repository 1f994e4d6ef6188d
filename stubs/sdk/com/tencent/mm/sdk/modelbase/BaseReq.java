// Plain stand-in for the old WeChat SDK (libammsdk), which no package registry serves.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
