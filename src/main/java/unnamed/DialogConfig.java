/*
 * Bundles the settings for one dialog: button style, a content id, texts, a list of item strings
 * with a click callback, a content-view callback, a width fraction, an outside-touch cancel flag
 * and three nested style objects. The constructor rejects null for items, hintConfig and both
 * button configs, while the other references may stay null. equals, hashCode and toString all
 * cover the same twelve fields in the same order.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DialogConfig {
    public final int buttonStyle;
    public final int content;
    public final CharSequence contentText;
    public final CharSequence title;
    /**
     * The only non-final field. Because items feeds equals and hashCode, replacing it on a config
     * already stored in a hash-based collection leaves that entry unreachable by lookup.
     */
    public List<String> items;
    /**
     * Receives one item string. It takes part in equals through the function object's own equals,
     * not through what the callback does.
     */
    public final Function1<? super String, Unit> itemClick;
    /**
     * Takes a ViewBinding. Like itemClick, it counts toward equality by object equals, so two
     * separately built lambdas generally make otherwise identical configs unequal.
     */
    public final Function1<? super ViewBinding, Unit> contentHandler;
    /**
     * Stored as given, with no range check in this class.
     */
    public final float widthPercent;
    public final boolean canceledOnTouchOutside;
    public final DialogStyleConfig hintConfig;
    public final EmoticonData confirmButtonConfig;
    public final EmoticonData cancelButtonConfig;

    public final int getButtonStyle() {
        return this.buttonStyle;
    }

    public final EmoticonData getCancelButtonConfig() {
        return this.cancelButtonConfig;
    }

    public final boolean isCanceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    public final EmoticonData getConfirmButtonConfig() {
        return this.confirmButtonConfig;
    }

    public final int getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object object) {
        // The identity check comes first, so a config equals itself without comparing fields. Any
        // object that is not a DialogConfig, including null, falls through to false.
        if (this != object) {
            if (object instanceof DialogConfig) {
                DialogConfig config = (DialogConfig) object;
                // Float.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0
                // apart, which matches the floatToIntBits term in hashCode. Intrinsics.areEqual
                // treats two nulls as equal.
                if ((this.buttonStyle == config.buttonStyle) && (this.content == config.content) && Intrinsics.areEqual(this.contentText, config.contentText) && Intrinsics.areEqual(this.title, config.title) && Intrinsics.areEqual(this.items, config.items) && Intrinsics.areEqual(this.itemClick, config.itemClick) && Intrinsics.areEqual(this.contentHandler, config.contentHandler)
                        && Float.compare(this.widthPercent, config.widthPercent) == 0 && (this.canceledOnTouchOutside == config.canceledOnTouchOutside && Intrinsics.areEqual(this.hintConfig, config.hintConfig) && Intrinsics.areEqual(this.confirmButtonConfig, config.confirmButtonConfig) && Intrinsics.areEqual(this.cancelButtonConfig, config.cancelButtonConfig))) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final Function1<? super ViewBinding, Unit> getContentHandler() {
        return this.contentHandler;
    }

    public final CharSequence getContentText() {
        return this.contentText;
    }

    public final DialogStyleConfig getHintConfig() {
        return this.hintConfig;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null reference counts as
        // 0. For example, buttonStyle 1 and content 2 give (1*31+2)*31 = 1023 before contentText
        // is added. Int overflow simply wraps.
        int result = (this.buttonStyle * 31 + this.content) * 31;
        CharSequence contentText = this.contentText;
        int result1 = (result + (contentText != null ? contentText.hashCode() : 0)) * 31;
        CharSequence title = this.title;
        result = (result1 + (title != null ? title.hashCode() : 0)) * 31;
        List<String> items = this.items;
        result1 = (result + (items != null ? items.hashCode() : 0)) * 31;
        Function1<? super String, Unit> itemClick = this.itemClick;
        result = (result1 + (itemClick != null ? itemClick.hashCode() : 0)) * 31;
        Function1<? super ViewBinding, Unit> contentHandler = this.contentHandler;
        // widthPercent enters as its raw IEEE bits, so equal configs under Float.compare always
        // hash alike.
        result1 = ((result + (contentHandler != null ? contentHandler.hashCode() : 0)) * 31 + Float.floatToIntBits(this.widthPercent)) * 31;
        byte canceledBit;
        // The boolean contributes 1 for true and 0 for false.
        if (this.canceledOnTouchOutside) {
            canceledBit = (byte) 1;
        } else {
            canceledBit = (byte) 0;
        }

        result1 = (result1 + canceledBit) * 31;
        DialogStyleConfig hintConfig = this.hintConfig;
        result = (result1 + (hintConfig != null ? hintConfig.hashCode() : 0)) * 31;
        EmoticonData confirmButtonConfig = this.confirmButtonConfig;
        result1 = (result + (confirmButtonConfig != null ? confirmButtonConfig.hashCode() : 0)) * 31;
        EmoticonData cancelButtonConfig = this.cancelButtonConfig;
        return result1 + (cancelButtonConfig != null ? cancelButtonConfig.hashCode() : 0);
    }

    public final Function1<? super String, Unit> getItemClick() {
        return this.itemClick;
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final float getWidthPercent() {
        return this.widthPercent;
    }

    @Override
    public String toString() {
        return "Config(buttonStyle=" + this.buttonStyle + ", content=" + this.content + ", contentText=" + this.contentText + ", title=" + this.title + ", items=" + this.items + ", itemClick=" + this.itemClick + ", contentHandler=" + this.contentHandler + ", widthPercent=" + this.widthPercent + ", canceledOnTouchOutside=" + this.canceledOnTouchOutside + ", hintConfig=" + this.hintConfig + ", confirmButtonConfig=" + this.confirmButtonConfig + ", cancelButtonConfig=" + this.cancelButtonConfig + ")";
    }

    public DialogConfig(int buttonStyle, int content, CharSequence contentText, CharSequence title, List<String> items,
                        Function1<? super String, Unit> itemClick,
                        Function1<? super ViewBinding, Unit> contentHandler,
                        float widthPercent, boolean canceledOnTouchOutside, DialogStyleConfig hintConfig,
                        EmoticonData confirmButtonConfig, EmoticonData cancelButtonConfig) {

        // Only these four references are checked. A null here throws before any field is assigned.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(hintConfig, "hintConfig");
        Intrinsics.checkNotNullParameter(confirmButtonConfig, "confirmButtonConfig");
        Intrinsics.checkNotNullParameter(cancelButtonConfig, "cancelButtonConfig");

        this.buttonStyle = buttonStyle;
        this.content = content;
        this.contentText = contentText;
        this.title = title;
        this.items = items;
        this.itemClick = itemClick;
        this.contentHandler = contentHandler;
        this.widthPercent = widthPercent;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.hintConfig = hintConfig;
        this.confirmButtonConfig = confirmButtonConfig;
        this.cancelButtonConfig = cancelButtonConfig;
    }
}
