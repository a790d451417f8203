/*
 * Holds an observable audio status that starts UNINITIALIZED and is set either directly or from a
 * loaded ad's tag config. updateFromTag is synchronized, so reading the current value and writing
 * the new one happen as one step.
 */
package com.zalnenor.android.min;

public class AudioStateBase extends ObservableValue<AudioStateBase.AudioStatus> {

  public enum AudioStatus {
    UNINITIALIZED,
    AUDIBLE,
    MUTED;

    public final boolean isAudible() {
      return this == AUDIBLE;
    }
  }

  public AudioStateBase() {
    super(AudioStatus.UNINITIALIZED);
  }

  public final synchronized void updateFromTag(LoadedAd request) {
    AudioMode audioMode = request.getTagResponse().getTag().getConfig().getAudioMode();
    // Example: if the status is already MUTED, RetainAudible keeps it MUTED but Audible switches
    // it to AUDIBLE. Any other audio mode changes nothing.
    boolean stateAlreadySet = value.get() != AudioStatus.UNINITIALIZED;

    // the retain modes only apply while no audio state has been set yet
    if (audioMode == AudioMode.AudioModeAudible || (audioMode == AudioMode.AudioModeRetainAudible && !stateAlreadySet)) {
      super.setValue(AudioStatus.AUDIBLE);
    } else if (audioMode == AudioMode.AudioModeMuted || (audioMode == AudioMode.AudioModeRetainMuted && !stateAlreadySet)) {
      super.setValue(AudioStatus.MUTED);
    }
  }

  @Override
  public final void setValue(AudioStatus status) {
    super.setValue(status);
  }

  /**
   * Both setValue and setStatus write straight through to the observable.
   */
  public final void setStatus(AudioStatus status) {
    super.setValue(status);
  }
}
