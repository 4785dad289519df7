// Stands in for the WeChat OpenSDK's response base (com.tencent.mm.opensdk.modelbase.BaseResp):
// what WeChat answers to a request (error code: 0 ok, -2 user cancelled, ...; error text). WeChat
// services are not rebuilt here (see BaseReq). Called members only.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command type of the request this answers (19: launch mini program). */
    public abstract int getType();
}
