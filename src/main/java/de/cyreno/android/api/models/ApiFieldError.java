/*
 * Jackson model for one field validation error, holding the parameter name and its messages per
 * language, with a helper that picks one message to show.
 */
package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApiFieldError {
    @JsonProperty
    private String parameter;

    @JsonProperty
    private LocalizedMessages localizedMessages;

    @SuppressWarnings("unused")
    @JsonIgnore
    public String getDefaultMessage() { //TODO: use locale
        // Prefers the "de" message; otherwise it takes whichever value HashMap iteration yields
        // first, which is unspecified, and with no messages it returns an empty string.
        if (localizedMessages.messages.containsKey("de")) {
            return localizedMessages.messages.get("de");
        } else if (!localizedMessages.messages.isEmpty()) {
            return new ArrayList<>(localizedMessages.messages.values()).get(0);
        } else {
            return "";
        }
    }


    public String getParameter() {
        return parameter;
    }

    public LocalizedMessages getLocalizedMessages() {
        return localizedMessages;
    }

    public static class LocalizedMessages {
        @JsonIgnore
        private Map<String, String> messages = new HashMap<>();

        @JsonAnySetter
        private void setMessages(String name, Object messageObject) {
            if (messageObject instanceof String) {
                messages.put(name, (String)messageObject);
            } // non-string values are ignored
        }

        public Map<String, String> getMessages() {
            return messages;
        }


    }
}
