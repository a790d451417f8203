/*
 * Holds the overlay settings: ad label, skip and call-to-action buttons, clickability, text
 * formats, skip offset, fullscreen and the primary click action. getDefault creates one shared
 * instance on first call and returns that same object afterwards. The fields are public and
 * mutable, so any change made to the default is seen by every later caller.
 */
package com.zalnenor.android.min;

public final class OverlayConfig {

  public boolean showAdLabel;
  public boolean showSkipButton;
  public boolean showCtaButton;
  public boolean clickable;
  public String ctaText;
  /**
   * The label and skip formats contain [m] and [s] placeholders, which TimePlaceholders fills in.
   */
  public String adLabelFormat;
  public String skipFormat;
  public long skipOffset;
  public boolean allowFullscreen;
  public PrimaryClickAction primaryClickAction;

  public static OverlayConfig instance;

  public OverlayConfig(boolean showAdLabel, boolean showSkipButton, boolean showCtaButton, boolean clickable,
                       String ctaText, String adLabelFormat, String skipFormat, long skipOffset,
                       boolean allowFullscreen, PrimaryClickAction primaryClickAction) {
    this.showAdLabel = showAdLabel;
    this.showSkipButton = showSkipButton;
    this.showCtaButton = showCtaButton;
    this.clickable = clickable;
    this.ctaText = ctaText;
    this.adLabelFormat = adLabelFormat;
    this.skipFormat = skipFormat;
    this.skipOffset = skipOffset;
    this.allowFullscreen = allowFullscreen;
    this.primaryClickAction = primaryClickAction;
  }

  public static OverlayConfig getDefault() {
    if (instance == null) {
      // By default every toggle is off, the skip offset is -1 and the click action is
      // click-through.
      instance = new OverlayConfig(false, false, false,
              false, "Learn more", "Ad: [m]:[s]", "Skip in [s]",
              -1L, false, PrimaryClickAction.PrimaryClickActionClickThrough);
    }

    return instance;
  }
}
