/*
 * Callback for a permission request: success with the request codes, or failure.
 */
package com.jalvotec.carbehalf.base;

/**
 * 权限状态回调
 */

public interface PermissionsResultListener {

    void onSuccessful(int[] mPermissionReqCodes);

    void onFailure();

}
