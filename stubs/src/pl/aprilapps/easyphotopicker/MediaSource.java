/*
 * Stand-in for EasyImage 3 (pl.aprilapps:easyphotopicker), which no registry here serves: only the
 * members the app calls. The chooser asks the system for an image (a document picker, any app that
 * offers images); the picked image is copied into the app's cache and handed to the callbacks.
 */
package pl.aprilapps.easyphotopicker;

/** Where a picked file came from. */
public enum MediaSource {
    GALLERY,
    DOCUMENTS,
    CAMERA_IMAGE,
    CAMERA_VIDEO,
    CHOOSER
}
