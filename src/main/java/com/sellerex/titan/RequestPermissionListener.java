package com.sellerex.titan;

/**
 * Gets the answer to a permission request: true when it was granted.
 */
public interface RequestPermissionListener {
    void onPermissionResult(boolean granted);
}
