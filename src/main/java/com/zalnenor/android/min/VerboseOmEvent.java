/*
 * A native tracking event that carries an OM state and an optional JSON payload. The event name
 * depends on eventKind: 1 gives "verbose_om_ad_event" and any other value gives
 * "verbose_om_media_event". The event excludes no keys, and its base is built with null and two
 * zeros.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONObject;

public final class VerboseOmEvent extends AbstractNativeEvent {

    public final int eventKind;
    public final OmState omState;
    public final JSONObject extraData;

    public VerboseOmEvent(String sessionId,
                          String adId,
                          Tags$GetNativeTagResponse tag,
                          int eventKind,
                          OmState omState,
                          JSONObject extraData) {
        super(sessionId, adId, tag, null, 0, 0);
        this.eventKind = eventKind;
        this.omState = omState;
        this.extraData = extraData;
    }

    @Override
    public Collection<String> getExcludedKeys() {
        return Collections.emptyList();
    }

    @Override
    public void populateEvent(Models$NativeEvent.Builder builder) {
        // The base fields are filled first, and the name, OM state and payload are then set on top
        // of them.
        super.populateEvent(builder);

        builder.setEventName(eventKind == 1 ? "verbose_om_ad_event" : "verbose_om_media_event");
        builder.setOmState(OmStateConverter.toProto(omState));
        // When there is no extra data, no payload is set.
        if (extraData != null) {
            builder.setPayload(extraData.toString());
        }
    }

    @Override
    public OmState getOmState() {
        return omState;
    }
}
