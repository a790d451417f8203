/*
 * Declares the two bindable values of a soccer games list item, a collection of game team
 * containers and a click callback taking a Context and a container, along with abstract nullable
 * setters for an implementation to store them and rebind.
 */
package de.cyreno.android.common.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class EpgDetailItemSoccerGamesBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.common.soccer.data.team.GameTeamsContainer> mOnClickListener;
    @Bindable
    protected java.util.Collection<de.cyreno.android.common.soccer.data.team.GameTeamsContainer> mGames;

    protected EpgDetailItemSoccerGamesBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClickListener(@Nullable java8.util.function.BiConsumer<android.content.Context, de.cyreno.android.common.soccer.data.team.GameTeamsContainer> OnClickListener);
    public abstract void setGames(@Nullable java.util.Collection<de.cyreno.android.common.soccer.data.team.GameTeamsContainer> Games);
}
