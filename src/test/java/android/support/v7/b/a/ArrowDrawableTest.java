/*
 * Draws a b instance into a square bitmap of its intrinsic width under native graphics and counts
 * the separate painted runs down one pixel column. It expects three runs at progress 0, and at
 * progress 1 three runs in one column and one in another.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrowDrawableTest {

    /** The number of separate strokes that cross column x of the drawing. */
    private static int strokesAcross(b drawable, float progress, int x) {
        int size = drawable.getIntrinsicWidth();
        drawable.setBounds(0, 0, size, size);
        drawable.d(progress);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        int strokes = 0;
        boolean inStroke = false;
        for (int y = 0; y < size; y++) {
            // Only pixels with alpha above 64 count as painted, so faint edge pixels do not
            // register as strokes.
            boolean painted = Color.alpha(bitmap.getPixel(x, y)) > 64;
            // A stroke is counted at each step from unpainted to painted: painted rows 2 to 4 and
            // 9 to 11 give 2.
            if (painted && !inStroke) {
                strokes++;
            }
            inStroke = painted;
        }
        return strokes;
    }

    @Test
    public void drawsThreeBarsAtProgressZeroAndALeftArrowAtOne() {
        b drawable = new b(RuntimeEnvironment.getApplication());
        int size = drawable.getIntrinsicWidth();
        // Integer division picks the column; with a width of 24 this is column 18, and size * 5 /
        // 12 would be column 10.
        assertEquals(3, strokesAcross(drawable, 0f, size * 3 / 4));
        // The arrow's two heads meet the shaft at its left end and open to the right.
        assertEquals(3, strokesAcross(drawable, 1f, size * 5 / 12));
        assertEquals(1, strokesAcross(drawable, 1f, size * 3 / 4));
    }
}
