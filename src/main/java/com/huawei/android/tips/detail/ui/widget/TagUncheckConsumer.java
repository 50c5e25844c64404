/*
 * Singleton consumer that clears the checked flag on a CommentTagEntity. Applied with forEach over
 * a tag collection, it unchecks each tag.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Consumer;

/**
 * TagUncheckConsumer
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class TagUncheckConsumer implements Consumer<CommentTagEntity> {
    /**
     * instance
     */
    public static final TagUncheckConsumer INSTANCE = new TagUncheckConsumer();

    private TagUncheckConsumer() {
    }

    @Override
    public void accept(CommentTagEntity commentTagEntity) {
        // Mutates the entity in place; nothing is returned.
        commentTagEntity.setCheck(false);
    }
}
