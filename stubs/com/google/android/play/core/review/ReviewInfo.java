/*
 * Stand-in for Play Core's review ticket: what the Play Store's review service answers a request
 * with, for one package.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
    private final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
