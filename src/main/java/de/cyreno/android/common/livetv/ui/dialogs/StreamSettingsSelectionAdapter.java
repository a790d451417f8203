/*
 * Binds a list of labelled items, each with a live checked flag, to rows of a single-choice
 * settings list. A row click marks its item checked, unchecks every other item and then passes the
 * item to the optional selection listener. setData must run before any row binds, because each
 * binding takes the lifecycle owner stored there and needs it to follow the checked flag.
 */
package de.cyreno.android.common.livetv.ui.dialogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.LiveStreamSettingsSheetItemBinding;
import de.cyreno.android.common.helper.Booleans;
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public class StreamSettingsSelectionAdapter<T> extends BoundItemAdapter<LiveStreamSettingsSheetItemBinding> {

    /**
     * Stays null until setData runs, and each row binding then observes its item's checked flag
     * through it.
     */
    private LifecycleOwner lifecycleOwner;

    private final List<Item<T>> items = new ArrayList<>();
    @Nullable private Consumer<Item<T>> onItemSelectedListener;

    /**
     * Replaces the whole list, keeping duplicates and order as given, and rebinds every row,
     * because notifyDataSetChanged reports no finer change.
     */
    public void setData(@NonNull LifecycleOwner lifecycleOwner, @NonNull Collection<Item<T>> data) {
        this.lifecycleOwner = lifecycleOwner;
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.live_stream_settings_sheet_item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void onBindVariables(@NonNull LiveStreamSettingsSheetItemBinding binding, int position) {
        Item<T> item = items.get(position);
        binding.setLifecycleOwner(lifecycleOwner);
        binding.setLabel(item.label);
        binding.setChecked(item.checked);
        binding.setDescription(item.description);

        // The item is checked before the listener runs, but the checked flags are posted, so the
        // listener can still read the old isChecked value.
        binding.setOnClickListener(() -> {
            checkItem(item);

            Consumer<Item<T>> listener = this.onItemSelectedListener;
            if (listener != null) {
                listener.accept(item);
            }
        });
    }

    /**
     * postValue queues each update for the main thread rather than applying it at once. Items are
     * compared by reference, so an equal but separate item is still unchecked.
     */
    private void checkItem(Item<T> item) {
        // Set the current item as checked
        item.checked.postValue(true);

        // Set all other items as not checked
        StreamSupport.stream(items)
                .filter(otherItem -> otherItem != item)
                .forEach(otherItem -> otherItem.checked.postValue(false));
    }

    public void setOnItemSelectedListener(@Nullable Consumer<Item<T>> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }


    public static class Item<T> {
        @NonNull final String label;
        @NonNull final T value;

        @Nullable final String description;
        /**
         * Wrapped in live data so bound rows redraw when it changes; the constructor's setValue
         * requires the main thread, so items must be built there.
         */
        private final MutableLiveData<Boolean> checked;

        public Item(@NonNull String label, @NonNull T value, boolean checked, @Nullable String description) {
            this.label = label;
            this.value = value;
            this.description = description;
            this.checked = new MutableLiveData<>();
            this.checked.setValue(checked);
        }

        public boolean isChecked() {
            return Booleans.unbox(checked.getValue());
        }

        @NonNull
        public T getValue() {
            return value;
        }
    }
}
