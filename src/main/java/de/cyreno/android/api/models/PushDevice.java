package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The backend's record of this device's push token; its id names the device in push
 * subscription calls.
 */
public class PushDevice {

    /**
     * Answer envelope holding the registered device; as an ApiModel, its error flag is checked by
     * the call adapter.
     */
    public static class Wrapper extends ApiModel {

        @JsonProperty
        private PushDevice device;

        public PushDevice getDevice() { return device; }
    }

    @JsonProperty
    private String id;

    public PushDevice() {}

    public String getId() { return id; }
}
