/*
 * Holds a user's profile and account flags as read from JSON. There are no setters, so a changed
 * copy is made with the nested Builder: start it from an existing instance, change fields, then
 * call build. equals compares every field except id, and hashCode uses only screen_name, a field
 * equals also compares.
 */
package de.cyreno.android.api.models;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java8.util.Objects;

public class UserInfo extends ApiModel {

    // username
    @JsonProperty private String screen_name;

    /**
     * Not part of equals, so two instances that differ only in id compare as equal.
     */
    @JsonProperty private String id;
    @JsonProperty private String last_name;
    @JsonProperty private String first_name;
    @JsonProperty private String bio;
    @JsonProperty private String avatar;
    @JsonProperty private String email;
    @JsonProperty private String login;
    @JsonProperty private String favorite_soccer_team_id;
    @JsonProperty private String facebook_token;
    @JsonProperty private boolean feature_livetv_enabled;
    @JsonProperty private boolean has_sso_enabled;
    @JsonProperty private boolean force_password_change;

    public String getId() {
        return this.id;
    }

    public String getLastName() {
        return this.last_name;
    }

    public String getFirstName() {
        return this.first_name;
    }

    public String getBio() {
        return this.bio;
    }

    public String getScreenName() {
        return this.screen_name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getEmail() {
        return this.email;
    }

    public String getLogin() {
        return this.login;
    }

    public boolean isFeatureLivetvEnabled() {
        return this.feature_livetv_enabled;
    }

    public String getFavoriteTeamId() {
        return this.favorite_soccer_team_id;
    }

    public String getFacebookToken() {
        return this.facebook_token;
    }

    public boolean isForcePasswordChange() {
        return force_password_change;
    }

    public boolean isSsoEnabled() {
        return has_sso_enabled;
    }

    /**
     * Compares twelve of the thirteen fields, everything except id, after a getClass check that
     * keeps subclasses from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final UserInfo userInfo = (UserInfo) o;
        // has_sso_enabled goes through Objects.equals, which boxes both booleans and compares them
        // by value, giving the same result as ==.
        return feature_livetv_enabled == userInfo.feature_livetv_enabled &&
                Objects.equals(favorite_soccer_team_id, userInfo.favorite_soccer_team_id) &&
                force_password_change == userInfo.force_password_change &&
                Objects.equals(last_name, userInfo.last_name) &&
                Objects.equals(first_name, userInfo.first_name) &&
                Objects.equals(bio, userInfo.bio) &&
                Objects.equals(screen_name, userInfo.screen_name) &&
                Objects.equals(avatar, userInfo.avatar) &&
                Objects.equals(email, userInfo.email) &&
                Objects.equals(login, userInfo.login) &&
                Objects.equals(facebook_token, userInfo.facebook_token) &&
                Objects.equals(has_sso_enabled, userInfo.has_sso_enabled);
    }

    /**
     * Uses screen_name, which equals also compares, so equal objects hash alike. A null
     * screen_name is allowed.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(screen_name);
    }

    /**
     * Mutable copy of every UserInfo field. Each setter returns the builder so calls can be
     * chained, and each build call creates a new UserInfo, so one builder can produce several
     * independent instances.
     */
    public static class Builder {
        private String id;
        private String last_name;
        private String first_name;
        private String bio;
        private String screen_name;
        private String avatar;
        private String email;
        private String login;
        private boolean feature_livetv_enabled;
        private String favorite_soccer_team_id;
        private String facebook_token;
        private boolean force_password_change;
        private boolean has_sso_enabled;

        /**
         * Starts with every string null and every flag false.
         */
        public Builder() {
        }

        /**
         * Copies every field through the getters, so new Builder(old).setEmail(x).build() gives a
         * copy with only the email changed and leaves old as it was; source must not be null.
         */
        public Builder(@NonNull UserInfo source) {
            this.id = source.getId();
            this.last_name = source.getLastName();
            this.first_name = source.getFirstName();
            this.bio = source.getBio();
            this.screen_name = source.getScreenName();
            this.avatar = source.getAvatar();
            this.email = source.getEmail();
            this.login = source.getLogin();
            this.feature_livetv_enabled = source.isFeatureLivetvEnabled();
            this.favorite_soccer_team_id = source.getFavoriteTeamId();
            this.facebook_token = source.getFacebookToken();
            this.force_password_change = source.isForcePasswordChange();
            this.has_sso_enabled = source.isSsoEnabled();
        }

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        public Builder setLastName(final String last_name) {
            this.last_name = last_name;
            return this;
        }

        public Builder setFirstName(final String first_name) {
            this.first_name = first_name;
            return this;
        }

        public Builder setBio(final String bio) {
            this.bio = bio;
            return this;
        }

        public Builder setScreenName(final String screen_name) {
            this.screen_name = screen_name;
            return this;
        }

        public Builder setAvatar(final String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setEmail(final String email) {
            this.email = email;
            return this;
        }

        public Builder setLogin(final String login) {
            this.login = login;
            return this;
        }

        public Builder setFeatureLivetvEnabled(final boolean feature_livetv_enabled) {
            this.feature_livetv_enabled = feature_livetv_enabled;
            return this;
        }

        public Builder setFavoriteTeamId(final String favorite_soccer_team_id) {
            this.favorite_soccer_team_id = favorite_soccer_team_id;
            return this;
        }

        public Builder setFacebookToken(final String facebook_token) {
            this.facebook_token = facebook_token;
            return this;
        }

        public Builder setForcePasswordChange(final boolean force_password_change) {
            this.force_password_change = force_password_change;
            return this;
        }

        public Builder setHasSsoEnabled(final boolean has_sso_enabled) {
            this.has_sso_enabled = has_sso_enabled;
            return this;
        }

        /**
         * Writes the private fields directly, which the nested class may do; later setter calls on
         * the builder do not affect an instance already returned.
         */
        public UserInfo build() {
            UserInfo userInfo = new UserInfo();
            userInfo.id = this.id;
            userInfo.last_name = this.last_name;
            userInfo.first_name = this.first_name;
            userInfo.bio = this.bio;
            userInfo.screen_name = this.screen_name;
            userInfo.avatar = this.avatar;
            userInfo.email = this.email;
            userInfo.login = this.login;
            userInfo.feature_livetv_enabled = this.feature_livetv_enabled;
            userInfo.favorite_soccer_team_id = this.favorite_soccer_team_id;
            userInfo.facebook_token = this.facebook_token;
            userInfo.force_password_change = this.force_password_change;
            userInfo.has_sso_enabled = this.has_sso_enabled;
            return userInfo;
        }
    }
}
