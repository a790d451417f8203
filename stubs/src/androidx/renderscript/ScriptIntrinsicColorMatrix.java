/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** Multiplies each pixel's RGBA vector (0..1) by a 4x4 matrix. */
public class ScriptIntrinsicColorMatrix extends Script {

    private final Matrix4f matrix = new Matrix4f();

    private ScriptIntrinsicColorMatrix(RenderScript rs) {
        super(rs);
    }

    public static ScriptIntrinsicColorMatrix create(RenderScript rs, Element e) {
        return new ScriptIntrinsicColorMatrix(rs);
    }

    public void setColorMatrix(Matrix4f m) {
        System.arraycopy(m.mat, 0, matrix.mat, 0, 16);
    }

    public void forEach(Allocation ain, Allocation aout) {
        validate();
        final float[] m = matrix.mat;
        final float[] in = new float[4];
        for (int i = 0; i < ain.pixels.length; i++) {
            final int p = ain.pixels[i];
            in[0] = ((p >> 16) & 0xff) / 255f;
            in[1] = ((p >> 8) & 0xff) / 255f;
            in[2] = (p & 0xff) / 255f;
            in[3] = ((p >>> 24) & 0xff) / 255f;
            final int[] out = new int[4];
            for (int row = 0; row < 4; row++) {
                float v = 0;
                for (int col = 0; col < 4; col++) {
                    v += m[col * 4 + row] * in[col];
                }
                out[row] = clamp(v * 255f);
            }
            aout.pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
    }
}
