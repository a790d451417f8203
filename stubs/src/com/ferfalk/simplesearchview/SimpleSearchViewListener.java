/*
 * Stand-in for SimpleSearchView (com.ferfalk:simplesearchview), which no registry here serves: only
 * the members the app calls. A small working search bar: hidden until shown (by its menu item or
 * showSearch), with a back button, a text field that submits on the keyboard's search action, and
 * a clear button.
 */
package com.ferfalk.simplesearchview;

/** An {@link SimpleSearchView.OnSearchViewListener} that does nothing; override what is needed. */
public class SimpleSearchViewListener implements SimpleSearchView.OnSearchViewListener {

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
    }
}
