/*
 * A clickable text span whose underline, bold, typeface, text colors and pressed background come
 * from a k91 config, with theme colors used where the config gives 0. Clicks and the a(View)
 * callback pass config.g() to listeners held by the config, then continue in the superclass.
 * updateDrawState chooses the pressed or normal color from the inherited flag e.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

public class ColorClickableSpan extends o91 {
    public final k91 config;
    public int normalColor;
    public int pressedColor;

    public ColorClickableSpan(Context context, k91 config) {
        super();
        this.config = config;
        // A config color of 0 means unset, so the normal color is read from the theme at index
        // n91.b.
        if (config.h() == 0) {
            normalColor = getThemeColor(context, n91.b);
        } else {
            normalColor = config.h();
        }
        if (config.i() == 0) {
            pressedColor = getThemeColor(context, n91.c);
            // If the theme lacks the pressed color, getColor returns the default k91.a, and the
            // normal color is reused.
            if (pressedColor == k91.a) {
                pressedColor = normalColor;
            }
        } else {
            pressedColor = config.i();
        }
    }


    public static TypedArray resolveTypedArray(
            Context context, int attributeResId, int[] styleableAttributes) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId points at the referenced style, which
        // obtainStyledAttributes then reads.
        context.getTheme().resolveAttribute(attributeResId, typedValue, true /* resolveRefs */);

        return context.obtainStyledAttributes(typedValue.resourceId, styleableAttributes);
    }

    @Override
    public void a(View view) {
        if (config.d() != null) {
            config.d().a(config.g());
        }
        super.a(view);
    }

    @Override
    public void onClick(View widget) {
        if (config.b() != null) {
            config.b().a(config.g());
        }
        super.onClick(widget);
    }

    public int blendAlpha(int color, float ratio) {
        // Only alpha is scaled: alpha 200 with ratio 0.5 gives round(100.0) = 100, RGB unchanged.
        float normalizedAlpha = Color.alpha(color) * ratio;
        int alpha = Math.round(normalizedAlpha);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public final int getThemeColor(Context context, int index) {
        TypedArray themeColor = resolveTypedArray(context, m91.a, n91.a);
        int accentColor = themeColor.getColor(index, k91.a);
        // The TypedArray is recycled here, so only the extracted int survives.
        themeColor.recycle();
        return accentColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(config.l());
        ds.setFakeBoldText(config.k());
        ds.setColor(e ? pressedColor : normalColor);
        // While pressed, the background is the normal color with alpha scaled by config.c();
        // otherwise 0 clears it.
        ds.bgColor = e ? blendAlpha(normalColor, config.c()) : 0;
        if (config.j() != null) {
            ds.setTypeface(config.j());
        }
    }

}
