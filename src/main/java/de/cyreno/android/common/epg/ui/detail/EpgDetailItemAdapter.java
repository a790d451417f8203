/*
 * Contract for one detail-list row: create a view holder under a parent, then bind data into that
 * holder.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

interface EpgDetailItemAdapter
{
	RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent);

	void onBindViewHolder(final RecyclerView.ViewHolder holder);
}
