// Stands in for the WeChat OpenSDK's "launch mini program" request/response pair
// (com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram). WeChat services are not rebuilt here
// (see BaseReq). Called members only.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXLaunchMiniProgram {
    /** ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM. */
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

    private WXLaunchMiniProgram() {
    }

    /** The answer of a launched mini program: extMsg is the text it hands back ("k=v&k2=v2"). */
    public static final class Resp extends BaseResp {
        public String extMsg;

        @Override
        public int getType() {
            return COMMAND_LAUNCH_WX_MINIPROGRAM;
        }
    }
}
