package de.cyreno.android.common.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.tv.android.push.MessageData;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.function.Function;
import java8.util.stream.StreamSupport;

/**
 * Keeps push handler factories in registration order; a factory returns null when a message is not
 * its own.
 */
public class PushHandlerFactoryRegister {
    private final List<Function<MessageData, PushHandler>> handlerRegister = new ArrayList<>();
    
    /**
     * Duplicates are not rejected; a factory registered twice is simply asked twice.
     */
    public void registerPushHandler(@NonNull Function<MessageData, PushHandler> handlerFactory) {
        handlerRegister.add(handlerFactory);
    }
    
    /**
     * Runs all registered factories in the order of registration for the given {@code messageData}.
     * If no factory creates a handler, {@code null} is returned.
     * Otherwise, the handler of the <b>first</b> factory that <b>did</b> create a handler is returned.
     * So only a single handler is returned for <u>one</u> push!
     * @param messageData The push data to create a handler for.
     * @return The responsible handler for the given {@code messageData}, or {@code null} if no factory created one.
     */
    @Nullable
    public PushHandler createHandler(@NonNull MessageData messageData) {
        // Factories run lazily, so the ones after the first non-null result are never called for
        // this message.
        return StreamSupport.stream(handlerRegister)
                            .map(factory -> factory.apply(messageData))
                            .filter(Objects::nonNull)
                            .findFirst()
                            .orElse(null);
    }
}
