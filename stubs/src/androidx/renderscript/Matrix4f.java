/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which ships only with the
 * SDK build tools (with native code) and no registry here serves: only the members the app calls,
 * computed in plain Java on the CPU (a colour matrix and a box blur on RGBA 8888 pixels).
 */
package androidx.renderscript;

/** A 4x4 float matrix, stored column by column. */
public class Matrix4f {

    final float[] mat;

    public Matrix4f() {
        mat = new float[16];
        mat[0] = mat[5] = mat[10] = mat[15] = 1f;
    }

    /** Takes the 16 values column by column. */
    public Matrix4f(float[] dataArray) {
        mat = new float[16];
        System.arraycopy(dataArray, 0, mat, 0, mat.length);
    }

    public float get(int x, int y) {
        return mat[x * 4 + y];
    }

    public void set(int x, int y, float v) {
        mat[x * 4 + y] = v;
    }
}
