/*
 * Hosts one content fragment per navigation item id in a single container, switching between them
 * by hiding and showing so each fragment keeps its state. registerLifecycleCallbacks creates the
 * navigation components, initViews sets them up and selects an item, and every later selection
 * goes through onNavigationItemSelected, which swaps fragments and tells each component. Ids for
 * which no fragment exists or can be created are passed to app navigation instead. Fragments are
 * tagged by activity class and item id, so an existing one is found again rather than recreated.
 * registerLifecycleCallbacks must run before initViews and onBackPressed, which iterate the list
 * it fills.
 */
package de.cyreno.android.common.ui.activities;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.app.NavigationTarget;

import java.util.Iterator;
import java.util.List;

public abstract class NavigationFragmentActivity extends BaseActivity implements NavigationComponent.Callback {

    private List<? extends NavigationComponent> navigationComponents;

    protected Toolbar toolbar;

    /**
     * -1 means nothing is selected yet; initViews then picks the main item.
     */
    protected long activeItemId = -1;
    private Fragment currentFragment;

    /**
     * toolbar must already be assigned by the subclass before this runs.
     */
    protected void initViews() {
        setSupportActionBar(toolbar);

        for (NavigationComponent comp : navigationComponents) {
            comp.onInitViews(this, this);
        }

        // On first setup the main item is marked in every component with silently set to true and
        // recorded as active, without going through onNavigationItemSelected.
        if (activeItemId == -1) {
            final long mainNavigationItemId = getMainNavigationItemId();
            for (NavigationComponent comp : navigationComponents) {
                comp.selectItem(mainNavigationItemId, true);
            }
            activeItemId = mainNavigationItemId;
        } else if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag(activeItemId));
        }
    }

    @Override
    protected void registerLifecycleCallbacks() {
        // Components are created and registered before the superclass registers its own callbacks.
        navigationComponents = createNavigationComponents();
        for (NavigationComponent comp : navigationComponents) {
            addLifecycleCallback(comp);
        }

        super.registerLifecycleCallbacks();
    }

    protected abstract long getMainNavigationItemId();

    protected abstract List<? extends NavigationComponent> createNavigationComponents();

    @Nullable
    protected abstract Fragment createContentFragment(final long itemId);

    @Override
    public boolean onNavigationItemSelected(final long itemId) {
        // Selecting the active item again counts as handled and leaves the fragments untouched.
        if (itemId == activeItemId) {
            return true;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final String tag = getFragmentTag(itemId);
        // An existing fragment under this item's tag is reused, keeping its state across switches.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createContentFragment(itemId);
        }

        if (fragment != null) {
            // Order: swap fragments, tell components about the new fragment, then record the new
            // active id and mark it in each component with silently set to false.
            replaceContentFragment(fragment, getFragmentTag(itemId));

            for (NavigationComponent comp : navigationComponents) {
                comp.onFragmentReplace(fragment);
            }

            activeItemId = itemId;
            for (NavigationComponent comp : navigationComponents) {
                comp.selectItem(activeItemId, false);
            }
            return true;
        } else {
            // No fragment for this id, so app navigation is asked for a target; without one the
            // selection is reported as not handled.
            NavigationTarget target = appNavigation.createMenuNavigationTarget(this, itemId);
            if (target == null) {
                return false;
            } else {
                appNavigation.navigate(this, target);
                return true;
            }
        }
    }

    protected void replaceContentFragment(final Fragment newFragment,
                                          final String fragmentTag) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // The previous fragment is hidden rather than removed, so switching back finds it again by
        // tag.
        if (currentFragment != null) {
            hideFragment(transaction, currentFragment);
        }
        addOrShowFragment(transaction, newFragment, fragmentTag);

        currentFragment = newFragment;
        // commitAllowingStateLoss avoids the exception a plain commit throws after state has been
        // saved, at the cost that such a change may not be kept.
        transaction.commitAllowingStateLoss();

        onFragmentUpdated(currentFragment);
    }

    protected void addOrShowFragment(final FragmentTransaction transaction,
                                     final Fragment fragment,
                                     final String fragmentTag) {

        // The fragment is added only when nothing holds its tag yet, and it is shown either way.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            transaction.add(R.id.fragmentContainer, fragment, fragmentTag);
        }

        transaction.show(fragment);
    }


    protected void hideFragment(final FragmentTransaction transaction,
                                final Fragment fragment) {
        transaction.hide(fragment);
    }


    protected void onFragmentUpdated(final Fragment fragment) {
        // The title changes only when the fragment implements ToolbarTitleSetter; otherwise the
        // previous title stays.
        if (fragment instanceof ToolbarTitleSetter) {
            setTitle(((ToolbarTitleSetter) fragment).getToolbarTitle(this));
        }
    }

    private String getFragmentTag(final long itemId) {
        // Uses the runtime class, so for item 3 the tag is the subclass name followed by
        // ":fragment:3", and each activity subclass has its own tags.
        return getClass().getName() + ":fragment:" + itemId;
    }

    @Override
    public void onBackPressed() {
        boolean backEventHandled = false;
        // Components are asked in list order, and the loop stops at the first one that returns
        // true.
        for (Iterator<? extends NavigationComponent> it = navigationComponents.iterator(); !backEventHandled && it.hasNext(); ) {
            backEventHandled = it.next().onBackPressed();
        }

        if (!backEventHandled) {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Titles go to the toolbar field, which must be assigned before any title is set.
        this.toolbar.setTitle(title);
    }

}
