/*
 * Draws the view's drawable into an offscreen bitmap the size of the view, cuts it with a mask
 * bitmap using DST_IN so only the mask's opaque area stays, and draws the result inside a saved
 * layer. The masked bitmap is held through a weak reference, and the mask bitmap is kept until
 * invalidate() drops the cache and recycles the mask. onSizeChanged records the size and calls
 * invalidate(), so the next onDraw rebuilds both at the new size. In the layout editor the base
 * class draws normally instead.
 */
package com.welberix.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.welberix.common.util.Util;

import java.lang.ref.WeakReference;

public class BottomRoundImageView extends AppCompatImageView {
    protected Context context;

    private int radius;

    /**
     * DST_IN keeps destination pixels only where the source is opaque, scaling their alpha by the
     * source alpha, so the drawn mask acts as a stencil over the image.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Paint paint;

    private int width;
    private int height;
    private static final String TAG = BottomRoundImageView.class.getSimpleName();

    private Bitmap maskBitmap;

    /**
     * Held weakly so the garbage collector may reclaim the bitmap; onDraw treats a cleared or
     * recycled reference as a cache miss and rebuilds it.
     */
    private WeakReference<android.graphics.Bitmap> cachedBitmap;

    public BottomRoundImageView(Context context) {
        super(context);
        init(context);
    }

    public BottomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context=context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Corner radius converted from 0 dp; createMask uses it both for the rounded rectangle's
        // corners and to push that rectangle below the view's bottom edge.
        radius = Util.dp2px(this.context,0);
    }

    @Override
    public void invalidate() {
        // The mask field is recycled but not nulled; onDraw checks isRecycled() and builds a new
        // mask in that case.
        cachedBitmap = null;
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        super.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

       // Stored for onDraw and getBitmap; the invalidate() call that follows discards bitmaps
       // built at the old size.
       width = w;
       height = h;
       invalidate();


    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            // All drawing goes to an offscreen layer over the view bounds; the finally block
            // restores it, so the save count stays balanced even when building the bitmap fails.
            int sc = canvas.saveLayer(0, 0, width,
                    height, null, Canvas.MATRIX_SAVE_FLAG |
                            Canvas.CLIP_SAVE_FLAG |
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            try {
                Bitmap bitmap = cachedBitmap != null ? cachedBitmap.get()
                        : null;
                if (bitmap == null || bitmap.isRecycled()) {
                    Drawable drawable = getDrawable();
                    if (drawable != null) {
                        // Before the first onSizeChanged, width and height are 0, and createBitmap
                        // then throws; the catch below swallows it and nothing is drawn for that
                        // frame.
                        bitmap = Bitmap.createBitmap(width, height,
                                Bitmap.Config.ARGB_8888);
                        Canvas mCanvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(mCanvas);
                        if (maskBitmap == null || maskBitmap.isRecycled()) {
                            maskBitmap = getBitmap();
                        }
                        // reset() clears any earlier state before DST_IN is set, so the mask is
                        // drawn unfiltered straight onto the drawable's pixels.
                        paint.reset();
                        paint.setFilterBitmap(false);
                        paint.setXfermode(maskXfermode);
                        mCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                        cachedBitmap = new WeakReference<android.graphics.Bitmap>(
                                bitmap);
                    }
                }
                if (bitmap != null) {
                    // Without clearing the mode, the finished bitmap would be composited with
                    // DST_IN onto the layer instead of drawn over it.
                    paint.setXfermode(null);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }
            } catch (Exception e) {
                // Any exception while building or drawing leaves this frame empty and only
                // requests a garbage collection.
                System.gc();
            } finally {
                canvas.restoreToCount(sc);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Path trace for a 400 by 800 view: from (0,0) down to (0,700), where 800*7/8 uses integer
     * division, then a quadratic curve through control point (200,800) to (400,700), up to (400,0)
     * and closed, giving a shape with a bulging bottom edge. Filled opaque black, it becomes the
     * stencil.
     */
    public Bitmap createMask(int width,int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);

        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height*7/8);
        path.quadTo(width /2, height, width, height*7/8);
        path.lineTo(width, 0);
        path.close();


        // Initialize a rectangular and rounded rectangle shape object
        rect = new RectF();

        // Set rectangle and rounded rectangle bounds
        rect.set(
                getPaddingLeft(),// Left
                getPaddingTop(), // Top
                getWidth()-getPaddingRight(), // Right
                getHeight()-getPaddingBottom() // Bottom
        );
        // The rectangle spans the whole view and reaches radius pixels below the bottom, so its
        // rounded lower corners fall outside the view.
        rect.set(
                0,// Left
                0, // Top
                getWidth(), // Right
                getHeight()+radius // Bottom
        );
        // Add rounded rectangle to the path object
        path.addRoundRect(rect,radius,radius,  Path.Direction.CW);

        // Define the fill type
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // Only alpha matters under DST_IN, so opaque black marks the pixels to keep.
        c.drawPath(path, paint);
        return bitmap;
    }


    /**
     * Builds a new mask from the recorded size on every call; onDraw keeps the result in
     * maskBitmap.
     */
    public Bitmap getBitmap() {
        return createMask(width,height);
    }
    /**
     * Both are replaced on each createMask call and are read nowhere else in this class.
     */
    private Path path;
    private RectF rect;
}
