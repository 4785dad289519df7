// Stands in for the WeChat OpenSDK's request base (com.tencent.mm.opensdk.modelbase.BaseReq).
// WeChat sign-in and sharing are not rebuilt here: no WeChat app exists on this machine, so no
// request ever reaches the app's IWXAPIEventHandler. Called members only.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /** The request's command type (ConstantsAPI.COMMAND_*). */
    public abstract int getType();
}
