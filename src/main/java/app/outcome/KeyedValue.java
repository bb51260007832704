/*
 * Pairs a string key with an ApiResponse in two public, mutable fields.
 */
package app.outcome;

import app.sdk.remote.model.ApiResponse;

public class KeyedValue {

    public String key;
    public ApiResponse value;

    public KeyedValue(String key, ApiResponse value) {
        this.key = key;
        this.value = value;
    }

}
