/*
 * Stand-in for the BidMachine SDK's BMError (the ad service is not part of this project).
 */
package io.bidmachine.utils;

public class BMError {
    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "(" + code + ") " + message;
    }
}
