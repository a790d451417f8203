/*
 * Lists three scene states, visible only within this file.
 */
package de.cyreno.android.common.ui.activities

private enum class SCENE { INITIAL, LOADING, PAYWALL }
