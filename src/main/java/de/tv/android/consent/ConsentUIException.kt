/*
 * Wraps any failure from loading or showing the consent form.
 */
package de.tv.android.consent

class ConsentUIException(cause: Throwable) : Exception(cause)
