/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** Blurs an allocation; a box blur of the given radius (0 < radius <= 25) in each direction. */
public class ScriptIntrinsicBlur extends Script {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(RenderScript rs) {
        super(rs);
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur(rs);
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        this.input = ain;
    }

    public void forEach(Allocation aout) {
        validate();
        if (input == null) {
            throw new IllegalStateException("no input set");
        }
        final int w = input.getType().getX();
        final int h = input.getType().getY();
        final int r = Math.max(1, Math.round(radius));
        final int[] tmp = new int[w * h];
        pass(input.pixels, tmp, w, h, r, true);
        pass(tmp, aout.pixels, w, h, r, false);
    }

    private static void pass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        final int lines = horizontal ? h : w;
        final int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    final int p = horizontal ? src[line * w + k] : src[k * w + line];
                    a += (p >>> 24) & 0xff;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                final int value = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    dst[line * w + i] = value;
                } else {
                    dst[i * w + line] = value;
                }
            }
        }
    }
}
