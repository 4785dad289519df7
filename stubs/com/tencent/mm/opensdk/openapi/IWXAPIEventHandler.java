// Stands in for the WeChat OpenSDK's event handler (com.tencent.mm.opensdk.openapi.
// IWXAPIEventHandler): WeChat calls onReq/onResp on the app's handler. WeChat services are not
// rebuilt here (see BaseReq).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
