/*
 * Stand-in for RingtonePicker (com.kevalpatel2106:ringtonepicker), which no registry here serves:
 * only the members the app calls.
 */
package com.kevalpatel.ringtonepicker;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Told of the ringtone the user picked. */
public interface RingtonePickerListener {

    void OnRingtoneSelected(@Nullable String ringtoneName, @Nullable Uri ringtoneUri);
}
