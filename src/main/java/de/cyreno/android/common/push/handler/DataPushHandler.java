/*
 * Package-private base for push handlers, holding the received message data for subclasses to
 * read.
 */
package de.cyreno.android.common.push.handler;

import de.cyreno.android.common.push.PushHandler;
import de.tv.android.push.MessageData;

abstract class DataPushHandler implements PushHandler {
    protected final MessageData data;
    
    protected DataPushHandler(MessageData messageData) {
        this.data = messageData;
    }
}
