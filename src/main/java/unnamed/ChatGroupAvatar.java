/*
 * Builds one square group avatar by tiling up to nine member images onto a single bitmap, then
 * uploads it. uploadGroupAvatar loads the URLs one after another, each load starting only after
 * the previous one has finished. It appends each loaded image, or a default picture when a load
 * fails, to the shared static bitmaps list. Once the last URL or the ninth one is reached, the
 * count of collected bitmaps selects a compose method, and each compose method forwards to a build
 * method with a fixed layout. The composite is encoded and posted, and the URL read from the reply
 * goes to the callback. Every build method sizes its square canvas from the tallest input and
 * places each tile at fixed fractions of that side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.chat.UploadChatGroupAvatarImageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * All members are static and there are no instance fields. The only mutable state is the bitmaps
 * list, which every upload chain shares.
 */
public class ChatGroupAvatar {
    /**
     * Returns the static list itself rather than a copy, so adding to it or clearing it changes
     * what the compose methods see next. The raw return type lets it pass straight into the
     * raw-typed compose methods.
     */
    public static List getBitmaps() {
        return bitmaps;
    }

    /**
     * Holds the images of the upload chain in progress, with position i holding the picture for
     * urls.get(i). Because the list is static, only one chain should run at a time; a second chain
     * started earlier would clear the list or append into it.
     */
    public static List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Fills the canvas outside the white bands in the one-, five-, six-, seven- and eight-image
     * layouts. The two-, three-, four- and nine-image layouts erase to plain white instead.
     */
    public static final int backgroundColor = Color.parseColor("#FFE6E9F2");

    /**
     * Each compose method passes its raw List unchanged to the matching build method, which reads
     * the elements as Bitmap. The number in the name is how many tiles the layout places, and
     * uploadGroupAvatar picks one by the last loaded index: index 0 uses composeSingle and index 8
     * uses composeNine.
     */
    public static Bitmap composeSingle(List bitmaps) {
        return buildSingleCentered(bitmaps);
    }

    public static Bitmap composeTwo(List bitmaps) {
        return buildTwoLayout(bitmaps);
    }

    public static Bitmap composeThree(List bitmaps) {
        return buildThreeLayout(bitmaps);
    }

    public static Bitmap composeFour(List bitmaps) {
        return buildFourGrid(bitmaps);
    }

    public static Bitmap composeFive(List bitmaps) {
        return buildFiveLayout(bitmaps);
    }

    public static Bitmap composeSix(List bitmaps) {
        return buildSixGrid(bitmaps);
    }

    public static Bitmap composeSeven(List bitmaps) {
        return buildSevenLayout(bitmaps);
    }

    public static Bitmap composeEight(List bitmaps) {
        return buildEightGrid(bitmaps);
    }

    public static Bitmap composeNine(List bitmaps) {
        return buildNineGrid(bitmaps);
    }

