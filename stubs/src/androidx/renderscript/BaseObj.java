/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** Base of the objects that belong to a RenderScript context. */
public class BaseObj {

    final RenderScript rs;
    private boolean destroyed;

    BaseObj(RenderScript rs) {
        rs.validate();
        this.rs = rs;
    }

    public void destroy() {
        destroyed = true;
    }

    void validate() {
        rs.validate();
        if (destroyed) {
            throw new IllegalStateException("object has been destroyed");
        }
    }
}
