package de.tv.android.consent

/**
 * Read-only view of consent state used to decide whether a dialog is shown.
 */
interface ConsentInfo {
  /**
   * Whether a consent query is required by the application.
   * UMP consent always requires one.
   */
  val consentRequired: Boolean

  /** Whether form UI is available for shown */
  val uiAvailable: Boolean
}
