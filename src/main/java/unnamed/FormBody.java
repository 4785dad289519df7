/*
 * Turns two parallel lists of already-encoded names and values into an OkHttp form body, and into
 * a readable debug string. Index i of names pairs with index i of values.
 */
package unnamed;

import java.util.List;

/**
 * An application/x-www-form-urlencoded body. {@link #names} and {@link #values} hold the fields
 * already form-encoded; OkHttp's FormBody writes them.
 */
public final class FormBody extends RequestBody {
    public final List names;
    public final List values;

    public FormBody(List names, List values) {
        this.names = names;
        this.values = values;
    }

    @Override
    public okhttp3.RequestBody toOkHttp() {
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        for (int i = 0; i < this.names.size(); i++) {
            // addEncoded keeps OkHttp from encoding the fields a second time. The loop runs over
            // names.size(), so a values list shorter than names throws IndexOutOfBoundsException.
            builder.addEncoded((String) this.names.get(i), (String) this.values.get(i));
        }
        return builder.build();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("FormBody{");
        for (int i = 0; i < this.names.size(); i++) {
            if (i > 0) {
                text.append('&');
            }
            // Prints the encoded form, so fields a and b show as FormBody{a=1&b=2}.
            text.append(this.names.get(i)).append('=').append(this.values.get(i));
        }
        return text.append('}').toString();
    }
}
