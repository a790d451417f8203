/*
 * Stand-in for EasyImage 3 (pl.aprilapps:easyphotopicker), which no registry here serves: only the
 * members the app calls. The chooser asks the system for an image (a document picker, any app that
 * offers images); the picked image is copied into the app's cache and handed to the callbacks.
 */
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;

/** A picked file: where it came from and the local copy. */
public final class MediaFile {

    private final Uri uri;
    private final File file;

    public MediaFile(@NonNull Uri uri, @NonNull File file) {
        this.uri = uri;
        this.file = file;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    @NonNull
    public File getFile() {
        return file;
    }
}
