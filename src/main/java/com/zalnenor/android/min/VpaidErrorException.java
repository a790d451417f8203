/*
 * Reportable exception for VPAID failures that prefixes the description with "VPAID error: ",
 * carries the placement key, name and tag response, fixes code 901 and reports severity 3.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class VpaidErrorException extends ReportableException {
    public VpaidErrorException(String description, String placementKey, String placementName, Tags$GetNativeTagResponse tagResponse) {
        super(StringUtil2.concat("VPAID error: ", description), null, placementKey, placementName, tagResponse, null, 901);
    }

    @Override
    public final int getSeverity() { return 3; }
}
