package unnamed;

/**
 * Stand-in for Matisse's CaptureStrategy under the name the code uses: where Matisse's grid would
 * store a camera shot. The system picker that ImageResultExtractor opens offers no camera, so it
 * is only kept.
 */
public class CaptureConfig {

    public final boolean isPublic;
    public final String authority;

    public CaptureConfig(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
