/**
 * Stand-in for the push SDK's JSON parse exception.
 */
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
