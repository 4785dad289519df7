// Stands in for JVerification's loginAuth settings (cn.jiguang.verifysdk.api.LoginSettings):
// whether the page closes itself on a result, the timeout and the page event listener.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish = true;
    private int timeout = 10000;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public void setAuthPageEventListener(AuthPageEventListener listener) { this.authPageEventListener = listener; }

    public boolean isAutoFinish() { return autoFinish; }
    public int getTimeout() { return timeout; }
    public AuthPageEventListener getAuthPageEventListener() { return authPageEventListener; }
}