    /**
     * Widths are ignored and an empty list gives 0. Every build method uses this value as the side
     * of its square canvas. With inputs 80 and 120 px tall, the result is 120 by 120 and the
     * shorter image is stretched up.
     */
    public static int getMaxHeight(List<Bitmap> bitmaps) {
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getHeight() > height) {
                height = bitmap.getHeight();
            }
        }
        return height;
    }

    /**
     * 两张图横向并排，各取中间部分
     * | A | B |
     *
     * @param bitmaps 0-A 1-B
     */
    public static Bitmap buildTwoLayout(List<Bitmap> bitmaps) {
        // Every build method starts with this check: a single null or recycled entry makes it
        // return null before anything is allocated. This layout reads only indexes 0 and 1, so the
        // list needs at least two entries; any further entry only affects length.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        int length = getMaxHeight(bitmaps);
        // Each input is stretched to a length by length square whatever its aspect ratio; passing
        // false turns off filtering during the scale.
        Bitmap a = Bitmap.createScaledBitmap(bitmaps.get(0), length, length, false);
        Bitmap b = Bitmap.createScaledBitmap(bitmaps.get(1), length, length, false);
        Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // The canvas starts white, and that white shows through the 2% vertical strip left between
        // the two halves.
        src.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(src);
        // Both tiles use only the middle half of their square, x from 25% to 75%. At length 100, a
        // 50 by 100 strip lands in a 49 by 100 slot, so each face keeps close to its shape.
        // rectABackground holds the same rectangle and is used for A.
        Rect rectA = new Rect((int) (length * 0.25f), 0, (int) (length * 0.75f), length);
        Rect rectABackground = new Rect((int) (length * 0.25f), 0, (int) (length * 0.75f), length);
        Rect dstA = new Rect(0, 0, (int) (length * 0.49f), length);
        Rect dstB = new Rect((int) (length * 0.51f), 0, length, length);
        canvas.drawBitmap(a,rectABackground,dstA, null);
        // At length 100, A fills (0,0,49,100) and B fills (51,0,100,100).
        canvas.drawBitmap(b, rectA, dstB, null);
        // Scaled copies that are not the inputs themselves are only needed for drawing, so they are
        // recycled before the result is returned. Only src survives.
        if (a != bitmaps.get(0)) a.recycle();
        if (b != bitmaps.get(1)) b.recycle();
        return src;
    }



    /**
     * 三张图合成：上面一张（取第二张图的中间部分）占满宽度，下面两张横向并排
     * |  B  |
     * |A| |C|
     *
     * @param bitmaps 0-A 1-B 2-C
     */
    public static Bitmap buildThreeLayout(List<Bitmap> bitmaps) {

        // The same null-or-recycled guard applies here; indexes 0 to 2 are read, so at least three
        // entries are needed.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }

        int length = getMaxHeight(bitmaps);
        Bitmap a = Bitmap.createScaledBitmap(bitmaps.get(0), length, length, false);
        Bitmap b = Bitmap.createScaledBitmap(bitmaps.get(1), length, length, false);
        Bitmap c = Bitmap.createScaledBitmap(bitmaps.get(2), length, length, false);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充暂时为白色
        src.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(src);
        // Only B is cropped, to its middle half vertically (y from 25% to 75%), because its slot
        // spans the full width but only 49% of the height. At length 100, a 100 by 50 strip goes
        // into (0,0,100,49).
        Rect rectA = new Rect(0, (int) (length * 0.25f), length, (int) (length * 0.75f));
        Rect rectABackground = new Rect(0, 0, length, length);
        // A and C use full-square source rects, so each is drawn whole, shrunk into a quarter of
        // the canvas.
        Rect rectA_B = new Rect(0, 0, length, length);
        Rect dstAB = new Rect(0, 0, length, (int) (length * 0.49f));
        // dstB is the slot drawn with A, bottom left at (0,51,49,100) for length 100; dstC
        // receives C at (51,51,100,100).
        Rect dstB = new Rect(0, (int) (length * 0.51f), (int) (length * 0.49f), length);
        Rect dstC = new Rect((int) (length * 0.51f), (int) (length * 0.51f), length, length);
        canvas.drawBitmap(b, rectA, dstAB, null);
        canvas.drawBitmap(a, rectABackground, dstB, null);
        canvas.drawBitmap(c, rectA_B, dstC, null);
        // All drawing is finished before these recycles, so their order has no effect on the
        // result.
        if (a != bitmaps.get(0)) a.recycle();
        if (c != bitmaps.get(2)) c.recycle();
        if (b != bitmaps.get(1)) b.recycle();
        return src;
    }

    /**
     * 四张图合成：上面两张图，下面两张图
     * B D
     * A C
     *
     * @param bitmaps 0-A 1-B 2-C 3-D
     */
    public static Bitmap buildFourGrid(List<Bitmap> bitmaps) {
        // At least four entries are needed here, since indexes 0 to 3 are read directly.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        int length = getMaxHeight(bitmaps);
        // 图片缩放
        Bitmap a = Bitmap.createScaledBitmap(bitmaps.get(0), length, length, false);
        Bitmap b = Bitmap.createScaledBitmap(bitmaps.get(1), length, length, false);
        Bitmap c = Bitmap.createScaledBitmap(bitmaps.get(2), length, length, false);
        Bitmap d = Bitmap.createScaledBitmap(bitmaps.get(3), length, length, false);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充暂时为白色
        src.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(src);
        // The four source rects are identical full squares, so every tile is drawn whole and
        // shrunk from length to 49% of it.
        Rect rectA = new Rect(0, 0, length, length); // src矩形
        Rect rectB = new Rect(0, 0, length, length);
        Rect rectC = new Rect(0, 0, length, length);
        Rect rectD = new Rect(0, 0, length, length);
        // At length 100 the quadrants are (0,0,49,49), (51,0,100,49), (0,51,49,100) and
        // (51,51,100,100), leaving a 2 px white cross. The slots do not overlap, so the draw order
        // below makes no visible difference.
        Rect dstA = new Rect(0, (int) (length * 0.51f), (int) (length * 0.49f), length); // 左下
        Rect dstB = new Rect(0, 0, (int) (length * 0.49f), (int) (length * 0.49f)); // 左上
        Rect dstC = new Rect((int) (length * 0.51f), (int) (length * 0.51f), length, length); // 右下
        Rect dstD = new Rect((int) (length * 0.51f), 0, length, (int) (length * 0.49f)); // 右上
        canvas.drawBitmap(c, rectC, dstC, null);
        canvas.drawBitmap(d, rectD, dstD, null);
        canvas.drawBitmap(a, rectA, dstA, null);
        canvas.drawBitmap(b, rectB, dstB, null);
        if (a != bitmaps.get(0)) a.recycle();
        if (d != bitmaps.get(3)) d.recycle();
        if (c != bitmaps.get(2)) c.recycle();
        if (b != bitmaps.get(1)) b.recycle();
        return src;
    }

    /**
     * 五张图合成：第一排2张，第二排3张，放在白色底板上
     *  A  B
     * C  D  E
     *
     * @param bitmaps 0-A 1-B 2-C 3-D 4-E
     */
    public static Bitmap buildFiveLayout(List<Bitmap> bitmaps) {
        // Unlike the two- to four-image layouts, this one reads entries only inside the loop
        // below, so the list size decides how many tiles are drawn.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为背景色
        src.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(src);
        // 第一排的白色底板
        Bitmap topBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        topBackground.eraseColor(Color.WHITE);
        canvas.drawBitmap(topBackground, new Rect(0, 0, length, length), new Rect((int) (length * 0.17f), (int) (length * 0.17f), (int) (length * 0.83f), (int) (length * 0.5f)), null);
        // 第二排的白色底板
        Bitmap bottomBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        bottomBackground.eraseColor(Color.WHITE);
        // The bottom band spans the full width from 50% to 83% height. Together the bands form a
        // two-over-three shape centred vertically, with background color above 17% and below 83%.
        canvas.drawBitmap(bottomBackground, new Rect(0, 0, length, length), new Rect(0, (int) (length * 0.5f), length, (int) (length * 0.83f)), null);
        // The band bitmaps have already been copied onto src, so they are freed before any tile is
        // drawn.
        topBackground.recycle();
        bottomBackground.recycle();
        // Tiles are placed by their position in the list. An index past the last case keeps the
        // empty Rect from new Rect(), so an extra entry is still scaled but covers no area.
        for (int index = 0; index < bitmaps.size(); index++) {
            Rect rect = new Rect(0, 0, length, length); // src矩形
            Rect dst = new Rect();
            switch (index) {
                case 0:
                    // At length 100 every slot is 31 px square. Row one, (18,18,49,49) and
                    // (51,18,82,49), sits inside the top band with a 1 px white edge, and row two
                    // starts at x 1, 34 and 67.
                    dst = new Rect((int) (length * 0.18f), (int) (length * 0.18f), (int) (length * 0.49f), (int) (length * 0.49f)); // 第一排左
                    break;
                case 1:
                    dst = new Rect((int) (length * 0.51f), (int) (length * 0.18f), (int) (length * 0.82f), (int) (length * 0.49f)); // 第一排右
                    break;
                case 2:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.51f), (int) (length * 0.32f), (int) (length * 0.82f)); // 第二排左
                    break;
                case 3:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.51f), (int) (length * 0.65f), (int) (length * 0.82f)); // 第二排中
                    break;
                case 4:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.51f), (int) (length * 0.99f), (int) (length * 0.82f)); // 第二排右
                    break;
                default:
                    break;
            }
            // The whole picture is first stretched to a square, then shrunk into the slot through
            // a full source rect. createScaledBitmap can return the input itself when the size
            // already matches. The identity check therefore keeps the caller's bitmap from being
            // recycled, and at most one temporary tile exists at a time.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps.get(index), length, length, false);
            canvas.drawBitmap(scaled, rect, dst, null);
            if (scaled != bitmaps.get(index)) scaled.recycle();
        }
        return src;
    }

    /**
     * 六张图合成：两排，每排3张，放在白色底板上
     * A  B  C
     * D  E  F
     *
     * @param bitmaps 0-A 1-B 2-C 3-D 4-E 5-F
     */
    public static Bitmap buildSixGrid(List<Bitmap> bitmaps) {
        // As in the five-image layout, the loop below reads the entries and anything past index 5
        // gets an empty destination.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为背景色
        src.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(src);
        // 两排共用的白色底板
        Bitmap whiteBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        whiteBackground.eraseColor(Color.WHITE);
        // A single band, full width from 17% to 83% height, backs both rows of three. The margins
        // above and below keep the background color, so the 2 by 3 block is centred vertically.
        canvas.drawBitmap(whiteBackground, new Rect(0, 0, length, length), new Rect(0, (int) (length * 0.17f), length, (int) (length * 0.83f)), null);
        whiteBackground.recycle();
        for (int index = 0; index < bitmaps.size(); index++) {
            Rect rect = new Rect(0, 0, length, length); // src矩形
            Rect dst = new Rect();
            switch (index) {
                case 0:
                    // Column starts of 1%, 34% and 67% and row starts of 18% and 51% give 31 px
                    // tiles with 2 px gaps at length 100. The right column ends at 99 instead of
                    // 98, so it is 32 px wide.
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.18f), (int) (length * 0.32f), (int) (length * 0.49f)); // 上左
                    break;
                case 1:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.18f), (int) (length * 0.65f), (int) (length * 0.49f)); // 上中
                    break;
                case 2:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.18f), (int) (length * 0.99f), (int) (length * 0.49f)); // 上右
                    break;
                case 3:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.51f), (int) (length * 0.32f), (int) (length * 0.82f)); // 下左
                    break;
                case 4:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.51f), (int) (length * 0.65f), (int) (length * 0.82f)); // 下中
                    break;
                case 5:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.51f), (int) (length * 0.99f), (int) (length * 0.82f)); // 下右
                    break;
                default:
                    break;
            }
            // This is the same scale, draw and recycle step as in the five-image layout.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps.get(index), length, length, false);
            canvas.drawBitmap(scaled, rect, dst, null);
            if (scaled != bitmaps.get(index)) scaled.recycle();
        }
        return src;
    }

    /**
     * 七张图合成：第一排2张，第二排3张，最后一排2张，放在白色底板上
     *  A  B
     * C  D  E
     *  F  G
     *
     * @param bitmaps 0-A 1-B 2-C 3-D 4-E 5-F 6-G
     */
    public static Bitmap buildSevenLayout(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        // The side comes from the tallest of the seven inputs; shorter ones are stretched up when
        // scaled below.
        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为背景色
        src.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(src);
        // 第一排的白色底板
        Bitmap topBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        topBackground.eraseColor(Color.WHITE);
        // Three bands stack with no vertical margin. The top band is 17% to 83% wide and 0 to 33%
        // high, the middle is full width from 33% to 66%, and the bottom is 17% to 83% from 66% to
        // the edge. Together they form a 2-3-2 shape.
        canvas.drawBitmap(topBackground, new Rect(0, 0, length, length), new Rect((int) (length * 0.17f), 0, (int) (length * 0.83f), (int) (length * 0.33f)), null);
        // 第二排的白色底板
        Bitmap middleBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        middleBackground.eraseColor(Color.WHITE);
        canvas.drawBitmap(middleBackground, new Rect(0, 0, length, length), new Rect(0, (int) (length * 0.33f), length, (int) (length * 0.66f)), null);
        // 第三排的白色底板
        Bitmap bottomBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        bottomBackground.eraseColor(Color.WHITE);
        canvas.drawBitmap(bottomBackground, new Rect(0, 0, length, length), new Rect((int) (length * 0.17f), (int) (length * 0.66f), (int) (length * 0.83f), length), null);
        topBackground.recycle();
        middleBackground.recycle();
        bottomBackground.recycle();
        // Indexes 5 and 6 reuse the first row's x positions, 18% and 51%, so the third row lines
        // up under the first.
        for (int index = 0; index < bitmaps.size(); index++) {
            Rect rect = new Rect(0, 0, length, length); // src矩形
            Rect dst = new Rect();
            switch (index) {
                case 0:
                    // At length 100 the rows start at y 1, 34 and 67 and each tile is 31 px tall,
                    // except the third row, which ends at 99 and is 32 px tall.
                    dst = new Rect((int) (length * 0.18f), (int) (length * 0.01f), (int) (length * 0.49f), (int) (length * 0.32f)); // 第一排左
                    break;
                case 1:
                    dst = new Rect((int) (length * 0.51f), (int) (length * 0.01f), (int) (length * 0.82f), (int) (length * 0.32f)); // 第一排右
                    break;
                case 2:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.34f), (int) (length * 0.32f), (int) (length * 0.65f)); // 第二排左
                    break;
                case 3:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.34f), (int) (length * 0.65f), (int) (length * 0.65f)); // 第二排中
                    break;
                case 4:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.34f), (int) (length * 0.99f), (int) (length * 0.65f)); // 第二排右
                    break;
                case 5:
                    dst = new Rect((int) (length * 0.18f), (int) (length * 0.67f), (int) (length * 0.49f), (int) (length * 0.99f)); // 第三排左
                    break;
                case 6:
                    dst = new Rect((int) (length * 0.51f), (int) (length * 0.67f), (int) (length * 0.82f), (int) (length * 0.99f)); // 第三排右
                    break;
                default:
                    break;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps.get(index), length, length, false);
            canvas.drawBitmap(scaled, rect, dst, null);
            if (scaled != bitmaps.get(index)) scaled.recycle();
        }
        return src;
    }

    /**
     * 八张图合成：第一排2张，第二排3张，第三排3张，放在白色底板上
     *  A  B
     * C  D  E
     * F  G  H
     *
     * @param bitmaps 0-A 1-B 2-C 3-D 4-E 5-F 6-G 7-H
     */
    public static Bitmap buildEightGrid(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }
        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为背景色
        src.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(src);
        // 第一排的白色底板
        Bitmap topBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        topBackground.eraseColor(Color.WHITE);
        // The top band is inset like the seven-image one, because only its row holds two tiles.
        canvas.drawBitmap(topBackground, new Rect(0, 0, length, length), new Rect((int) (length * 0.17f), 0, (int) (length * 0.83f), (int) (length * 0.33f)), null);
        // 下面两排共用的白色底板
        Bitmap bottomBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        bottomBackground.eraseColor(Color.WHITE);
        // The lower band runs from 33% to the bottom edge at full width and backs both rows of
        // three, so no background color shows below it.
        canvas.drawBitmap(bottomBackground, new Rect(0, 0, length, length), new Rect(0, (int) (length * 0.33f), length, length), null);
        topBackground.recycle();
        bottomBackground.recycle();
        // Positions 0 to 4 match the seven-image layout; 5 to 7 fill a full third row at x 1%, 34%
        // and 67%.
        for (int index = 0; index < bitmaps.size(); index++) {
            Rect rect = new Rect(0, 0, length, length); // src矩形
            Rect dst = new Rect();
            switch (index) {
                case 0:
                    dst = new Rect((int) (length * 0.18f), (int) (length * 0.01f), (int) (length * 0.49f), (int) (length * 0.32f)); // 第一排左
                    break;
                case 1:
                    dst = new Rect((int) (length * 0.51f), (int) (length * 0.01f), (int) (length * 0.82f), (int) (length * 0.32f)); // 第一排右
                    break;
                case 2:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.34f), (int) (length * 0.32f), (int) (length * 0.65f)); // 第二排左
                    break;
                case 3:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.34f), (int) (length * 0.65f), (int) (length * 0.65f)); // 第二排中
                    break;
                case 4:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.34f), (int) (length * 0.99f), (int) (length * 0.65f)); // 第二排右
                    break;
                case 5:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.67f), (int) (length * 0.32f), (int) (length * 0.99f)); // 第三排左
                    break;
                case 6:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.67f), (int) (length * 0.65f), (int) (length * 0.99f)); // 第三排中
                    break;
                case 7:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.67f), (int) (length * 0.99f), (int) (length * 0.99f)); // 第三排右
                    break;
                default:
                    break;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps.get(index), length, length, false);
            canvas.drawBitmap(scaled, rect, dst, null);
            if (scaled != bitmaps.get(index)) scaled.recycle();
        }
        return src;
    }

    /**
     * 九张图合成：每排3个
     * A  B  C
     * D  E  F
     * G  H  I
     *
     * @param bitmaps 0-A 1-B 2-C 3-D 4-E 5-F 6-G 7-H 8-I
     */
    public static Bitmap buildNineGrid(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }

        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为白色
        src.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(src);
        // Slots follow a 3 by 3 grid in reading order, each starting at 1%, 34% or 67% on both
        // axes. At length 100 the first slot is (1,1,32,32) and the last is (67,67,99,99).
        for (int index = 0; index < bitmaps.size(); index++) {
            Rect rect = new Rect(0, 0, length, length); // src矩形
            Rect dst = new Rect();
            switch (index) {
                case 0:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.01f), (int) (length * 0.32f), (int) (length * 0.32f)); // 第一排左
                    break;
                case 1:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.01f), (int) (length * 0.65f), (int) (length * 0.32f)); // 第一排中
                    break;
                case 2:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.01f), (int) (length * 0.99f), (int) (length * 0.32f)); // 第一排右
                    break;
                case 3:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.34f), (int) (length * 0.32f), (int) (length * 0.65f)); // 第二排左
                    break;
                case 4:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.34f), (int) (length * 0.65f), (int) (length * 0.65f)); // 第二排中
                    break;
                case 5:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.34f), (int) (length * 0.99f), (int) (length * 0.65f)); // 第二排右
                    break;
                case 6:
                    dst = new Rect((int) (length * 0.01f), (int) (length * 0.67f), (int) (length * 0.32f), (int) (length * 0.99f)); // 第三排左
                    break;
                case 7:
                    dst = new Rect((int) (length * 0.34f), (int) (length * 0.67f), (int) (length * 0.65f), (int) (length * 0.99f)); // 第三排中
                    break;
                case 8:
                    dst = new Rect((int) (length * 0.67f), (int) (length * 0.67f), (int) (length * 0.99f), (int) (length * 0.99f)); // 第三排右
                    break;
                default:
                    break;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps.get(index), length, length, false);
            canvas.drawBitmap(scaled, rect, dst, null);
            if (scaled != bitmaps.get(index)) scaled.recycle();
        }
        return src;
    }

    /**
     * 一张图合成：白色底板居中，图片画在底板内
     * | A |
     *
     * @param bitmaps 0-A
     */
    public static Bitmap buildSingleCentered(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
        }

        // With one input, the canvas side is simply that image's height.
        int length = getMaxHeight(bitmaps);
        // 创建一个新的Bitmap
        final Bitmap src = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        // 画布填充为背景色
        src.eraseColor(backgroundColor);
        Canvas canvas = new Canvas(src);
        Bitmap whiteBackground = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        whiteBackground.eraseColor(Color.WHITE);
        // A white square from 20% to 80% of the side sits on the background fill and frames the
        // picture.
        Rect rectABackground = new Rect((int)(0.2f * length),(int)(0.2f * length),(int)(0.8f * length),(int)(0.8f * length));
        canvas.drawBitmap(whiteBackground,new Rect(0,0,length,length),rectABackground,null);
        whiteBackground.recycle();
        // Unlike the other layouts, the input is drawn directly without a scaled copy, so nothing
        // is recycled for it.
        Bitmap _a = bitmaps.get(0);
        // The image slot is inset 1% inside the white square, leaving a thin white frame. At
        // length 100 the square is (20,20,80,80) and the image fills (21,21,79,79), 58 px on a
        // side.
        Rect dstA = new Rect((int)(0.21f * length),(int)(0.21f * length),(int)(0.79f * length),(int)(0.79f * length));
        // The source rect covers the whole bitmap, so a non-square input is stretched to the square.
        canvas.drawBitmap(_a, new Rect(0, 0, _a.getWidth(), _a.getHeight()), dstA, null);
        return src;
    }

    /**
     * 依次加载头像地址（最多9张），合成群头像后上传
     */
    public static void uploadGroupAvatar(final Context context, final int index, final List<String> urls, final AvatarUploadCallback callback) {

        // A non-zero connect status stops the chain: a toast is shown, the callback gets onFailure
        // and nothing is loaded. Each recursive step repeats this check, so a status change
        // mid-chain also ends it with onFailure.
        if (ImClient.INSTANCE.getConnectStatus() != 0) {
            ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext().getString(R.string.im_not_connected_tip));
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        // An empty URL list needs no avatar, so success is reported with an empty string in place
        // of a URL.
        if (urls.size() == 0) {
            if (callback != null) {
                callback.onSuccess("");
            }
            return;
        }

        // Only the first step clears the shared list, so callers must start at index 0. Later
        // steps append to what earlier steps collected.
        if (index == 0) {
            ChatGroupAvatar.bitmaps.clear();
        }

        // Loading is asynchronous. The chain continues only from onLoadSuccess or onLoadFailed.
        ImageLoader.with(context)
                .load(urls.get(index))
                .asBitmap()
                .listener(new ImageLoadListener() {
                    // The bitmap is appended here, and the next load is started only from this
                    // callback, so list position matches URL index. The index 8 limit caps the
                    // avatar at nine images: with 12 URLs the chain ends after the ninth load and
                    // uses composeNine.
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String url) {
                        // 图片加载成功
                        getBitmaps().add(bitmap);
                        // The last index, not the URL count, picks the layout: after index i the
                        // list holds i+1 bitmaps, so index 3 means four images and composeFour.
                        if (index == urls.size() - 1 || index == 8) {
                            Bitmap resultBitmap = null;

                            switch (index) {
                                case 0:
                                    resultBitmap = ChatGroupAvatar.composeSingle(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 1:
                                    resultBitmap = ChatGroupAvatar.composeTwo(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 2:
                                    resultBitmap = ChatGroupAvatar.composeThree(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 3:
                                    resultBitmap = ChatGroupAvatar.composeFour(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 4:
                                    resultBitmap = ChatGroupAvatar.composeFive(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 5:
                                    resultBitmap = ChatGroupAvatar.composeSix(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 6:
                                    resultBitmap = ChatGroupAvatar.composeSeven(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 7:
                                    resultBitmap = ChatGroupAvatar.composeEight(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 8:
                                    resultBitmap = ChatGroupAvatar.composeNine(ChatGroupAvatar.getBitmaps());
                                    break;
                            }

                            // The list is cleared right after composing, while the upload is still
                            // pending. resultBitmap is a new bitmap created by the build method,
                            // so clearing the list does not touch it.
                            ChatGroupAvatar.getBitmaps().clear();

                            Map<String, Object> params = new HashMap<>();
                            // The composite goes through BitmapUtils.toBase64 and is sent under
                            // the key image.
                            params.put("image", BitmapUtils.toBase64(resultBitmap));
                            RequestManager rm = new RequestManager(context);
                            // On success the reply text is mapped by JsonUtils onto
                            // UploadChatGroupAvatarImageModel, and its getUrl() value goes to the
                            // callback; with no callback the reply is ignored. Any API error
                            // becomes onFailure without details.
                            rm.requestWithCallback("chsFriend/uploadChatGroupAvatarImage", params, JSONObject.class, false, false, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    if (callback != null) {
                                        UploadChatGroupAvatarImageModel model = JsonUtils.getInstance().fromJson(object.toString(), UploadChatGroupAvatarImageModel.class);
                                        callback.onSuccess(model.getUrl());
                                    }
                                }
                            }, new ErrorHandler() {
                                @Override
                                public void onError(BaseHTTPClient.ApiError error) {
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                }
                            });

                        } else {
                            // The next URL is requested only now, which keeps the loads sequential
                            // and the list in URL order.
                            uploadGroupAvatar(context, index + 1, urls, callback);
                        }
                    }

                    // A failed load does not stop the chain. A default picture from resources
                    // takes the slot, so the tile count still equals the URL count, up to nine.
                    @Override
                    public void onLoadFailed() {
                        // 尝试创建一个默认的Bitmap
                        Bitmap createdBitpam = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_record);
                        getBitmaps().add(createdBitpam);

                        // From here this branch repeats the success path step for step: the same
                        // layout choice by index, then the clear, encode and upload.
                        if (index == urls.size() - 1 || index == 8) {
                            Bitmap resultBitmap = null;

                            switch (index) {
                                case 0:
                                    resultBitmap = ChatGroupAvatar.composeSingle(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 1:
                                    resultBitmap = ChatGroupAvatar.composeTwo(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 2:
                                    resultBitmap = ChatGroupAvatar.composeThree(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 3:
                                    resultBitmap = ChatGroupAvatar.composeFour(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 4:
                                    resultBitmap = ChatGroupAvatar.composeFive(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 5:
                                    resultBitmap = ChatGroupAvatar.composeSix(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 6:
                                    resultBitmap = ChatGroupAvatar.composeSeven(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 7:
                                    resultBitmap = ChatGroupAvatar.composeEight(ChatGroupAvatar.getBitmaps());
                                    break;
                                case 8:
                                    resultBitmap = ChatGroupAvatar.composeNine(ChatGroupAvatar.getBitmaps());
                                    break;
                            }

                            ChatGroupAvatar.getBitmaps().clear();

                            Map<String, Object> params = new HashMap<>();
                            params.put("image", BitmapUtils.toBase64(resultBitmap));
                            RequestManager rm = new RequestManager(context);
                            rm.requestWithCallback("chsFriend/uploadChatGroupAvatarImage", params, JSONObject.class, false, false, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    if (callback != null) {
                                        UploadChatGroupAvatarImageModel model = JsonUtils.getInstance().fromJson(object.toString(), UploadChatGroupAvatarImageModel.class);
                                        callback.onSuccess(model.getUrl());
                                    }
                                }
                            }, new ErrorHandler() {
                                @Override
                                public void onError(BaseHTTPClient.ApiError error) {
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                }
                            });

                        } else {
                            // The chain advances exactly as after a successful load.
                            uploadGroupAvatar(context, index + 1, urls, callback);
                        }

                    }
                })
                .start();
    }

    /**
     * Receives the end of an upload chain. onSuccess gets the server's image URL, or an empty
     * string when the URL list was empty. onFailure covers a non-zero connect status and any API
     * error. uploadGroupAvatar checks for null before each call, so passing null is allowed.
     */
    public interface AvatarUploadCallback {
        // 上传成功
        void onSuccess(String imageUrl);
        // 上传失败
        void onFailure();
    }


}
