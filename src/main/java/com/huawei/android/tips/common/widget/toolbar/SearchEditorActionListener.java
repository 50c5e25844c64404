/*
 * Watches the search field's editor actions. On a send or done action, or an Enter key-down event,
 * it asks the toolbar to restore the query on its search view.
 */
package com.huawei.android.tips.common.widget.toolbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.huawei.uikit.phone.hwsearchview.widget.HwSearchView;

import java.util.Optional;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseSearchToolbar toolbar;

    public SearchEditorActionListener(BaseSearchToolbar toolbarParam) {
        toolbar = toolbarParam;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean enterPressed = actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE;
        boolean actionUp = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        if (enterPressed || actionUp) {
            // Skipped when the toolbar has no search view. The view is cast to HwSearchView
            // because restoreQuery takes that type.
            Optional.ofNullable(toolbar.searchView)
                .ifPresent(searchViewParam -> toolbar.restoreQuery((HwSearchView) searchViewParam));
        }
        // Returning false marks the action as not handled, so default editor handling still runs.
        return false;
    }
}
