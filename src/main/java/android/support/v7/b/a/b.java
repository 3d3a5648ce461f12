package android.support.v7.b.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

public class b
        extends Drawable {
    /**
     * The arrow head's final angle, 45 degrees, in radians.
     */
    private static final float b_3 = (float) Math.toRadians(45.0D);
    private float f;
    private boolean g;
    private float k_2;
    private float l_2;
    private final Paint a_3 = new Paint();
    private final Path h = new Path();
    private boolean j = false;
    private int m = 2;
    private final int i;
    private float d;
    private float c;
    private float e;

    public b(Context context) {
        this.a_3.setStyle(Paint.Style.STROKE);
        this.a_3.setStrokeJoin(Paint.Join.MITER);
        this.a_3.setStrokeCap(Paint.Cap.BUTT);
        this.a_3.setAntiAlias(true);
        // The TypedArray must be recycled after the last read, as is done below.
        TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        a(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
        b(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
        a(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        c(Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
        this.i = array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.d = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
        this.c = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
        this.e = array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
        array.recycle();
    }

    // Linear interpolation between start and end
    private static float a(float start, float end, float fraction) {
        return (end - start) * fraction + start;
    }

    public void a(int color) {
        if (color != this.a_3.getColor()) {
            this.a_3.setColor(color);
            invalidateSelf();
        }
    }

    public void a(boolean value) {
        if (this.g != value) {
            this.g = value;
            invalidateSelf();
        }
    }

    public void b(float width) {
        if (this.a_3.getStrokeWidth() != width) {
            this.a_3.setStrokeWidth(width);
            // Half the stroke width times cos 45°. For example, width 2 gives about 0.707. It
            // insets the shaft and shifts the heads so the mitred ends meet.
            this.l_2 = (float) (width / 2.0F * Math.cos(b_3));
            invalidateSelf();
        }
    }

    public void b(boolean value) {
        if (this.j != value) {
            this.j = value;
            invalidateSelf();
        }
    }

    public void c(float gap) {
        if (gap != this.f) {
            this.f = gap;
            invalidateSelf();
        }
    }

    /**
     * Progress: 0 draws the bars and 1 draws the arrow. Every length and angle is interpolated
     * linearly, so values outside 0..1 extrapolate.
     */
    public void d(float value) {
        if (this.k_2 != value) {
            this.k_2 = value;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean flip;
        // m 0 never flips and 1 always flips. 3 flips when the layout direction is 0, and any other value,
        // 2 by default, flips when it is 1.
        switch (this.m) {
            case 0:
                flip = false;
                break;
            case 1:
                flip = true;
                break;
            case 3:
                if (DrawableCompat.getLayoutDirection(this) == 0) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
            default:
                if (DrawableCompat.getLayoutDirection(this) == 1) {
                    flip = true;
                    break;
                }
                flip = false;
                break;
        }
        // Diagonal of a square with side c. For example, c = 10 gives about 14.14.
        float diagonal = (float) Math.sqrt(this.c * this.c * 2.0F);
        float headLength = a(this.d, diagonal, this.k_2);
        float shaftLength = a(this.d, this.e, this.k_2);
        float shaftInset = Math.round(a(0.0F, this.l_2, this.k_2));
        float angle = a(0.0F, b_3, this.k_2);
        // Unflipped, rotation runs from -180 to 0; flipped, from 0 to 180.
        float rotation = a(flip ? 0.0F : -180.0F, flip ? 180.0F : 0.0F, this.k_2);
        float headDx = Math.round(headLength * Math.cos(angle));
        float headDy = Math.round(headLength * Math.sin(angle));
        // rewind clears the path but keeps its allocated storage for reuse on each draw.
        this.h.rewind();
        // The head offset moves from gap plus stroke to -l_2, bringing both head strokes together
        // at the shaft's tip.
        float headOffset = a(this.f + this.a_3.getStrokeWidth(), -this.l_2, this.k_2);
        float startX = -shaftLength / 2.0F;
        this.h.moveTo(startX + shaftInset, 0.0F);
        this.h.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
        this.h.moveTo(startX, headOffset);
        this.h.rLineTo(headDx, headDy);
        this.h.moveTo(startX, -headOffset);
        this.h.rLineTo(headDx, -headDy);
        this.h.close();
        canvas.save();
        float strokeWidth = this.a_3.getStrokeWidth();
        // Integer division by 4 then times 2 keeps the spacing an even pixel count. For example,
        // height 24, stroke 2, gap 3 gives (24-6-6)/4*2 = 6, plus 3 + 3 = 12.
        float centerY = (float) ((float) ((int) (bounds.height() - 3.0F * strokeWidth - this.f * 2.0F) / 4 * 2)
                + (strokeWidth * 1.5 + this.f));
        canvas.translate(bounds.centerX(), centerY);
        if (this.g) {
            // Flipping XOR j reverses the spin direction.
            canvas.rotate((flip ^ this.j ? -1 : 1) * rotation);
        } else if (flip) {
            canvas.rotate(180.0F);
        }
        canvas.drawPath(this.h, this.a_3);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.i;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.i;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.a_3.getAlpha()) {
            this.a_3.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.a_3.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
