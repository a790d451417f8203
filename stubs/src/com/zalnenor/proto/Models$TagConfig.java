/*
 * Stand-in for a message of the bundled ad SDK's reporting protocol (com.zalnenor.proto, generated
 * protobuf-lite code that the first commit lacks, referred to by its binary name): a plain value
 * class with only the members its callers use.
 */
package com.zalnenor.proto;

import com.zalnenor.android.min.AudioMode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The configuration of a tag. */
public final class Models$TagConfig {

    private final String unknownMacros;
    private final Map<String, String> headerOverrides;
    private final List<String> vastRequestWhitelist;
    private final List<String> vastRequestBlacklist;
    private final AudioMode audioMode;

    public Models$TagConfig(String unknownMacros, Map<String, String> headerOverrides, List<String> vastRequestWhitelist,
                            List<String> vastRequestBlacklist, AudioMode audioMode) {
        this.unknownMacros = unknownMacros;
        this.headerOverrides = headerOverrides == null ? Collections.emptyMap() : headerOverrides;
        this.vastRequestWhitelist = vastRequestWhitelist == null ? Collections.emptyList() : vastRequestWhitelist;
        this.vastRequestBlacklist = vastRequestBlacklist == null ? Collections.emptyList() : vastRequestBlacklist;
        this.audioMode = audioMode;
    }

    public String getUnknownMacros() {
        return unknownMacros;
    }

    public Map<String, String> getHeaderOverridesMap() {
        return headerOverrides;
    }

    public List<String> getVastRequestWhitelistList() {
        return vastRequestWhitelist;
    }

    public List<String> getVastRequestBlacklistList() {
        return vastRequestBlacklist;
    }

    public AudioMode getAudioMode() {
        return audioMode;
    }
}
