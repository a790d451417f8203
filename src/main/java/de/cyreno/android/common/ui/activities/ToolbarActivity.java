/*
 * Base activity that inflates a shared toolbar layout and places each subclass's content into it.
 * Every setContentView call inflates the given layout, then appends the view returned by
 * getContentView to the view with id root, so any layout passed in must contain that id.
 */
package de.cyreno.android.common.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity {

    /**
     * Neither field is assigned here; subclasses must set toolbar before calling setupToolbar.
     */
    protected Toolbar toolbar;
    protected CoordinatorLayout root;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar);
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        super.setContentView(layoutResID);

        final ViewGroup rootView = (ViewGroup) findViewById(R.id.root);
        rootView.addView(getContentView(rootView));
    }

    protected abstract View getContentView(ViewGroup root);

    /**
     * Installs the toolbar as action bar and turns on its up button.
     */
    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
