// Stands in for JVerification's login result callback (cn.jiguang.verifysdk.api.VerifyListener):
// code 6000 with the login token as content, any other code with the failure text.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
