/*
 * Bottom sheet behaviour that can switch off user dragging and fades an optional scrim view as the
 * sheet slides. Each touch and nested-scroll hook passes through to the material behaviour only
 * while dragging is enabled. The constructors register one internal callback with the superclass,
 * and setBottomSheetCallback is overridden only to store the client's callback. The internal
 * callback updates the scrim's alpha first, then forwards state changes and slide offsets to that
 * stored callback.
 */
package de.cyreno.android.common.ui.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ModalBottomSheetBehaviour<T extends View> extends BottomSheetBehavior<T> {

    private BottomSheetCallback callback;

    /**
     * Gates only the touch and nested-scroll hooks overridden below.
     */
    private boolean draggingEnabled = true;

    private View contentScrim;

    public ModalBottomSheetBehaviour() {
        super();

        this.init();
    }

    public ModalBottomSheetBehaviour(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.init();
    }

    /**
     * The cast is checked at runtime, so a view whose behaviour is a plain BottomSheetBehavior
     * causes a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ModalBottomSheetBehaviour<V> from(final V view) {
        return (ModalBottomSheetBehaviour<V>) BottomSheetBehavior.from(view);
    }

    private void init() {
        // Goes through super because the overridden setter only stores the callback and would
        // never register this one.
        super.setBottomSheetCallback(new InternalCallback());
    }

    @Override
    public void setBottomSheetCallback(@Nullable BottomSheetCallback callback) {
        // Replaces any earlier client callback; it is reached only through InternalCallback.
        this.callback = callback;
    }

    public void setContentScrim(@Nullable View contentScrim) {
        this.contentScrim = contentScrim;
    }

    public boolean isDraggingEnabled() {
        return this.draggingEnabled;
    }

    public void setDraggingEnabled(final boolean draggingEnabled) {
        this.draggingEnabled = draggingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, T child, MotionEvent event) {
        // The short-circuit skips super entirely when dragging is off, so the behaviour never
        // begins tracking the gesture.
        return this.isDraggingEnabled() && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, T child, MotionEvent event) {
        return this.isDraggingEnabled() && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, T child, View directTargetChild, View target, int nestedScrollAxes) {
        return this.isDraggingEnabled() && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dx, int dy, int[] consumed) {
        // When disabled, the consumed array is left untouched, so the scrolling child keeps the
        // whole scroll.
        if (this.isDraggingEnabled()) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, T child, View target) {
        if (this.isDraggingEnabled()) {
            super.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, T child, View target, float velocityX, float velocityY) {
        return this.isDraggingEnabled() && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    private class InternalCallback extends BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (ModalBottomSheetBehaviour.this.callback != null) {
                ModalBottomSheetBehaviour.this.callback.onStateChanged(bottomSheet, newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (ModalBottomSheetBehaviour.this.contentScrim != null) {
                // With a peek height the offset spans [-1, 1], so it is mapped onto [0, 1]
                float fractionAlpha;
                // Example with a peek height: offset -1 gives alpha 0, 0 gives 0.5 and 1 gives 1;
                // with no peek height the offset is used directly.
                if (ModalBottomSheetBehaviour.this.getPeekHeight() == 0) {
                    fractionAlpha = slideOffset;
                } else {
                    fractionAlpha = (slideOffset + 1.0f) / 2.0f;
                }

                // Clamping keeps alpha within [0, 1] for offsets outside the expected range, such
                // as negative offsets when there is no peek height.
                ModalBottomSheetBehaviour.this.contentScrim.setAlpha(Math.max(0.f, Math.min(fractionAlpha, 1.0f)));
            }

            // The client callback receives the raw offset, after the scrim has been updated.
            if (ModalBottomSheetBehaviour.this.callback != null) {
                ModalBottomSheetBehaviour.this.callback.onSlide(bottomSheet, slideOffset);
            }
        }

    }

}
