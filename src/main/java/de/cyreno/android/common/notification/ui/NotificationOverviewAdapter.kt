package de.cyreno.android.common.notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for displaying notification presenters, based on their layout ID.
 *
 * This is the adapter for the RecyclerView, which can display a list of [NotifiablePresenter] instances.
 * Each element in the adapter will be represented by a [ViewHolder] instance, displayed with it's appropriate layout.
 * The layout is determined by the presenter's [NotifiablePresenter.layoutId] property.
 */
class NotificationOverviewAdapter : ListAdapter<NotifiablePresenter, NotificationOverviewAdapter.ViewHolder<out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<NotifiablePresenter>() {
        /**
         * Items are matched by the presenter id, so a presenter rebuilt for the same notifiable
         * keeps its row and is not animated as a remove plus insert.
         */
        override fun areItemsTheSame(oldItem: NotifiablePresenter, newItem: NotifiablePresenter): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are always reported equal, so a row whose id is unchanged is never rebound when
         * a new list is submitted; changed team or game data for an existing id will not show.
         */
        override fun areContentsTheSame(oldItem: NotifiablePresenter, newItem: NotifiablePresenter): Boolean {
            return true
        }
    }
) {
    // The layout resource id doubles as the view type, so presenters sharing a layout share
    // recycled holders and onCreateViewHolder can inflate directly from it.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

    class ViewHolder<B : ViewDataBinding>(internal val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out ViewDataBinding> {
        /**
         * Not attached to the parent here; RecyclerView attaches the view itself.
         */
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        // Binding is delegated to the presenter, which casts to its own binding class; this only
        // works because the view type equals that presenter's layout id.
        getItem(position).onBind(holder.binding)
    }
}
