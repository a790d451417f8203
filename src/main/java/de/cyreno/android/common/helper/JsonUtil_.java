/*
 * Creates a JsonUtil subclass that holds a Context; getInstance_ returns a new instance on every
 * call.
 */
package de.cyreno.android.common.helper;

import android.content.Context;

public final class JsonUtil_
    extends JsonUtil
{

    private Context context_;

    private JsonUtil_(Context context) {
        context_ = context;
        init_();
    }

    public static JsonUtil_ getInstance_(Context context) {
        return new JsonUtil_(context);
    }

    private void init_() {
    }

}
