/*
 * Adapts a checked-change event into one call on a shared Listener, tagged with this instance's
 * source id, so one listener can serve many buttons.
 */
package de.cyreno.android.common.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }
    // OnCheckedChanged
    @Override
    public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
        // The id given at construction tells the listener which button fired.
        mListener._internalCallbackOnCheckedChanged(mSourceId , view, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton view, boolean isChecked);
    }
}
