package com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextPlugin;

/**
 * The chat input box. Plugins added to it (emoji and emoticon span watchers) are told of each
 * text change, in the order they were added; a size listener hears when the box grows or shrinks.
 */
public class EmoticonsEditText extends EditText {
    public List<TextPlugin> plugins;
    public OnSizeChangedListener onSizeChangedListener;

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public EmoticonsEditText(Context context) {
        this(context, null);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPlugin(TextPlugin plugin) {
        if (plugins == null) {
            plugins = new ArrayList<>();
        }
        plugins.add(plugin);
    }

    /**
     * The first plugin of the given class, or null.
     */
    public <T extends TextPlugin> T getPlugin(Class<T> pluginCls) {
        if (plugins != null) {
            for (TextPlugin plugin : plugins) {
                if (pluginCls.isInstance(plugin)) {
                    return pluginCls.cast(plugin);
                }
            }
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before the plugin list exists.
        if (plugins != null) {
            for (TextPlugin plugin : plugins) {
                plugin.onTextChanged(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.onSizeChangedListener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
