package de.cyreno.android.common.livetv.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.cyreno.android.common.databinding.FragmentLiveStreamSettingsSheetBinding;

import java.util.Collection;

import java8.util.function.Consumer;

/**
 * Bottom sheet offering one choice among items; setTitle and setData must be called before the
 * dialog is created, because they are only read in onCreateDialog.
 */
public class StreamSettingsSelectionDialog<T> extends BottomSheetDialogFragment {
    private FragmentLiveStreamSettingsSheetBinding binding;

    private StreamSettingsSelectionAdapter<T> adapter;

    @Nullable private Consumer<T> onValueChosenListener;

    private String title;
    private Collection<StreamSettingsSelectionAdapter.Item<T>> data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the list adapter
        adapter = new StreamSettingsSelectionAdapter<>();

        // A sheet that the system made again (e.g. on a rotation) has lost the title, items and
        // listener that only its opener sets: it closes, and the opener's button shows it anew.
        if (data == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter already exists here because onCreate runs before onCreateDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Configure and inflate the view
        binding = FragmentLiveStreamSettingsSheetBinding.inflate(LayoutInflater.from(requireActivity()));
        binding.setLifecycleOwner(this);
        binding.setTitle(title);

        binding.list.setLayoutManager(new LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        binding.setOnCloseClickListener(this::dismiss);

        // Choosing a value reports it and then closes the sheet, so each opening yields at most
        // one choice.
        adapter.setOnItemSelectedListener(item -> {
            Consumer<T> listener = this.onValueChosenListener;
            if (listener != null) {
                listener.accept(item.getValue());
            }

            dismiss();
        });
        // Passing a null collection here fails in addAll, so setData is a precondition (a sheet
        // made again without it closed in onCreate).
        adapter.setData(this, data);
        dialog.setContentView(binding.getRoot());

        // Looks up the sheet container by the Material library's id; skipping the collapsed state
        // with zero peek height makes the sheet open fully expanded and close in one step.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        return dialog;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setData(@NonNull Collection<StreamSettingsSelectionAdapter.Item<T>> data) {
        this.data = data;
    }

    public void setOnValueChosenListener(@Nullable Consumer<T> onValueChosenListener) {
        this.onValueChosenListener = onValueChosenListener;
    }
}
