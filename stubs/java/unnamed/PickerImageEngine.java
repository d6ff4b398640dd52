package unnamed;

/**
 * Stand-in for Matisse's ImageEngine under the name the code uses: draws thumbnails in Matisse's
 * grid. The system picker that Matisse opens draws its own, so it has no members.
 */
public class PickerImageEngine {
}
