/*
 * Final subclass of the audio state with a static slot for a shared instance.
 */
package com.zalnenor.android.min;

public final class AudioState extends AudioStateBase {

  public static AudioState instance;
}
