// Stands in for JVerification's one-tap login page config (cn.jiguang.verifysdk.api.JVerifyUIConfig):
// the page's look (texts, colours, images, offsets), its privacy links, hint toast and the views
// the app adds to it. JVerificationInterface keeps the config for the page it opens.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    /** A view the app adds to the page, with its click callback (null for none). */
    public static final class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    /** Each page attribute under its setter's name less "set", e.g. "navText", "logBtnWidth". */
    public final Map<String, Object> attributes;
    public final List<PrivacyBean> privacyBeans;
    public final List<CustomView> customViews;
    public final boolean hintToastEnabled;
    public final Toast hintToast;

    private JVerifyUIConfig(Builder b) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(b.attributes));
        this.privacyBeans = Collections.unmodifiableList(new ArrayList<>(b.privacyBeans));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
        this.hintToastEnabled = b.hintToastEnabled;
        this.hintToast = b.hintToast;
    }

    public static class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final List<PrivacyBean> privacyBeans = new ArrayList<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private boolean hintToastEnabled;
        private Toast hintToast;

        private Builder put(String key, Object value) {
            attributes.put(key, value);
            return this;
        }

        public Builder setAuthBGImgPath(String value) { return put("authBGImgPath", value); }
        public Builder setStatusBarColorWithNav(boolean value) { return put("statusBarColorWithNav", value); }
        public Builder setStatusBarDarkMode(boolean value) { return put("statusBarDarkMode", value); }
        public Builder setNavBarDarkMode(boolean value) { return put("navBarDarkMode", value); }
        public Builder setNavColor(int value) { return put("navColor", value); }
        public Builder setNavText(String value) { return put("navText", value); }
        public Builder setNavTextColor(int value) { return put("navTextColor", value); }
        public Builder setNavTextBold(boolean value) { return put("navTextBold", value); }
        public Builder setNavTextSize(int value) { return put("navTextSize", value); }
        public Builder setNavReturnImgPath(String value) { return put("navReturnImgPath", value); }
        public Builder setNavTransparent(boolean value) { return put("navTransparent", value); }
        public Builder setNavReturnBtnHidden(boolean value) { return put("navReturnBtnHidden", value); }
        public Builder setNavReturnBtnOffsetX(int value) { return put("navReturnBtnOffsetX", value); }
        public Builder setLogoHidden(boolean value) { return put("logoHidden", value); }
        public Builder setLogoWidth(int value) { return put("logoWidth", value); }
        public Builder setLogoHeight(int value) { return put("logoHeight", value); }
        public Builder setLogoOffsetY(int value) { return put("logoOffsetY", value); }
        public Builder setLogoImgPath(String value) { return put("logoImgPath", value); }
        public Builder setNumberColor(int value) { return put("numberColor", value); }
        public Builder setNumberTextBold(boolean value) { return put("numberTextBold", value); }
        public Builder setNumberSize(int value) { return put("numberSize", value); }
        public Builder setNumFieldOffsetY(int value) { return put("numFieldOffsetY", value); }
        public Builder setSloganTextColor(int value) { return put("sloganTextColor", value); }
        public Builder setSloganOffsetY(int value) { return put("sloganOffsetY", value); }
        public Builder setSloganTextSize(int value) { return put("sloganTextSize", value); }
        public Builder setLogBtnText(String value) { return put("logBtnText", value); }
        public Builder setLogBtnTextColor(int value) { return put("logBtnTextColor", value); }
        public Builder setLogBtnImgPath(String value) { return put("logBtnImgPath", value); }
        public Builder setLogBtnOffsetY(int value) { return put("logBtnOffsetY", value); }
        public Builder setLogBtnHeight(int value) { return put("logBtnHeight", value); }
        public Builder setLogBtnWidth(int value) { return put("logBtnWidth", value); }
        public Builder setPrivacyState(boolean value) { return put("privacyState", value); }
        public Builder setPrivacyCheckboxHidden(boolean value) { return put("privacyCheckboxHidden", value); }
        public Builder setPrivacyNavReturnBtn(View value) { return put("privacyNavReturnBtn", value); }
        public Builder setPrivacyMarginL(int value) { return put("privacyMarginL", value); }
        public Builder setPrivacyMarginR(int value) { return put("privacyMarginR", value); }
        public Builder setPrivacyMarginB(int value) { return put("privacyMarginB", value); }
        public Builder setPrivacyNavColor(int value) { return put("privacyNavColor", value); }
        public Builder setPrivacyNavTitleTextColor(int value) { return put("privacyNavTitleTextColor", value); }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return put("privacyWithBookTitleMark", value); }
        public Builder setPrivacyStatusBarColorWithNav(boolean value) { return put("privacyStatusBarColorWithNav", value); }
        public Builder setPrivacyStatusBarDarkMode(boolean value) { return put("privacyStatusBarDarkMode", value); }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return put("privacyCheckboxInCenter", value); }
        public Builder setPrivacyTextCenterGravity(boolean value) { return put("privacyTextCenterGravity", value); }
        public Builder setPrivacyTextSize(int value) { return put("privacyTextSize", value); }
        public Builder setPrivacyCheckboxSize(int value) { return put("privacyCheckboxSize", value); }
        public Builder setNeedStartAnim(boolean value) { return put("needStartAnim", value); }
        public Builder setNeedCloseAnim(boolean value) { return put("needCloseAnim", value); }
        public Builder setCheckedImgPath(String value) { return put("checkedImgPath", value); }
        public Builder setUncheckedImgPath(String value) { return put("uncheckedImgPath", value); }
        public Builder enablePrivacyCheckDialog(boolean value) { return put("enablePrivacyCheckDialog", value); }
        public Builder setPrivacyCheckDialogBackgroundColor(int value) { return put("privacyCheckDialogBackgroundColor", value); }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String value) { return put("privacyCheckDialogLogBtnImgPath", value); }
        public Builder setPrivacyCheckDialogTitleTextSize(int value) { return put("privacyCheckDialogTitleTextSize", value); }
        public Builder setPrivacyCheckDialogContentTextSize(int value) { return put("privacyCheckDialogContentTextSize", value); }
        public Builder setprivacyCheckDialogGravity(int value) { return put("privacyCheckDialogGravity", value); }
        public Builder setPrivacyCheckDialogOffsetY(int value) { return put("privacyCheckDialogOffsetY", value); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }

        public Builder setPrivacyText(String before, String after) {
            put("privacyTextBefore", before);
            return put("privacyTextAfter", after);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            privacyBeans.clear();
            privacyBeans.addAll(beans);
            return this;
        }

        /** Shows toast when the login button is pressed before the privacy box is ticked. */
        public Builder enableHintToast(boolean enable, Toast toast) {
            this.hintToastEnabled = enable;
            this.hintToast = toast;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
