/*
 * Marker interface extending protobuf's MessageLiteOrBuilder with no members of its own.
 */
package com.zalnenor.android.min;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TagOrBuilder extends
        MessageLiteOrBuilder {
}
