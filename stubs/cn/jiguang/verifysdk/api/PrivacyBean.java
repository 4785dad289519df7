// Stands in for JVerification's privacy link entry (cn.jiguang.verifysdk.api.PrivacyBean): a
// policy's name, its URL and the separator written before it on the one-tap login page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getSeparator() { return separator; }
}
