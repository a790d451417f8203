/*
 * Adapts a long click into a call on a shared Listener, tagged with its source id.
 */
package de.cyreno.android.common.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }
    // OnLongClick
    @Override
    public boolean onLongClick(android.view.View view) {
        // The listener's result is returned unchanged, so it decides whether the long click counts
        // as consumed.
        return mListener._internalCallbackOnLongClick(mSourceId , view);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View view);
    }
}
