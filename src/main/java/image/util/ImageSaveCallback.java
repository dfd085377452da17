package image.util;

/**
 * Told when CameraSaver has written a picture to the gallery.
 */
public interface ImageSaveCallback {
    void onSaved();
}
