/*
 * Holds push device info built from a Context and CFApi calls; getPushDeviceInfo returns null
 * until init has run with both fields already set.
 */
package de.cyreno.android.common.push.handler;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi;
import de.tv.android.push.PushDeviceInfo;
import de.tv.android.push.PushDeviceInfoFactory;

public class PlatformPush {
    
    CFApi api;
    
    Context context;
    
    private PushDeviceInfo pushDeviceInfo;
    
    protected void init() {
        pushDeviceInfo = new PushDeviceInfoFactory().createPushDeviceInfo(context, api.getCalls());
    }
    
    public PushDeviceInfo getPushDeviceInfo() {
        return pushDeviceInfo;
    }
}
