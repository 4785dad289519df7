/*
 * Wraps static JPush and JVerification calls around one stored `Context`. Each method first logs
 * under the tag "JPushManager".
 */
package unnamed;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

public final class JPushManager {
    public final Context context;

    public JPushManager(Context ctx) {
        this.context = ctx;
    }

    public final boolean isOneKeyLoginAvailable() {
        Logger2 logger = Logging.logger;
        logger.setTag("JPushManager");
        logger.log("检查是否可以使用一键登录");
        // The short-circuit means `checkVerifyEnable` is called only after the SDK reports a
        // successful init.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this.context);
    }

    public final void deleteAlias() {
        Logger2 logger = Logging.logger;
        logger.setTag("JPushManager");
        logger.log("删除推送别名");
        // Sequence number 0 is passed to the SDK along with the request.
        JPushInterface.deleteAlias(this.context, 0);
    }

    public final void setAlias(String alias) {
        String message = "设置推送别名: ".concat(alias);
        Logger2 logger = Logging.logger;
        logger.setTag("JPushManager");
        logger.log(message);
        // The alias goes to the SDK unchanged, after being logged with the prefix.
        JPushInterface.setAlias(this.context, 0, alias);
    }
}
