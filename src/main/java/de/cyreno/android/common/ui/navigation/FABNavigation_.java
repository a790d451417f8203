/*
 * Concrete FABNavigation subclass obtained through getInstance_, which builds a new instance on
 * each call, keeps the context and runs an empty init_.
 */
package de.cyreno.android.common.ui.navigation;

import android.content.Context;

public final class FABNavigation_
    extends FABNavigation
{

    private Context context;

    private FABNavigation_(Context context) {
        this.context = context;
        init_();
    }

    public static FABNavigation_ getInstance_(Context context) {
        return new FABNavigation_(context);
    }

    private void init_() {
    }

}
