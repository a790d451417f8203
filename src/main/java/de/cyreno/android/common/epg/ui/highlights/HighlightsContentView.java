/*
 * Names the two highlight content views, tips and top 10.
 */
package de.cyreno.android.common.epg.ui.highlights;

public enum HighlightsContentView {
    TIPS, TOP10
}
