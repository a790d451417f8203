/*
 * TextView that treats any text it receives as HTML and shows the converted result.
 */
package de.cyreno.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.cyreno.android.common.helper.StringUtil;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Every setText call passes through here; the incoming text is flattened with toString,
        // the given buffer type is ignored and the result is always stored as SPANNABLE.
        super.setText(StringUtil.fromHtml(text.toString()), BufferType.SPANNABLE);
    }
}
