/*
 * Event naming one ad type whose enablement may have changed.
 */
package de.cyreno.android.common.ads.config;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class AdConfigChangedEvent {

	@Getter
	private final AdType adType;

}
