/*
 * Ad config handler that can report config changes to a listener.
 */
package de.cyreno.android.common.ads.config;

public interface AdConfigModifier extends AdConfigHandler {

	 void setOnConfigChangedListener(OnConfigChangedListener onConfigChangedListener);

}
