/*
 * Keeps a three-choice radio group in step with a shared ObservableInt selection and two team
 * objects, checking the team A button, the neutral button or the team B button, and shows both
 * team names. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. The selection is compared as text against each team's id, so an id matches
 * only when it is the decimal form of the int. User changes reach the check-in listener through
 * one reused forwarding wrapper, never back into the selection.
 */
package de.cyreno.android.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.binding.CustomBindingAdapter;

// Data binding for the voting layout. The check-in listener gets attached to the radio group of the voting layout
public class SoccerCheckinSceneVotingBindingImpl extends SoccerCheckinSceneVotingBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Only the neutral button is found by its id, at slot 3 of the four-slot array that
		// mapBindings fills; the other slots come from the views' binding tags.
		sViewsWithIds.put(R.id.neutral, 3);
	}
	@NonNull
	private final RadioGroup radioGroup;
	/**
	 * Created on the first bind that sees a non-null listener and reused afterwards; only its
	 * target changes.
	 */
	private OnCheckedChangeListenerImpl mOnCheckinListenerCallback;

	public SoccerCheckinSceneVotingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the radio group at 0 and the three radio buttons at 1 to 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private SoccerCheckinSceneVotingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observable slot, which setSelectedTeamId uses at index 0.
		super(bindingComponent, root, 1
			, (RadioButton) bindings[3]
			, (RadioButton) bindings[1]
			, (RadioButton) bindings[2]
		);
		this.radioGroup = (RadioGroup) bindings[0];
		this.radioGroup.setTag(null);
		this.teamAName.setTag(null);
		this.teamBName.setTag(null);

		setRootTag(root);
		// Marks everything dirty so the first executeBindings fills every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 is the 'all' bit, and every mask tested in executeBindings includes it, so
				// it forces every view update; assignment replaces the initial all-ones value.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit is still set, including the initial all-ones value.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// An id this layout does not declare returns false, so the caller can tell the variable
		// was ignored.
		boolean variableSet = true;
		if (BR.teamB == variableId) {
			setTeamB((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
		}
		else if (BR.teamA == variableId) {
			setTeamA((de.cyreno.android.api.models.SoccerCompetitionTeam) variable);
		}
		else if (BR.selectedTeamId == variableId) {
			setSelectedTeamId((androidx.databinding.ObservableInt) variable);
		}
		else if (BR.onCheckinListener == variableId) {
			setOnCheckinListener((android.widget.RadioGroup.OnCheckedChangeListener) variable);
		}
		else if (BR.game == variableId) {
			setGame((de.cyreno.android.api.models.SoccerGame) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setTeamB(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamB) {
		this.mTeamB = TeamB;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.teamB);
		super.requestRebind();
	}
	@Override
	public void setTeamA(@Nullable de.cyreno.android.api.models.SoccerCompetitionTeam TeamA) {
		this.mTeamA = TeamA;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.teamA);
		super.requestRebind();
	}
	@Override
	public void setSelectedTeamId(@Nullable ObservableInt selectedTeamId) {
		// Moves the change subscription from the old ObservableInt to the new one at slot 0, so
		// later set calls on the new object reach onFieldChange.
		updateRegistration(0, selectedTeamId);
		this.mSelectedTeamId = selectedTeamId;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.selectedTeamId);
		super.requestRebind();
	}
	@Override
	public void setOnCheckinListener(@Nullable android.widget.RadioGroup.OnCheckedChangeListener onCheckinListener) {
		this.mOnCheckinListener = onCheckinListener;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.onCheckinListener);
		super.requestRebind();
	}
	@Override
	public void setGame(@Nullable de.cyreno.android.api.models.SoccerGame Game) {
		// Only stores the game: it sets no dirty bit, requests no rebind, and executeBindings
		// reads no game value.
		this.mGame = Game;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only observable slot, registered by setSelectedTeamId; any other slot is
		// ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeSelectedTeamId((androidx.databinding.ObservableInt) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSelectedTeamId(androidx.databinding.ObservableInt SelectedTeamId, int fieldId) {
		// ObservableInt.set notifies with BR._all, so that case marks the selection dirty;
		// returning true lets the base class schedule a rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing in one locked step means a setter running during the bind sets bits
		// for the next pass instead of losing them.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		de.cyreno.android.api.models.SoccerCompetitionTeam teamB = mTeamB;
		de.cyreno.android.api.models.SoccerCompetitionTeam teamA = mTeamA;
		androidx.databinding.ObservableInt selectedTeamId = mSelectedTeamId;
		int selectedTeamIdGet = 0;
		android.widget.RadioGroup.OnCheckedChangeListener onCheckinListener = mOnCheckinListener;
		java.lang.String teamBName = null;
		boolean teamIdTeamBEqualsSelectedTeamIdToStringInt1 = false;
		boolean teamIdTeamAEqualsSelectedTeamIdToStringInt0 = false;
		java.lang.String selectedTeamIdToString = null;
		java.lang.String teamAId = null;
		OnCheckedChangeListenerImpl onCheckinListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
		boolean neutralIsNeutral = false;
		java.lang.String teamAName = null;
		java.lang.String teamBId = null;
		int checkedButtonId = 0;

		// Team B's name changes only with teamB or a full rebind; a null team gives a null name.
		if ((dirtyFlags & 0x22L) != 0) {
					// read teamB.name
					teamBName = ((teamB) != null) ? teamB.getName() : null;
		}
		// A change to the selection, either team or a full rebind re-decides the checked button,
		// because all three feed that choice; a null selection counts as 0.
		if ((dirtyFlags & 0x27L) != 0) {
			if ((dirtyFlags & 0x24L) != 0) {
					// read teamA.name
					teamAName = ((teamA) != null) ? teamA.getName() : null;
			}
			// read teamA.id
			teamAId = (teamA) != null ? teamA.getId() : null;
			// read safeUnbox(selectedTeamId.get())
			selectedTeamIdGet = (selectedTeamId != null) ? selectedTeamId.get() : 0;
			// read String.valueOf(safeUnbox(selectedTeamId.get()))
			selectedTeamIdToString = String.valueOf(selectedTeamIdGet);
			// read teamA.id.equals(String.valueOf(safeUnbox(selectedTeamId.get())))
			teamIdTeamAEqualsSelectedTeamIdToStringInt0 = (teamAId != null) ? teamAId.equals(selectedTeamIdToString) : false;
			// Records the team A outcome in the local copy only, as bit 11 for a match or bit 10
			// otherwise; bit 10 passes the choice on to the neutral test.
			if ((dirtyFlags & 0x27L) != 0) {
				if (teamIdTeamAEqualsSelectedTeamIdToStringInt0) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
		}
		// Listener bit or full rebind; a null listener leaves the wrapper reference null, which
		// removes the group's listener further down.
		if ((dirtyFlags & 0x28L) != 0) {

				if (onCheckinListener != null) {
					// read ((android.widget.RadioGroup.OnCheckedChangeListener) onCheckinListener)::onCheckedChanged
					onCheckinListenerAndroidWidgetRadioGroupOnCheckedChangeListener = ((mOnCheckinListenerCallback == null) ? (mOnCheckinListenerCallback = new OnCheckedChangeListenerImpl()) : mOnCheckinListenerCallback).setValue(onCheckinListener);
				}
		}
		// Reached only when team A did not match; a selection of 0 means the neutral choice.
		if ((dirtyFlags & 0x400L) != 0) {

					// read safeUnbox(selectedTeamId.get())
					if (selectedTeamId != null) {
						selectedTeamIdGet = selectedTeamId.get();
					}
					// read (safeUnbox(selectedTeamId.get()) == 0)
					neutralIsNeutral = (selectedTeamIdGet == 0);
			if ((dirtyFlags & 0x400L) != 0) {
				if (neutralIsNeutral) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
		}
		// Reached only when team A did not match and the selection is not 0. Example: selection 7,
		// team A id "3", team B id "7": "3" fails, 7 is not 0, "7".equals("7") holds, so the team
		// B button is picked.
		if ((dirtyFlags & 0x100L) != 0) {
			// read String.valueOf(safeUnbox(selectedTeamId.get()))
			selectedTeamIdToString = String.valueOf(selectedTeamIdGet);
			// read teamB.id
			teamBId = (teamB) != null ? teamB.getId() : null;
			// read teamB.id.equals(String.valueOf(safeUnbox(selectedTeamId.get())))
			teamIdTeamBEqualsSelectedTeamIdToStringInt1 = (teamBId != null) ? teamBId.equals(selectedTeamIdToString) : false;
			if ((dirtyFlags & 0x100L) != 0) {
				if (teamIdTeamBEqualsSelectedTeamIdToStringInt1) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}

					// read teamB.id.equals(String.valueOf(safeUnbox(selectedTeamId.get()))) ? @id/teamBName : 0
					checkedButtonId = ((teamIdTeamBEqualsSelectedTeamIdToStringInt1) ? (R.id.teamBName) : (0));
		}
		// the team A match wins over the neutral choice, which wins over the team B match
		if ((dirtyFlags & 0x400L) != 0) {
			if (neutralIsNeutral) {
				checkedButtonId = R.id.neutral;
			}
		}
		else {
			// Without bit 10 either team A matched or the choice was not re-decided, and any
			// earlier value is dropped here.
			checkedButtonId = 0;
		}
		// Example: team A id "0" with a selection of 0 checks the team A button, not the neutral
		// one, because this block runs after the neutral test.
		if ((dirtyFlags & 0x27L) != 0) {
			if (teamIdTeamAEqualsSelectedTeamIdToStringInt0) {
				checkedButtonId = R.id.teamAName;
			}
		}
		else {
			checkedButtonId = 0;
		}
		if ((dirtyFlags & 0x27L) != 0) {
			// Called only when the choice was re-decided; with no team match and a non-zero
			// selection the id passed is 0.
			RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, checkedButtonId);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			// The null inverse listener means a user's choice is not written back into
			// selectedTeamId; only the check-in listener hears it.
			RadioGroupBindingAdapter.setListeners(this.radioGroup, onCheckinListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
		}
		// Name updates are gated on their own bits, so a selection change does not rewrite the
		// texts.
		if ((dirtyFlags & 0x24L) != 0) {
			CustomBindingAdapter.setText(this.teamAName, teamAName);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			CustomBindingAdapter.setText(this.teamBName, teamBName);
		}
	}
	// Listener Stub Implementations
	public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
		private android.widget.RadioGroup.OnCheckedChangeListener value;
		/**
		 * Retargets the wrapper; a null value returns null, so the caller installs no listener
		 * rather than a wrapper with nothing to forward to.
		 */
		public OnCheckedChangeListenerImpl setValue(android.widget.RadioGroup.OnCheckedChangeListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) { 
			// Forwards to whatever value setValue received last.
			this.value.onCheckedChanged(arg0, arg1); 
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): selectedTeamId
		flag 1 (0x2L): teamB
		flag 2 (0x4L): teamA
		flag 3 (0x8L): onCheckinListener
		flag 4 (0x10L): game
		flag 5 (0x20L): all
		flag 6 (0x40L): teamB id does not match the selection
		flag 7 (0x80L): teamB id matches the selection
		flag 8 (0x100L): selection is not neutral
		flag 9 (0x200L): selection is neutral
		flag 10 (0x400L): teamA id does not match the selection
		flag 11 (0x800L): teamA id matches the selection
	flag mapping end*/
}
