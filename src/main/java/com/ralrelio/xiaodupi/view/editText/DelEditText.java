/*
 * An EditText that keeps one DeleteKeyInputConnection for its lifetime, points it at each
 * connection the system creates, and gives it the delete listener set through setOnDelListener.
 */
package com.ralrelio.xiaodupi.view.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import unnamed.DeleteKeyInputConnection;

public final class DelEditText extends EditText {
    public final DeleteKeyInputConnection inputConnection;
    public Function0<Boolean> delListener;

    // Wraps the system connection so delete key presses reach the listener.
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    /**
     * The same connection object is reused, so a listener set before or after the keyboard
     * attaches still reaches it.
     */
    public final void setOnDelListener(@NotNull Function0<Boolean> listener) {
        this.delListener = listener;
        inputConnection.setOnDeleteListener(listener);
    }

    public DelEditText(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with no target; onCreateInputConnection supplies one each time the keyboard
        // connects.
        this.inputConnection = new DeleteKeyInputConnection(null, true);
        this.setFocusableInTouchMode(true);
    }

    public DelEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
