/*
 * Runs a callback only if its version is still the latest issued.
 */
package de.cyreno.android.common.helper

class VersionCheck {
	private var version = 0

	fun increase(): Int = ++version

	fun check(version: Int, callback: () -> Unit) {
		if (version == this.version) {
			callback()
		}
	}

}
