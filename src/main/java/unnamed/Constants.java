/*
 * Shared constant values: boxed Integer and Float numbers parsed from strings, zero points, an
 * empty Integer array, a default typeface and a 1×1 bitmap. None of these fields is a compile-time
 * constant, so the first read of any of them initializes the whole interface, which creates the
 * bitmap and the ScalePair at that moment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface Constants {
    public static final Integer INT_1  = Integer.valueOf("1");
    public static final Integer INT_2  = Integer.valueOf("2");
    public static final Integer INT_3  = Integer.valueOf("3");
    public static final Integer INT_4  = Integer.valueOf("4");
    public static final Integer INT_5  = Integer.valueOf("5");
    /**
     * PointF has mutable x and y fields, so a change made through this shared instance is seen by
     * every reader.
     */
    public static final PointF POINT_F = new PointF();
    public static final PointF POINT_G = new PointF(0.0f,0.0f);
    public static final Float FLOAT_15 = Float.valueOf("15");
    public static final Float FLOAT_16 = Float.valueOf("16");
    public static final Float FLOAT_17 = Float.valueOf("17");
    public static final PointF POINT_K = new PointF();
    public static final PointF POINT_L = new PointF(0,0);
    public static final Float FLOAT_ZERO = Float.valueOf("0");
    /**
     * 5 * FLOAT_ZERO unboxes to 5 * 0f = 0f, so this point is (0, 0) like the others.
     */
    public static final PointF POINT_N = new PointF(5*FLOAT_ZERO,5*FLOAT_ZERO);
    public static final ScalePair HT_INSTANCE = new ScalePair();
    public static final Float FLOAT_1 = Float.valueOf("1");
    /**
     * These aliases refer to the same boxed object as FLOAT_ZERO, so comparing them with == gives
     * true.
     */
    public static final Float FLOAT_ZERO_A = FLOAT_ZERO;
    public static final Float FLOAT_ZERO_B = FLOAT_ZERO;
    public static final Float FLOAT_2 = Float.valueOf("2");
    public static final Float FLOAT_3 = Float.valueOf("3");
    public static final Float FLOAT_4 = Float.valueOf("4");
    public static final Float FLOAT_5 = Float.valueOf("5");
    public static final Float FLOAT_6 = Float.valueOf("6");
    public static final Float FLOAT_7 = Float.valueOf("7");
    public static final Float FLOAT_8 = Float.valueOf("8");
    public static final Float FLOAT_9 = Float.valueOf("9");
    public static final Float FLOAT_10 = Float.valueOf("10");
    public static final Float FLOAT_11 = Float.valueOf("11");
    public static final Float FLOAT_12 = Float.valueOf("12");
    public static final Float FLOAT_12_1 = Float.valueOf("12.1");
    public static final Float FLOAT_13 = Float.valueOf("13");
    public static final Float FLOAT_14 = Float.valueOf("14");
    public static final Float FLOAT_15_A = FLOAT_15;
    public static final Float FLOAT_16_A = FLOAT_16;
    public static final Float FLOAT_17_A= FLOAT_17;
    public static final Float FLOAT_18= Float.valueOf("18");
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Integer[] INT_ARRAY_EMPTY = new Integer[0];



    public static final android.graphics.Typeface TYPEFACE_DEFAULT = Typeface.DEFAULT;
    /**
     * A 1×1 bitmap with only an alpha channel, created once when the interface is initialized.
     */
    public static final Bitmap BITMAP_1X1 = Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8);
}
