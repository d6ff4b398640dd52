package unnamed;

/**
 * Stand-in for the Matisse sample's GifSizeFilter under the name the code uses: the limits
 * Matisse's grid applies to GIFs. The system picker that Matisse opens does its own
 * listing, so they are only kept.
 */
public class ImageSizeFilter {

    public final int minWidth;
    public final int minHeight;
    public final int maxSize;

    public ImageSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
