/*
 * Dynamic macro named BUNDLE_ID whose value comes from the given supplier.
 */
package com.zalnenor.android.min;

public final class BundleIdParam extends DynamicMacro {
    public BundleIdParam(ValueSupplier<String> bundleId) {
        super("BUNDLE_ID", bundleId);
    }
}
