/*
 * Builds a title and a subtitle for one gameday and writes both into a single SectionTitleView.
 * The title comes from the competition's per-gameday title map, keyed by the gameday number as a
 * string. When the map has no entry, the title falls back to a link string formatted with that
 * number. The subtitle is either one formatted date or a start-to-end range, depending on whether
 * start equals end. The setters store the value, set a dirty bit and request a rebind.
 * executeBindings then adds derived bits for the branches it chooses and computes only the strings
 * those bits need.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.soccer.competitions.CompetitionGamedayAdapter;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class SoccerGamedayHeaderBindingImpl extends SoccerGamedayHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final de.cyreno.android.common.soccer.views.SectionTitleView mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SoccerGamedayHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SoccerGamedayHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (de.cyreno.android.common.soccer.views.SectionTitleView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5 and 0x7, so a full refresh recomputes both the title
                // and the subtitle.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than gameday or competition. An object of the wrong type
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gameday == variableId) {
            setGameday((CompetitionGamedayAdapter.GameDay) variable);
        }
        else if (BR.competition == variableId) {
            setCompetition((SoccerCompetition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameday(@Nullable CompetitionGamedayAdapter.GameDay Gameday) {
        this.mGameday = Gameday;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameday);
        super.requestRebind();
    }
    public void setCompetition(@Nullable SoccerCompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.competition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so setter calls made during this
            // pass mark bits for the next one.
            mDirtyFlags = 0;
        }
        CompetitionGamedayAdapter.GameDay gameday = mGameday;
        SoccerCompetition competition = mCompetition;
        DateTime start = null;
        AbstractDateTime gamedayEnd = null;
        boolean startEqualsGamedayEnd = false;
        int gamedayNumber = 0;
        Map<String, String> competitionGamedayTitles = null;
        java.lang.String gamedayTitle = null;
        boolean gamedayTitleIsNull = false;
        java.lang.String gamedayLink = null;
        java.lang.String gamedayEndToStringGamedayDateRangeFormat = null;
        java.lang.String gamedayStartToStringGamedayDateRangeFormat = null;
        java.lang.String dateRange = null;
        java.lang.String dateSingle = null;
        java.lang.String subtitle = null;
        java.lang.String title = null;

        // Mask 0x7 covers any change, because the title depends on both objects. The date work
        // nested below depends only on the gameday, so it uses mask 0x5.
        if ((dirtyFlags & 0x7L) != 0) {

        if((dirtyFlags & 0x5L) != 0) {
                    if (gameday != null) {
                        // read gameday.start
                        start = gameday.getStart();
                        // read gameday.end
                        gamedayEnd = gameday.getEnd();
                    }

                    // With a null gameday, start stays null and startEqualsGamedayEnd stays false,
                    // which routes the subtitle to the range branch.
                    if (start != null) {
                        // read gameday.start.equals(gameday.end)
                        startEqualsGamedayEnd = start.equals(gamedayEnd);
                    }
            if((dirtyFlags & 0x5L) != 0) {
                if(startEqualsGamedayEnd) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    }

                    // The number is read whenever anything changed, even when only the competition
                    // changed, because the title lookup needs it. A null gameday leaves it at 0.
                    if (gameday != null) {
                        // read gameday.number
                        gamedayNumber = gameday.getNumber();
                    }
                    if (competition != null) {
                        // read competition.gamedayTitles
                        competitionGamedayTitles = competition.getGamedayTitles();
                    }

                    if (competitionGamedayTitles != null) {
                        // read competition.gamedayTitles.get(gamedayNumber)
                        gamedayTitle = competitionGamedayTitles.get(String.valueOf(gamedayNumber));
                    }

                    // read competition.gamedayTitles.get(gamedayNumber) == null
                    gamedayTitleIsNull = gamedayTitle == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(gamedayTitleIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

        }
        // Only the fallback branch formats the link string, with the gameday number as its
        // argument.
        if ((dirtyFlags & 0x40L) != 0) {
                // read @string/soccer_gameday_link
                gamedayLink = mboundView0.getResources().getString(R.string.soccer_gameday_link, gamedayNumber);
        }
        // The end date is formatted only for the range branch, using the pattern read from the
        // soccer_gameday_date_range_format resource.
        if ((dirtyFlags & 0x8L) != 0) {
                if (gamedayEnd != null) {
                        // read gameday.end.toString(@string/soccer_gameday_date_range_format)
                        gamedayEndToStringGamedayDateRangeFormat = gamedayEnd.toString(mboundView0.getResources().getString(R.string.soccer_gameday_date_range_format));
                }
        }
        // 0x18 means either date branch was chosen, and both branches need the formatted start
        // date.
        if ((dirtyFlags & 0x18L) != 0) {

                    if (start != null) {
                            // read gameday.start.toString(@string/soccer_gameday_date_range_format)
                            gamedayStartToStringGamedayDateRangeFormat = start.toString(mboundView0.getResources().getString(R.string.soccer_gameday_date_range_format));
                    }
                    // With a null gameday, both formatted dates stay null and are passed to the
                    // range string unchanged.
                    if ((dirtyFlags & 0x8L) != 0) {
                            // read @string/soccer_gameday_date_range
                            dateRange = mboundView0.getResources().getString(R.string.soccer_gameday_date_range, gamedayStartToStringGamedayDateRangeFormat, gamedayEndToStringGamedayDateRangeFormat);
                    }
                    if ((dirtyFlags & 0x10L) != 0) {
                            // read @string/soccer_gameday_date_single
                            dateSingle = mboundView0.getResources().getString(R.string.soccer_gameday_date_single, gamedayStartToStringGamedayDateRangeFormat);
                    }
        }
        // The subtitle is chosen and written only under mask 0x5. After only setCompetition the
        // flags are 0x2, so this step and the setSubtitle call are both skipped, and the view
        // keeps its previous subtitle.
        if ((dirtyFlags & 0x5L) != 0) {

            if (startEqualsGamedayEnd) {
                    subtitle = dateSingle;
            }
            else {
                    subtitle = dateRange;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if the map has no entry for gameday 3, the title becomes the link
            // string built for 3; if it has an entry, the title is that map value.
            if (gamedayTitleIsNull) {
                    title = gamedayLink;
            }
            else {
                    title = gamedayTitle;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setTitle(title);
        }
    }
}
