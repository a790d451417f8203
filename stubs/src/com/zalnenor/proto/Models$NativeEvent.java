/*
 * Stand-in for a message of the bundled ad SDK's reporting protocol (com.zalnenor.proto, generated
 * protobuf-lite code that the first commit lacks, referred to by its binary name): a plain value
 * class with only the members its callers use.
 */
package com.zalnenor.proto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A reported event: its fields by name. */
public final class Models$NativeEvent {

    private final Map<String, Object> fields;

    private Models$NativeEvent(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "NativeEvent" + fields;
    }

    /** Builds an event; every setter returns the builder. */
    public static final class Builder {

        private final Map<String, Object> fields = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            fields.put(name, value);
            return this;
        }

        public Builder setEventType(String value) { return set("event_type", value); }

        public Builder setEventName(String value) { return set("event_name", value); }

        public Builder setAdType(String value) { return set("ad_type", value); }

        public Builder setVariant(int value) { return set("variant", value); }

        public Builder setPlacementName(String value) { return set("placement_name", value); }

        public Builder setPlacementGroupId(String value) { return set("placement_group_id", value); }

        public Builder setPlacementKey(String value) { return set("placement_key", value); }

        public Builder setTagId(String value) { return set("tag_id", value); }

        public Builder setTagRequestId(String value) { return set("tag_request_id", value); }

        public Builder setReportingShouldSample(boolean value) { return set("reporting_should_sample", value); }

        public Builder setRequestId(String value) { return set("request_id", value); }

        public Builder setTrackingId(String value) { return set("tracking_id", value); }

        public Builder setTrackingData(String value) { return set("tracking_data", value); }

        public Builder setDetail(String value) { return set("detail", value); }

        public Builder setOmState(int value) { return set("om_state", value); }

        public Builder setPayload(String value) { return set("payload", value); }

        public Models$NativeEvent build() {
            return new Models$NativeEvent(fields);
        }
    }
}
