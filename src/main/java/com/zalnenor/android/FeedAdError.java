/*
 * Contract for errors handed to callers, exposing only a message.
 */
package com.zalnenor.android;

public interface FeedAdError {

    String getErrorMessage();
}
