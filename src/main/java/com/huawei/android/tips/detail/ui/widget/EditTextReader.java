/*
 * Singleton function that reports whether an EditText's current text is blank or null, using
 * ViewUtils.isBlankOrNullString. The result is boxed as a Boolean to fit Function.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.widget.EditText;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Function;

/**
 * EditTextReader
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class EditTextReader implements Function<EditText, Boolean> {
    /**
     * instance
     */
    public static final EditTextReader INSTANCE = new EditTextReader();

    private EditTextReader() {
    }

    @Override
    public Boolean apply(EditText editText) {
        // The text is read at call time through toString, so each apply sees the latest input.
        return ViewUtils.isBlankOrNullString(editText.getText().toString());
    }
}
