/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** The SDK configuration given to init (the client token). */
public final class ServiceConfig {

    public final String clientToken;

    /** @throws ConfigException for a missing or blank token */
    public ServiceConfig(String configString) throws ConfigException {
        if (configString == null || configString.trim().isEmpty()) {
            throw new ConfigException("the client token is empty");
        }
        this.clientToken = configString.trim();
    }
}
