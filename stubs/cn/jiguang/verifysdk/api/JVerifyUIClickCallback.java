// Stands in for JVerification's click callback for views the app adds to the one-tap login page
// (cn.jiguang.verifysdk.api.JVerifyUIClickCallback).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
