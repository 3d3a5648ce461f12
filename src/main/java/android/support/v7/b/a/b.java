/*
 * Draws a stroked icon that morphs, as progress goes from 0 to 1, from three horizontal bars into
 * a left-pointing arrow made of a shaft and two 45-degree head strokes. Theme attributes read in
 * the constructor fix the size and lengths. The setters update the paint or a field and call
 * invalidateSelf only when the value changes, so repeating a value causes no redraw. draw rebuilds
 * the shared Path on each call from progress, then translates the canvas to the bounds' centre and
 * rotates it according to direction, layout direction and the spin flags.
 */
package android.support.v7.b.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

public class b
        extends Drawable {
    /**
     * 45 degrees in radians: the angle of the head strokes at progress 1, and the basis of
     * mitreInset.
     */
    private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0D);
    private float barGap;
    private boolean spin;
    /**
     * Morph fraction used by every lerp in draw: 0 gives the bars and 1 gives the arrow.
     */
    private float progress;
    /**
     * Half the stroke width times cos 45 degrees; for a width of 4 it is about 1.41.
     */
    private float mitreInset;
    private final Paint paint = new Paint();
    /**
     * Reused across draws and rewound at the start of each one.
     */
    private final Path path = new Path();
    /**
     * Read only inside draw's spin branch, where it reverses the rotation direction.
     */
    private boolean verticalMirror = false;
    /**
     * Selects the flip rule in draw's switch.
     */
    private int direction = 2;
    /**
     * Pixel size reported as both the intrinsic width and the intrinsic height.
     */
    private final int size;
    /**
     * Rounded to whole pixels; this is the length of every bar at progress 0.
     */
    private float barLength;
    private float arrowHeadLength;
    private float arrowShaftLength;

    /**
     * Missing attributes read as 0, except spinBars, which defaults to true. The paint is made
     * stroked, mitred, butt-capped and anti-aliased before the thickness is applied.
     */
    public b(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        a(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
        b(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
        a(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        // The gap is rounded to whole pixels before c stores it.
        c(Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
        this.size = array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
        this.arrowHeadLength = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
        this.arrowShaftLength = array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
        // The TypedArray must be recycled, and only after the last read.
        array.recycle();
    }

    // Linear interpolation between start and end
    private static float lerp(float start, float end, float fraction) {
        // fraction 0 gives start and 1 gives end, e.g. lerp(10, 20, 0.25) = 12.5; values outside
        // 0..1 extrapolate.
        return (end - start) * fraction + start;
    }

    public void a(int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
    }

    public void a(boolean value) {
        if (this.spin != value) {
            this.spin = value;
            invalidateSelf();
        }
    }

    /**
     * Also recomputes mitreInset, e.g. width 2 gives 1 * cos45 = 0.707.
     */
    public void b(float width) {
        if (this.paint.getStrokeWidth() != width) {
            this.paint.setStrokeWidth(width);
            this.mitreInset = (float) (width / 2.0F * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
    }

    /**
     * Has no visible effect while spin is off.
     */
    public void b(boolean value) {
        if (this.verticalMirror != value) {
            this.verticalMirror = value;
            invalidateSelf();
        }
    }

    public void c(float gap) {
        if (gap != this.barGap) {
            this.barGap = gap;
            invalidateSelf();
        }
    }

    /**
     * No clamping is done, so values outside 0..1 extrapolate every lerp in draw.
     */
    public void d(float value) {
        if (this.progress != value) {
            this.progress = value;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean flip;
        // direction 0 never flips and 1 always flips. 3 flips when the layout direction is 0, and any other value,
        // 2 by default, flips when it is 1.
        switch (this.direction) {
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
        // Hypotenuse of a right isosceles triangle whose legs are arrowHeadLength; for 8 it is
        // sqrt(128), about 11.31, which is the head stroke length at progress 1.
        float diagonal = (float) Math.sqrt(this.arrowHeadLength * this.arrowHeadLength * 2.0F);
        float headLength = lerp(this.barLength, diagonal, this.progress);
        float shaftLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
        // Rounded so that the shaft's ends fall on whole pixels.
        float shaftInset = Math.round(lerp(0.0F, this.mitreInset, this.progress));
        float angle = lerp(0.0F, ARROW_HEAD_ANGLE, this.progress);
        // Runs from -180 to 0 when not flipped and from 0 to 180 when flipped; at progress 0.5 it
        // is -90 or 90.
        float rotation = lerp(flip ? 0.0F : -180.0F, flip ? 180.0F : 0.0F, this.progress);
        // At progress 0 the angle is 0, so headDy is 0 and the head strokes are horizontal bars.
        float headDx = Math.round(headLength * Math.cos(angle));
        float headDy = Math.round(headLength * Math.sin(angle));
        this.path.rewind();
        // The head offset moves from gap plus stroke to -mitreInset, bringing both head strokes together
        // at the shaft's tip.
        float headOffset = lerp(this.barGap + this.paint.getStrokeWidth(), -this.mitreInset, this.progress);
        // Centres the shaft on x = 0, the point the canvas is later translated to.
        float startX = -shaftLength / 2.0F;
        this.path.moveTo(startX + shaftInset, 0.0F);
        this.path.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
        // Both head strokes start at the shaft's left end, one below the centre line and one above
        // it.
        this.path.moveTo(startX, headOffset);
        this.path.rLineTo(headDx, headDy);
        this.path.moveTo(startX, -headOffset);
        this.path.rLineTo(headDx, -headDy);
        this.path.close();
        // save and restore undo the translate and rotate, so later drawing on the canvas is
        // unaffected.
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        // The int cast and /4*2 round the spare height down to an even number. For height 48,
        // stroke 2 and gap 3: 48-6-6 = 36, 36/4*2 = 18, and 18 + 2*1.5 + 3 = 24.
        float centerY = (float) ((int) (bounds.height() - 3.0F * strokeWidth - this.barGap * 2.0F) / 4 * 2
                + (strokeWidth * 1.5 + this.barGap));
        canvas.translate(bounds.centerX(), centerY);
        if (this.spin) {
            // Flipping XOR verticalMirror reverses the spin direction.
            canvas.rotate((flip ^ this.verticalMirror ? -1 : 1) * rotation);
        } else if (flip) {
            // Without spin, a flipped icon is simply turned half round.
            canvas.rotate(180.0F);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike the other setters, this invalidates even when the filter is unchanged.
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
