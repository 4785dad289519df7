// Stands in for JVerification's auth-page event callback (cn.jiguang.verifysdk.api
// .AuthPageEventListener): events of the one-tap login page (opened, closed, box ticked, ...).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
