/*
 * Response model exposing the avatar_url returned after an avatar upload.
 */
package de.cyreno.android.api.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AvatarUploadResponse extends ApiModel {
    @JsonProperty
    private String avatar_url;

    public String getAvatarUrl() {
        return avatar_url;
    }
}
