// Stands in for the Xiaomi MiPush SDK's unchecked error (com.xiaomi.mipush.sdk.m.a) raised with a
// formatted message.
package com.xiaomi.mipush.sdk.m;

public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
