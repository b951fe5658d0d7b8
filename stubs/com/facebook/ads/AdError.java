// Stand-in for Meta Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    private String message;

    public String getErrorMessage() {
        return message;
    }
}
