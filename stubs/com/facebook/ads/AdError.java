// Stand-in for Facebook Audience Network (an ad service that can't be reached here).
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Takes no error code, unlike the SDK's AdError(int, String).
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
