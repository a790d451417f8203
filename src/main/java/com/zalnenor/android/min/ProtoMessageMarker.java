/*
 * Empty interface extending protobuf's MessageLiteOrBuilder, adding no members.
 */
package com.zalnenor.android.min;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageMarker extends MessageLiteOrBuilder {

}
