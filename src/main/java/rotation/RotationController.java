package rotation;

/**
 * A view that rotates its pages on its own (banners). The home page pauses every rotation when it
 * is left and resumes them when it is shown again.
 */
public interface RotationController {

    void pauseRotation();

    void resumeRotation();
}
