/*
 * Drives one shared floating action button for the fragments that ask for it, animating it with a
 * spring between scale 0 and 1. On each fragment replacement, a FABSetter fragment is passed to
 * setNextFAB, and any other fragment causes the button to hide. A four-state machine decides
 * whether the button can stay, must shrink first and then reappear with the new icon, or can
 * simply grow. The spring listener advances the state. When a hide finishes before the current
 * setter was ever shown, the listener calls setNextFAB again to bring the button back.
 */
package de.cyreno.android.common.ui.navigation;

import android.app.Activity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.activities.NavigationComponent;
import de.cyreno.android.common.ui.rebound.SpringSystemProvider;

import org.androidannotations.annotations.EBean;
import org.androidannotations.api.UiThreadExecutor;

@EBean
public class FABNavigation extends DefaultNavigationComponent {

    private FloatingActionButton fab;

    /**
     * Fragment that currently owns the button; null when the shown fragment provides none.
     */
    private FABSetter currentFABSetter;

    /**
     * Action id of the setter the button was last shown for. A new setter with the same id keeps
     * the button without hiding it.
     */
    private int currentFABActionId;

    private Spring animation;

    /**
     * False until the button has fully appeared for the current setter. A hide that ends while
     * this is false triggers a new show.
     */
    private boolean visibleOnceForCurrentSetter;

    private AnimationState animationState;

    @Override
    public void selectItem(long id, boolean animate) {
        // nothing here
    }

    @Override
    public void onInitViews(AppCompatActivity activity, NavigationComponent.Callback callback) {
        this.fab = activity.findViewById(R.id.fab);
        if (this.fab == null) {
            throw new RuntimeException("There has to be a FloatingActionButton with the id <fab> inside the layout!");
        }

        animation = SpringSystemProvider.getSpringSystem().createSpring();
        animation.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringUpdate(Spring spring) {
                // Spring values run from 0, hidden, to 1, full size, and are applied as the
                // button's scale.
                float value = (float) spring.getCurrentValue();
                fab.setScaleX(value);
                fab.setScaleY(value);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                // At rest at 0, the button is removed from layout. If a setter that was never
                // shown is waiting, setNextFAB runs again from HIDDEN to show it with its own
                // icon.
                if (spring.getEndValue() == 0) { // the fab is now invisible
                    fab.setVisibility(View.GONE);
                    animationState = AnimationState.HIDDEN;

                    if (currentFABSetter != null && !visibleOnceForCurrentSetter) {
                        setNextFAB(currentFABSetter); // try to show again
                    }

                } else {
                    animationState = AnimationState.VISIBLE;
                    visibleOnceForCurrentSetter = true;
                }
            }

            @Override
            public void onSpringActivate(Spring spring) {
                // Made visible as soon as growing starts, so the scale animation can be seen.
                if (spring.getEndValue() == 1) { // now show the fab
                    fab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
                // When the end state is 0, we don't want to overshoot (like over 0.0). The UI would look buggy and 0.0 is not the endState
                spring.setOvershootClampingEnabled(spring.getEndValue() == 0);

                animationState = spring.getEndValue() == 0 ? AnimationState.HIDING : AnimationState.SHOWING;
            }
        });

        // Starts at scale 0 without animating, which matches the HIDDEN state.
        animationState = AnimationState.HIDDEN;
        animation.setCurrentValue(0, true);
    }

    @Override
    public void onFragmentReplace(Fragment fragment) {
        // Fragments without a FABSetter get a hidden button with no click listener.
        if (fragment instanceof FABSetter) {
            setNextFAB((FABSetter) fragment);
        } else {
            hideFAB();
            fab.setOnClickListener(null);
            currentFABSetter = null;
        }
    }

    private void setNextFAB(FABSetter setter) {
        // Cancels delayed UI-thread tasks registered under this id before the owner changes.
        UiThreadExecutor.cancelAll("FABNavigation.DelayedHideTask");
        currentFABSetter = setter;
        // Reset so that a hide completing from now on can show the button again for this setter.
        visibleOnceForCurrentSetter = false;

        if (currentFABSetter != null) {
            currentFABSetter.onFABShowing(this);
        }

        // Example: the button is VISIBLE for action 3 and a setter with action 5 arrives. The flag
        // stays false, control falls into SHOWING and the button hides. At rest, the listener
        // calls setNextFAB again, now in HIDDEN, which sets the new icon and shows it. A setter
        // with action 3 instead sets the flag true and stays up.
        switch (animationState) {
            case HIDDEN:
                setFabIcon();
                showFab();
                break;

            // This falls through on purpose. A hide of the same action is reversed, while a
            // different action leaves the visible flag unset and keeps hiding, so the new icon is
            // applied once the FAB is hidden.
            case HIDING:
                if (currentFABSetter.getFABActionId() == currentFABActionId) {
                    // same action: show again
                    showFab();
                    break;
                }

            case VISIBLE:
                visibleOnceForCurrentSetter = currentFABSetter.getFABActionId() == currentFABActionId; // we have been visible for that setter

            case SHOWING:
                if (currentFABSetter.getFABActionId() != currentFABActionId) {
                    hideFAB();
                } else {
                    showFab();
                }
                break;
        }
    }

    private void setFabListener() {
        if (currentFABSetter != null) {
            this.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The setter is read at click time, so if the owner has been cleared the click
                    // does nothing.
                    if (currentFABSetter != null) {
                        currentFABSetter.onFABClicked();
                    }
                }
            });
        }
    }

    private void setFabIcon() {
        if (currentFABSetter != null) {
            fab.setImageResource(currentFABSetter.getFABImageResource());
        }
    }

    /**
     * Needs a non-null currentFABSetter. It records that setter's action id so later setters can
     * be compared against it.
     */
    public void showFab() {
        setFabListener();
        currentFABActionId = currentFABSetter.getFABActionId();
        animation.setEndValue(1.0f);
    }

    public void hideFAB() {
        // The click listener is cleared first, so taps during shrinking do nothing.
        fab.setOnClickListener(null);
        animation.setEndValue(0.0f);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Releases the spring, after which this component cannot animate.
        animation.destroy();
        animation = null;
    }

    /**
     * HIDING and SHOWING cover a running animation towards 0 or 1; HIDDEN and VISIBLE are the rest
     * states.
     */
    private enum AnimationState {
        HIDDEN, HIDING, SHOWING, VISIBLE
    }

    // -------- interface for Fragments to provide the control here --------

    public interface FABSetter {

        /**
         * Called each time the fragment becomes the setter, before the state switch decides on any
         * animation.
         */
        void onFABShowing(FABNavigation fabManager);

        @DrawableRes
        int getFABImageResource();

        int getFABActionId();

        void onFABClicked();
    }
}
