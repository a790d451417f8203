/*
 * Turns the string-based MessageReceiver callback into a typed one. The shared configured
 * ObjectMapper parses each incoming string as JSON into the given class, and the result goes to
 * the consumer.
 */
package de.tv.android.cast.messages;

import android.util.Log;

import androidx.annotation.NonNull;

import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.tv.android.cast.MessageReceiver;

import java.io.IOException;

import java8.util.function.Consumer;

public class JsonMessageReceiver<T> implements MessageReceiver {
    @NonNull
    private final Class<T> messageClass;
    @NonNull
    private final Consumer<T> onMessage;

    public JsonMessageReceiver(@NonNull final Class<T> messageClass, @NonNull final Consumer<T> onMessage) {
        this.messageClass = messageClass;
        this.onMessage = onMessage;
    }

    @Override
    public void onMessage(@NonNull final String message) {
        final T messageObject;
        try {
            messageObject = ConfiguredObjectMapper.getInstance().readValue(message, messageClass);
        } catch (final IOException e) {
            Log.e("JsonMessageReceiver", "onMessage: error parsing message " + messageClass.getSimpleName(), e);
            return;
        }

        onMessage.accept(messageObject);
    }
}
