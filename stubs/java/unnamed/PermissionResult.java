package unnamed;

/**
 * Stand-in for RxPermissions' {@code Permission}: the answer for one permission. The screens read
 * the name as both {@code name} and {@code permissionName}.
 */
public class PermissionResult {
    public final String name;
    public final String permissionName;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.permissionName = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
