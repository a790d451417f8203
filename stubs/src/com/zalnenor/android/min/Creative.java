/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.Collections;
import java.util.List;

/** The creative of a loaded ad. */
public final class Creative {

    private final List<MediaFile> mediaFiles;

    public Creative(List<MediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles == null ? Collections.emptyList() : mediaFiles;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }
}
