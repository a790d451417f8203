package de.cyreno.oss.hintarrowview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressWarnings({"unused", "WeakerAccess"})
public class HintArrowView extends View {

    // Reused on every draw to avoid allocation. The five-slot arrays hold x, y, control x, control
    // y and gravity at indexes 0 to 4.
    private final int[] positionBuffer = new int[2], sizeBuffer = new int[2], startAndC1 = new int[5], c2AndEnd = new int[5];

    private Paint paint;
    private Path path;

    @Nullable
    private View originView, targetView;

    // Gravity codes: 0 picks automatically, 1 right, 2 left, 3 bottom, 4 top. Sizes are in pixels.
    private int strokeWidth = 5, strokeColor = Color.BLACK, arrowHeadWidth = 20, arrowHeadHeight = 10,
            startGravity = 0, endGravity = 0;

    private boolean isInEditMode;

    private float cubicOffsetFactor = 0.5f;

    @IdRes
    private int originViewId = 0;

    @IdRes
    private int targetViewId = 0;

    public HintArrowView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public HintArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public HintArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HintArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HintArrowView, defStyleAttr, defStyleRes);

        arrowHeadWidth = typedArray.getDimensionPixelSize(R.styleable.HintArrowView_hav_arrowHeadWidth, arrowHeadWidth);
        arrowHeadHeight = typedArray.getDimensionPixelSize(R.styleable.HintArrowView_hav_arrowHeadHeight, arrowHeadHeight);

        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.HintArrowView_hav_strokeWidth, strokeWidth);
        strokeColor = typedArray.getColor(R.styleable.HintArrowView_hav_strokeColor, strokeColor);

        cubicOffsetFactor = typedArray.getFloat(R.styleable.HintArrowView_hav_cubicOffset, cubicOffsetFactor);

        originViewId = typedArray.getResourceId(R.styleable.HintArrowView_hav_originView, originViewId);
        targetViewId = typedArray.getResourceId(R.styleable.HintArrowView_hav_targetView, targetViewId);

        startGravity = typedArray.getInt(R.styleable.HintArrowView_hav_startGravity, startGravity);
        endGravity = typedArray.getInt(R.styleable.HintArrowView_hav_endGravity, endGravity);

        typedArray.recycle();
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Cached so onDraw still draws a placeholder arrow in the layout editor when no views are
        // linked.
        isInEditMode = isInEditMode();

        // Without attributes the field defaults stay in effect, and ids stay 0, so views must be
        // set in code.
        if (attrs != null) {
            loadAttrs(context, attrs, defStyleAttr, defStyleRes);
        }

        // The paint takes the stroke values once here; later changes to strokeWidth or strokeColor
        // do not reach it.
        paint = new Paint();
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        path = new Path();
    }

    public void setOriginView(@Nullable View originView) {
        this.originView = originView;
        invalidate();
    }

    public void setTargetView(@Nullable View targetView) {
        this.targetView = targetView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ids resolve lazily because sibling views may not be findable at construction or attach
        // time.
        resolveTargetViews();

        // Outside edit mode both ends must exist. In edit mode a missing end falls back to this
        // view's origin (0, 0).
        if (!isInEditMode && (targetView == null || originView == null)) {
            return;
        }

        //resolve the own position and size on every draw
        getLocationInWindow(positionBuffer);
        // Measured size is the clamp area for view centers, so end points never leave this view.
        sizeBuffer[0] = getMeasuredWidth();
        sizeBuffer[1] = getMeasuredHeight();

        path.reset();

        //Calculate start and end points
        calculateStartPosition(startAndC1);
        calculateEndPosition(c2AndEnd);

        //calculate the optimal gravity, if not manually set, based on the position of the two views
        calculateGravities(startAndC1, c2AndEnd);

        //Recalculate start and end positions based on the gravity set for them -> positions based on the actually visible area
        calculatePositionOffset(startAndC1, strokeWidth / 2, strokeWidth / 2);
        calculatePositionOffset(c2AndEnd, (arrowHeadWidth + strokeWidth) / 2, strokeWidth / 2);

        //Calculate cubic control points
        calculateControlPoints(startAndC1);
        calculateControlPoints(c2AndEnd);

        //Draw cubic path
        path.moveTo(startAndC1[0], startAndC1[1]);
        path.cubicTo(startAndC1[2], startAndC1[3], c2AndEnd[2], c2AndEnd[3], c2AndEnd[0], c2AndEnd[1]);

        //Draw arrow head
        drawArrow(path, c2AndEnd);

        canvas.drawPath(path, paint);
    }

    /**
     * Calculate the center point of the originView and store it in the array for reuse
     *
     * @param intBuffer the buffer the position is stored in at index 0 and 1
     */
    private void calculateStartPosition(int[] intBuffer) {
        if (originView != null) {
            calculateViewPosition(originView, intBuffer);
        } else {
            intBuffer[0] = 0;
            intBuffer[1] = 0;
        }
    }

    /**
     * Calculate the center point of the targetView and store it in the array for reuse
     *
     * @param intBuffer the buffer the position is stored in at index 0 and 1
     */
    private void calculateEndPosition(int[] intBuffer) {
        if (targetView != null) {
            calculateViewPosition(targetView, intBuffer);
        } else {
            intBuffer[0] = 0;
            intBuffer[1] = 0;
        }
    }

    private void calculateViewPosition(@NonNull View view, int[] intBuffer) {
        view.getLocationInWindow(intBuffer);
        // Both locations are window-relative, so subtracting this view's position gives
        // coordinates local to this view.
        intBuffer[0] -= positionBuffer[0];
        intBuffer[1] -= positionBuffer[1];

        intBuffer[0] += view.getMeasuredWidth() / 2;
        intBuffer[1] += view.getMeasuredHeight() / 2;

        //check bounds
        if (intBuffer[0] < 0 || intBuffer[0] > sizeBuffer[0] || intBuffer[1] < 0 || intBuffer[1] > sizeBuffer[1]) {
            intBuffer[0] = Math.max(0, Math.min(sizeBuffer[0], intBuffer[0]));
            intBuffer[1] = Math.max(0, Math.min(sizeBuffer[1], intBuffer[1]));
        }
    }

    /**
     * Calculate the cubic control points for the start and end position of the arrow
     *
     * @param intBuffer The start/end points array of a view containing their position inside this view
     *                  and the gravity in index 0, 1 and 4
     */
    private void calculateControlPoints(int[] intBuffer) {
        // The control point is pushed out along the gravity direction by a share of this view's
        // size. For example, width 400 and factor 0.5 put it 200 px right of the point for gravity
        // 1. Unknown gravity leaves stale values.
        switch (intBuffer[4]) {
            case 1: //right
                intBuffer[2] = (int) (intBuffer[0] + getMeasuredWidth() * cubicOffsetFactor);
                intBuffer[3] = intBuffer[1];
                break;
            case 2: //left
                intBuffer[2] = (int) (intBuffer[0] - getMeasuredWidth() * cubicOffsetFactor);
                intBuffer[3] = intBuffer[1];
                break;
            case 3: //bottom
                intBuffer[3] = (int) (intBuffer[1] + getMeasuredHeight() * cubicOffsetFactor);
                intBuffer[2] = intBuffer[0];
                break;
            case 4: //top
                intBuffer[3] = (int) (intBuffer[1] - getMeasuredHeight() * cubicOffsetFactor);
                intBuffer[2] = intBuffer[0];
                break;
        }
    }

    /**
     * Calculate the offset of the center of the view to the actual starting point within the given view
     *
     * @param intBuffer   The array with the point and the gravity in index 0, 1 and 4
     * @param ignoreLeft  The inset kept from the edges across the gravity direction
     * @param ignoreRight The inset kept from the edges along the gravity direction
     */
    private void calculatePositionOffset(int[] intBuffer, int ignoreLeft, int ignoreRight) {
        switch (intBuffer[4]) {
            case 2: //left
            case 1: //right
                intBuffer[1] = Math.max(ignoreLeft, Math.min(getMeasuredHeight() - ignoreLeft, intBuffer[1]));
                // Uses getWidth here but measured size elsewhere, which matters only when the two
                // differ.
                intBuffer[0] = Math.max(ignoreRight, Math.min(getWidth() - ignoreRight, intBuffer[0]));
                break;
            case 3: //bottom
            case 4: //top
                intBuffer[0] = Math.max(ignoreLeft, Math.min(getMeasuredWidth() - ignoreLeft, intBuffer[0]));
                intBuffer[1] = Math.max(ignoreRight, Math.min(getMeasuredHeight() - ignoreRight, intBuffer[1]));
                break;
        }
    }

    /**
     * Calculate the best estimation for start and end gravity if start/endGravity are set to 0.
     * If the distance of the two points on the X-axis is greater than the one on the y-axis, prefer a horizontal
     * connection, else prefer a connection from top->bottom or bottom->top accordingly.
     *
     * @param startAndC1 The starting point in index 0,1 and it's assigned gravity in 4
     * @param endAndC2   The end point in index 0,1 and it's assigned gravity in 4
     */
    private void calculateGravities(int[] startAndC1, int[] endAndC2) {

        int distanceX = Math.abs(startAndC1[0] - endAndC2[0]);
        int distanceY = Math.abs(startAndC1[1] - endAndC2[1]);

        // The end gravity faces the start, so the curve leaves and enters on opposite sides. Equal
        // distances choose vertical.
        if (startGravity != 0) {
            startAndC1[4] = startGravity;
        } else if (distanceX > distanceY) {
            //prefer horizontal: right or left
            startAndC1[4] = startAndC1[0] < endAndC2[0] ? 1 : 2;
        } else {
            //prefer vertical: bottom or top
            startAndC1[4] = startAndC1[1] < endAndC2[1] ? 3 : 4;
        }

        if (endGravity != 0) {
            endAndC2[4] = endGravity;
        } else if (distanceX > distanceY) {
            endAndC2[4] = startAndC1[0] < endAndC2[0] ? 2 : 1;
        } else {
            endAndC2[4] = startAndC1[1] < endAndC2[1] ? 4 : 3;
        }

    }

    /**
     * Draw an arrow head onto the given path
     *
     * @param path     The Path where the arrow Path is added.
     * @param intArray Array with the end point position in index 0,1 and gravity in 4
     */
    private void drawArrow(Path path, int[] intArray) {
        // Slots 2 and 3 are reused as the first barb offset, since the end control point was
        // already consumed by cubicTo.
        switch (intArray[4]) {
            case 1: //right
                intArray[2] = arrowHeadHeight;
                intArray[3] = arrowHeadWidth / 2;
                break;
            case 2: //left
                intArray[2] = -arrowHeadHeight;
                intArray[3] = arrowHeadWidth / 2;
                break;
            case 3: //bottom
                intArray[2] = arrowHeadWidth / 2;
                intArray[3] = arrowHeadHeight;
                break;
            case 4: //top
                intArray[2] = arrowHeadWidth / 2;
                intArray[3] = -arrowHeadHeight;
                break;
        }

        path.moveTo(intArray[0], intArray[1]);

        path.rLineTo(intArray[2], intArray[3]);

        path.moveTo(intArray[0], intArray[1]);
        // Mirrors the first barb across the arrow's axis by negating the offset component
        // perpendicular to the direction.
        path.rLineTo(intArray[2] * (intArray[4] == 3 || intArray[4] == 4 ? -1 : 1), intArray[3] * (intArray[4] == 2 || intArray[4] == 1 ? -1 : 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resolveTargetViews();
    }

    private void resolveTargetViews() {
        if (targetView == null && targetViewId != 0) {
            targetView = findViewInParent(targetViewId);
        }

        if (originView == null && originViewId != 0) {
            originView = findViewInParent(originViewId);
        }
    }

    @Nullable
    private View findViewInParent(@IdRes int id) {
        ViewParent viewParent = getParent();
        // Walks up the ancestors and searches each subtree, so the nearest ancestor holding the id
        // wins. Returns null if none matches.
        while (viewParent != null) {
            if (viewParent instanceof View) {
                final View potentialView = ((View) viewParent).findViewById(id);
                if (potentialView != null) return potentialView;
            }
            viewParent = viewParent.getParent();
        }

        return null;
    }
}
