/*
 * Gives a ViewHolder an item view that is an empty FrameLayout built in code. The FrameLayout
 * fills the parent's width and wraps its content's height, and can have horizontal padding.
 * Subclasses put their content into getWrapper().
 */
package de.cyreno.android.common.ui.recycler_view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import de.cyreno.android.common.R;

public abstract class FrameWrapperViewHolder extends BaseViewHolder {

    /**
     * Static because it must run inside the super(...) argument, before the instance exists.
     */
    private static FrameLayout createWrapperLayout(ViewGroup viewGroup, boolean usePadding) {
        Context context = viewGroup.getContext();
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (usePadding) {
            // Only left and right get the dimension's pixel size; top and bottom stay 0.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            wrapper.setPadding(padding, 0, padding, 0);
        }
        return wrapper;
    }

    public FrameWrapperViewHolder(@NonNull ViewGroup parent, boolean usePadding) {
        super(createWrapperLayout(parent, usePadding));
    }

    public FrameLayout getWrapper() {
        // The cast holds because the constructor always passes in the FrameLayout built above.
        return (FrameLayout) itemView;
    }

}
