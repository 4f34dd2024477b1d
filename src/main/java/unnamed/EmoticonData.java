package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * How CommonDialog shows one of its buttons: the text, its colour, the background drawable,
 * whether it is visible, and what a tap does. Without an onClick a tap only dismisses the dialog;
 * with one, the callback gets the dialog and dismisses it if it wants to.
 */
public class EmoticonData {
    private String text = "";
    private int textColor = -1;
    private int backgroundRes;
    private boolean visible = true;
    private Function1<? super Dialog, Unit> onClick;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @SuppressWarnings("unchecked")
    public Function1<Dialog, Unit> getOnClick() {
        return (Function1<Dialog, Unit>) onClick;
    }

    public void setOnClick(Function1<? super Dialog, Unit> onClick) {
        this.onClick = onClick;
    }
}
