/*
 * Binds a SoccerCompetition and a gameday string onto a header row of five mapped views: logo,
 * competition name, gameday text and a gameday button. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings later copies and clears the bits under the lock, then updates
 * only the views whose inputs changed. Bit 0x1 marks the gameday, 0x2 the competition and 0x4 a
 * full refresh.
 */
package de.cyreno.android.common.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

/**
 * Implements {@link SoccerCompetitionHeaderBinding}.
 */
public class SoccerCompetitionHeaderBindingImpl extends SoccerCompetitionHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView logo;
    @NonNull
    private final TextView competitionView;
    @NonNull
    private final TextView gamedayView;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public SoccerCompetitionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SoccerCompetitionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 of the mapped views goes to the base constructor, and the next line uses it as
        // btnGameday; indices 0, 1, 2 and 4 are kept here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3]);
        this.btnGameday.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.competitionView = (TextView) bindings[2];
        this.competitionView.setTag(null);
        this.gamedayView = (TextView) bindings[4];
        this.gamedayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x4 falls inside every mask tested in
            // executeBindings, so every view is rewritten on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this layout does not declare return false; a value of the wrong type for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.gameday == variableId) {
            setGameday((String) variable);
        } else if (BR.competition == variableId) {
            setCompetition((SoccerCompetition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setGameday(@Nullable String Gameday) {
        this.mGameday = Gameday;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameday);
        super.requestRebind();
    }

    @Override
    public void setCompetition(@Nullable SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the bits are copied and cleared under the lock, a setter that runs during
            // this pass sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String gameday = mGameday;
        SoccerCompetition competition = mCompetition;

        boolean gamedayButtonVisible = false;
        boolean competitionInStandings = false;
        int visibilityLogoImage = 0;
        String competitionImageMediumPhoneGray = null;
        boolean propTextUtilsIsEmptyCompetitionGetImageMediumPhoneGray = false;
        int visibilityBtnGameday = 0;
        String competitionCompetitionName = null;

        // Button visibility depends on both inputs, so mask 0x7 reruns this on a gameday change, a
        // competition change or a full refresh; a null competition counts as not in standings.
        if ((dirtyFlags & 0x7L) != 0) {
            if (competition != null) {
                // read competition.getInStandings()
                competitionInStandings = competition.getInStandings();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (competitionInStandings) {
                    // Bits 0x8 through 0x100 exist only in this local copy to record which branch
                    // was taken; of them, only 0x40 (in standings) is read further down.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Name and logo depend only on the competition, so a gameday-only change (0x1) leaves
            // those views untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                if (competition != null) {
                    // read competition.getCompetitionName()
                    competitionCompetitionName = competition.getCompetitionName();
                    // read competition.getImageMediumPhoneGray()
                    competitionImageMediumPhoneGray = competition.getImageMediumPhoneGray();
                }

                // read TextUtils.isEmpty(competition.getImageMediumPhoneGray())
                propTextUtilsIsEmptyCompetitionGetImageMediumPhoneGray = TextUtils.isEmpty(competitionImageMediumPhoneGray);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (propTextUtilsIsEmptyCompetitionGetImageMediumPhoneGray) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read (TextUtils.isEmpty(competition.getImageMediumPhoneGray()) ? View.GONE : View.VISIBLE)
                visibilityLogoImage = (propTextUtilsIsEmptyCompetitionGetImageMediumPhoneGray) ? View.GONE : View.VISIBLE;
            }
        }

        // the gameday button is only shown for competitions in standings with a gameday
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a competition in standings with gameday "5" sets 0x40, making this true and
            // the button VISIBLE below. A competition not in standings sets 0x20, so this is
            // skipped and the button stays GONE. A null gameday also gives GONE.
            gamedayButtonVisible = gameday != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            gamedayButtonVisible = competitionInStandings && gamedayButtonVisible;
            if ((dirtyFlags & 0x7L) != 0) {
                if (gamedayButtonVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            visibilityBtnGameday = (gamedayButtonVisible) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.btnGameday.setVisibility(visibilityBtnGameday);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.logo.setVisibility(visibilityLogoImage);
            // loadImage runs even when the logo was just set to GONE; the URL and 2 are passed on
            // unchanged.
            CustomBindingAdapter.loadImage(this.logo, competitionImageMediumPhoneGray, 2);
            CustomBindingAdapter.setText(this.competitionView, competitionCompetitionName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 rewrites the gameday text only on a gameday change or a full refresh.
            CustomBindingAdapter.setText(this.gamedayView, gameday);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so a field change never needs a
        // rebind.
        return false;
    }

}
