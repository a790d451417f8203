/*
 * Permission outcome; BLOCKED marks a denial where the system no longer shows a rationale.
 */
package de.cyreno.android.common.notification

enum class PermissionState {
    ALLOWED,
    DENIED,
    BLOCKED
}
