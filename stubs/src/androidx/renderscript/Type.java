/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** The shape of an allocation: its element and size. */
public class Type extends BaseObj {

    private final int x;
    private final int y;

    Type(RenderScript rs, Element element, int x, int y) {
        super(rs);
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
