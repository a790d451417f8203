/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** The type of one cell of an allocation. Only RGBA with 8 bits per channel is known here. */
public class Element extends BaseObj {

    private Element(RenderScript rs) {
        super(rs);
    }

    /** Four unsigned 8-bit channels (RGBA). */
    public static Element U8_4(RenderScript rs) {
        return new Element(rs);
    }
}
