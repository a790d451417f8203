/*
 * Push handler that shows its notification only after doLoadData's future completes normally; run
 * returns at once, and if the future fails no notification is shown.
 */
package de.cyreno.android.common.push.handler;

import android.content.Context;

import de.tv.android.push.MessageData;

import java8.util.concurrent.CompletableFuture;

public abstract class AsyncPushHandler extends NotificationPushHandler {
    protected AsyncPushHandler(MessageData messageData) {
        super(messageData);
    }
    
    @Override
    public void run(Context context) {
        doLoadData(context).thenAccept(aVoid -> super.run(context));
    }
    
    public abstract CompletableFuture<?> doLoadData(Context context);
}
