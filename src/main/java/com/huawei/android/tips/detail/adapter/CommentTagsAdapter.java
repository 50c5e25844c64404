/*
 * Shows comment tags as toggle buttons and writes each button's state back into its tag entity. On
 * every toggle, the adapter stores the new state and then, if a listener is set, tells it whether
 * any tag in the whole list is checked.
 */
package com.huawei.android.tips.detail.adapter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.Optional;

/**
 * 评论标签
 *
 */
public class CommentTagsAdapter extends BaseQuickAdapter<CommentTagEntity, BaseViewHolder> {
    private OnAnyTagCheckListener listener;
    private final View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // 将ToggleButton以CheckBox的类名提供给无障碍服务
            info.setClassName("android.widget.CheckBox");
        }
    };

    public CommentTagsAdapter() {
        super(R.layout.view_comment_tag_item);
    }

    /**
     * Scans every entry in the data list, not only the visible rows, and returns false for an
     * empty list.
     */
    public boolean hasCheckedTag() {
        return getData().stream().anyMatch(CommentTagEntity::isCheck);
    }

    public void setOnAnyTagCheckListener(OnAnyTagCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentTagEntity item) {
        // The holder is kept out of recycling, so each toggle stays tied to the entity its change
        // listener captured.
        helper.setIsRecyclable(false);

        ToggleButton view = helper.getView(R.id.tb_tag);
        view.setAccessibilityDelegate(accessibilityDelegate);
        String tagValue = item.getTagValue();
        view.setText(tagValue);
        view.setTextOff(tagValue);
        view.setTextOn(tagValue);
        // On every bind the button is shown unchecked, whatever the entity's stored check flag
        // says.
        view.setChecked(false);
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setCheck(isChecked);
            // The listener gets the combined state, not this tag's own state: unchecking one tag
            // still reports true while another tag stays checked.
            Optional.ofNullable(listener).ifPresent(l -> l.onAnyChecked(this.hasCheckedTag()));
        });
    }

    public interface OnAnyTagCheckListener {
        void onAnyChecked(boolean checked);
    }
}
