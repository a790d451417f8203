/*
 * Immutable user data (ID, age, gender) created only through newBuilder(); FeedAd.setConfig copies
 * these values into the shared user profile.
 */
package com.zalnenor.android;

public final class FeedAdConfig {

    public static class Builder {

        private String userId;
        private int userAge;
        private UserGender userGender;

        /**
         * Defaults: no user ID, age 0 and Unknown gender, which is also what FeedAd.setConfig uses
         * for a null config.
         */
        private Builder() {
            super();
            this.userId = null;
            this.userAge = 0;
            this.userGender = UserGender.Unknown;
        }

        public FeedAdConfig build() {
            return new FeedAdConfig(this.userId, this.userAge, this.userGender);
        }

        /**
         * Null is accepted; a string longer than 256 characters (0x100) throws, so 257 characters
         * fails and 256 passes.
         */
        public Builder setUserId(String userId) {
            if(userId != null && userId.length() > 0x100) {
                throw new IllegalArgumentException("user ID is too long");
            }
            this.userId = userId;
            return this;
        }
    }

    public enum UserGender {
        Male,
        Female,
        Unknown
    }

    private final String userId;
    private final int userAge;
    private final UserGender userGender;

    private FeedAdConfig(String userId, int userAge, UserGender userGender) {
        super();
        this.userId = userId;
        this.userAge = userAge;
        this.userGender = userGender;
    }

    public int getUserAge() {
        return this.userAge;
    }

    public UserGender getUserGender() {
        return this.userGender;
    }

    public String getUserId() {
        return this.userId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
