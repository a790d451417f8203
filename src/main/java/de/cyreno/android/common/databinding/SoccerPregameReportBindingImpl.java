/*
 * Binds a soccer game and a kickoff formatter to a pregame report layout: the kickoff date text, a
 * referee row, a stadium row and a visitors line that shows either attendance or capacity. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object's lock, reads the game once, works out texts and
 * visibilities, and writes only the views whose inputs changed. Bit 0x1 is the formatter, 0x2 the
 * game and 0x4 a full invalidation. Higher bits are set only inside one executeBindings pass, to
 * record which branch each derived value took.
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
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

import java8.util.function.Function;

public class SoccerPregameReportBindingImpl extends SoccerPregameReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; title_kickoff is registered by id at index 11 because
        // executeBindings never writes to it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_kickoff, 11);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Image at index 10; its visibility follows the referee row.
     */
    @NonNull
    private final ImageView mBindingImpl1;
    /**
     * Image at index 9; its visibility follows the stadium name.
     */
    @NonNull
    private final ImageView mBindingImpl2;

    // State
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 12-slot array (indices 0 to 11) from the inflated root, and the private
     * constructor casts each slot to its view type, so the index order must match the layout.
     */
    public SoccerPregameReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SoccerPregameReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.dateKickoff.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBindingImpl1 = (ImageView) bindings[10];
        this.mBindingImpl1.setTag(null);
        this.mBindingImpl2 = (ImageView) bindings[9];
        this.mBindingImpl2.setTag(null);
        this.nameReferee.setTag(null);
        this.nameStadium.setTag(null);
        this.separator1.setTag(null);
        this.separator2.setTag(null);
        this.titleReferee.setTag(null);
        this.titleStadium.setTag(null);
        this.visitorsStadium.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the initial -1; 0x4 alone is
                // enough because every mask tested in executeBindings (0x7, 0x6) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type fails with a ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.kickoffFormatter == variableId) {
            setKickoffFormatter((Function<SoccerGame, String>) variable);
        }
        else if (BR.game == variableId) {
            setGame((SoccerGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKickoffFormatter(@Nullable Function<SoccerGame, String> KickoffFormatter) {
        this.mKickoffFormatter = KickoffFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first and the rebind is only scheduled, so several setter calls
        // in a row can be handled by one executeBindings pass.
        notifyPropertyChanged(BR.kickoffFormatter);
        super.requestRebind();
    }
    public void setGame(@Nullable SoccerGame Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 local fields), so nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function<SoccerGame, String> kickoffFormatter = mKickoffFormatter;
        SoccerGame game = mGame;
        String kickoffFormatterGame = null;
        String gameReferee = null;
        int gameVenueAttendanceInt = 0;
        String gameVenueName = null;
        boolean gameVenueAttendance0 = false;
        boolean venueNameEmpty = false;
        int refereeVisibility = 0;
        int venueNameVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null game, referee and venue name stay null and attendance stays 0,
                    // so the referee row, the stadium row and the visitors line all end up GONE.
                    if (game != null) {
                        // read game.getReferee()
                        gameReferee = game.getReferee();
                        // read game.getVenueAttendance()
                        gameVenueAttendanceInt = game.getVenueAttendance();
                        // read game.getVenueName()
                        gameVenueName = game.getVenueName();
                    }

                    // read TextUtils.isEmpty(game.getReferee())
                    boolean refereeEmpty = TextUtils.isEmpty(gameReferee);
                    // read game.venueAttendance > 0
                    gameVenueAttendance0 = (gameVenueAttendanceInt) > (0);
                    // read TextUtils.isEmpty(game.venueName)
                    venueNameEmpty = TextUtils.isEmpty(gameVenueName);
                if((dirtyFlags & 0x6L) != 0) {
                    if(refereeEmpty) {
                            // Bits 0x200 to 0x4000 exist only in this local copy; they record
                            // which branch was taken so that later blocks test one bit instead of
                            // recomputing the condition.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameVenueAttendance0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(venueNameEmpty) {
                            // An empty venue name sets 0x40, which later enables the capacity read
                            // that decides whether the visitors line is hidden.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read TextUtils.isEmpty(game.referee) ? View.GONE : View.VISIBLE
                refereeVisibility = ((refereeEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(game.venueName) ? View.GONE : View.VISIBLE
                venueNameVisibility = ((venueNameEmpty) ? (View.GONE) : (View.VISIBLE));
            }
                    // The formatter is applied whenever any of the formatter, game or invalidation
                    // bits is set, and it is given the game even when that is null; a null
                    // formatter leaves the kickoff text null.
                    if (kickoffFormatter != null) {
                        // read kickoffFormatter.apply(game)
                        kickoffFormatterGame = kickoffFormatter.apply(game);
                    }
        }

        String stadiumText = null;
        // 0x1000 means attendance > 0; for example, attendance 25000 formats
        // soccer_stadium_attendance with 25000.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read @string/soccer_stadium_attendance
                stadiumText = visitorsStadium.getResources().getString(R.string.soccer_stadium_attendance, gameVenueAttendanceInt);
        }

        int gameVenueCapacityInt = 0;
        boolean venueCapacityMissing = false;
        String capacityText = null;
        // Capacity is read when attendance is not positive (0x800) or the venue name is empty
        // (0x40); venueCapacityMissing here is true only for an empty name with capacity <= 0.
        if ((dirtyFlags & 0x840L) != 0) {
                if (game != null) {
                    // read game.venueCapacity
                    gameVenueCapacityInt = game.getVenueCapacity();
                }
                // read game.venueCapacity <= 0
                venueCapacityMissing = (dirtyFlags & 0x40L) != 0 && (gameVenueCapacityInt) <= (0);
                if ((dirtyFlags & 0x800L) != 0) {
                    // read @string/soccer_stadium_capacity
                    capacityText = visitorsStadium.getResources().getString(R.string.soccer_stadium_capacity, gameVenueCapacityInt);
                }
        }

        // venue name and capacity both unknown
        boolean venueUnknown = false;
        if ((dirtyFlags & 0x6L) != 0) {
                venueUnknown = venueNameEmpty && venueCapacityMissing;
                // read game.venueAttendance > 0 ? attendance : capacity
                if (!gameVenueAttendance0) {
                    // For example, attendance 0 with capacity 30000 switches the text to
                    // soccer_stadium_capacity formatted with 30000, while a positive attendance
                    // keeps the attendance text.
                    stadiumText = capacityText;
                }
                if(venueUnknown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        else {
                // Only the formatter changed, and visitorsStadium is written only under 0x6, so
                // this value goes unused.
                stadiumText = null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                venueCapacityMissing = ((game != null) ? game.getVenueCapacity() : gameVenueCapacityInt) <= (0);
        }

        int stadiumDetailsVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                // The visitors line is hidden only when the venue is unknown, meaning an empty
                // name and capacity <= 0. An empty name with capacity 0 and attendance 500 still
                // hides it, while a non-empty name with capacity 0 shows the capacity text
                // formatted with 0.
                if (!venueUnknown) {
                    venueCapacityMissing = false;
                }
                if(venueCapacityMissing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                stadiumDetailsVisibility = ((venueCapacityMissing) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The kickoff text is rewritten on any dirty bit, including changes to the formatter
            // alone.
            CustomBindingAdapter.setText(this.dateKickoff, kickoffFormatterGame);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image at index 10, nameReferee, titleReferee and separator2 share
            // refereeVisibility; the image at index 9, nameStadium, titleStadium and separator1
            // share venueNameVisibility.
            this.mBindingImpl1.setVisibility(refereeVisibility);
            this.mBindingImpl2.setVisibility(venueNameVisibility);
            CustomBindingAdapter.setTextAndVisibility(this.nameReferee, gameReferee, refereeVisibility);
            CustomBindingAdapter.setTextAndVisibility(this.nameStadium, gameVenueName, venueNameVisibility);
            this.separator1.setVisibility((venueNameVisibility));
            this.separator2.setVisibility((refereeVisibility));
            this.titleReferee.setVisibility(refereeVisibility);
            this.titleStadium.setVisibility(venueNameVisibility);
            CustomBindingAdapter.setTextAndVisibility(this.visitorsStadium, stadiumText, stadiumDetailsVisibility);
        }
    }
}
