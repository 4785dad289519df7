// Stands in for JVerification's result callback (cn.jiguang.verifysdk.api.RequestCallback), used
// by JVerificationInterface.init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
