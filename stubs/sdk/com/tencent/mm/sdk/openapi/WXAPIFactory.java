// Plain stand-in for the old WeChat SDK (libammsdk), which no package registry serves.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // The app is never registered with WeChat: this stub ignores appId and always
                // returns true, while the real SDK reports whether registration worked.
                return true;
            }

            /** 像微信一样：授权请求直接同意，把结果交给本应用的 .wxapi.WXEntryActivity */
            @Override
            public boolean sendReq(BaseReq req) {
                String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("_wxapi_command_type", req.getType());
                intent.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                // The auth code here is the hex hash of ANDROID_ID (or of the package name when
                // that is null), so it never changes on a device; WeChat issues a fresh code for
                // each sign-in.
                intent.putExtra("_wxapi_sendauth_resp_token", "wx" + Integer.toHexString((device == null ? context.getPackageName() : device).hashCode()));
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.getIntExtra("_wxapi_command_type", 0) != 1) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
