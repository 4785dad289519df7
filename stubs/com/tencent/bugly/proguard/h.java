// Stands in for an internal exception class of the Tencent Bugly SDK (com.tencent.bugly.proguard.h,
// an unchecked exception the SDK throws with a message). Called members only.
package com.tencent.bugly.proguard;

public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }
}
