/*
 * A frame view that shows in-house ads handed to it by a delegate, cross-fading between the
 * current ad and an empty state. The delegate exists only when the hosting context is both a
 * lifecycle owner and a view-model store owner. The view registers itself as the delegate's
 * callback while attached to a window and unregisters on detach. createInHouseAd swaps in the ad's
 * view and makes the whole frame forward clicks to the ad. removeInHouseAd fades back to empty and
 * drops the click handler.
 */
package de.cyreno.android.common.iap.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import de.cyreno.android.common.in_house_ads.InHouseAd;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;

public class InHouseAdAdView extends FrameLayout implements InHouseAdDelegate.Callback {

    /**
     * Stays null when the context cannot own a lifecycle and view models, and then this view never
     * receives ad callbacks.
     */
    @Nullable
    private InHouseAdDelegate inHouseAdDelegate;

    /**
     * Fade-out of the old content and fade-in of the new content run at the same time, each
     * lasting 200 ms.
     */
    private Transition sceneTransition;
    /**
     * Scene rooted at this view whose enter action clears all children, used as the no-ad state.
     */
    private Scene emptyScene;

    public InHouseAdAdView(@NonNull final Context context) {
        super(context);
        init();
    }

    public InHouseAdAdView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InHouseAdAdView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InHouseAdAdView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        final Context context = getContext();
        if (context instanceof LifecycleOwner && context instanceof ViewModelStoreOwner) {
            // The context is passed both as the view-model store owner and as the lifecycle owner.
            inHouseAdDelegate = new InHouseAdDelegate((ViewModelStoreOwner) context, (LifecycleOwner) context, null);
        }
        sceneTransition = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new Fade(Fade.OUT).setDuration(200))
                .addTransition(new Fade(Fade.IN).setDuration(200))
        ;
        // Built once in init and reused for every removal.
        emptyScene = new Scene(this);
        emptyScene.setEnterAction(this::removeAllViews);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ads are delivered only while attached, which keeps the delegate from calling back into a
        // detached view.
        if (inHouseAdDelegate != null) {
            inHouseAdDelegate.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the callback on detach means a later re-attach registers again.
        if (inHouseAdDelegate != null) {
            inHouseAdDelegate.setCallback(null);
        }
    }

    @Override
    public void removeInHouseAd() {
        TransitionManager.go(emptyScene, sceneTransition);
        // Without clearing, a click on the empty frame would still open the previous ad.
        setOnClickListener(null);
    }

    @Override
    public void createInHouseAd(final InHouseAd ad) {

        // The cast relies on the context being a LifecycleOwner, which is the condition under
        // which init created the delegate.
        final View view = ad.viewFactory(this, (LifecycleOwner) getContext());

        // Entering a scene built from a view replaces the root's children with that view, animated
        // by the shared fade set.
        TransitionManager.go(new Scene(this, view), sceneTransition);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Gravity can only be set on frame layout parameters. Any other params type is applied
        // unchanged.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_VERTICAL;
        }
        // The params object is passed back in so the gravity change triggers a new layout.
        view.setLayoutParams(layoutParams);

        // The listener is on the frame, not on the ad view, so a tap anywhere in the frame opens
        // the ad.
        setOnClickListener(clickedView -> ad.onClick(clickedView.getContext()));

    }

}
