/*
 * An EditText that shows a clear icon in its right compound-drawable slot whenever it has text,
 * and empties the text when a touch is released over that icon. A TextWatcher added in the
 * constructor refreshes the icon after every change. addClearEditTextWatcher lets callers listen
 * through their own interface.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velritia.rrdcommon.R;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText {

    /**
     * Has the same three callbacks as TextWatcher, so callers can listen without implementing
     * TextWatcher.
     */
    public interface ClearEditTextWatcher {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * One icon instance used for the whole view. Its bounds are set once because
     * setCompoundDrawables uses the drawable's own bounds.
     */
    private final Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = getResources().getDrawable(R.mipmap.ic_clear);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Runs once at construction so text already set from XML attributes shows the icon
        // straight away.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one, based on the
        // current text length.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? mClearDrawable : null, drawables[3]);
    }

    public void addClearEditTextWatcher(final ClearEditTextWatcher watcher) {
        // Each call registers its own wrapper that forwards all three callbacks. Watchers added
        // here run after the icon updater from the constructor.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(s);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, and only while the icon is showing. An x beyond the width minus
        // the total right padding means the release is over the right drawable area.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText fires the watchers, which hide the icon again. Returning true consumes the
            // release, so super does not handle it.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
