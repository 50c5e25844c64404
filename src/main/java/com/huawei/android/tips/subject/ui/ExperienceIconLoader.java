/*
 * Loads an experience item's icon into the captured image view with Glide. The given object serves
 * as the Context, and a placeholder drawable shows until the image is ready.
 */
package com.huawei.android.tips.subject.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.android.tips.subject.R;
import com.huawei.android.tips.subject.viewmodel.model.SubjectExperienceItemModel;

import java.util.function.Consumer;

public final class ExperienceIconLoader implements Consumer {
    public final SubjectExperienceItemModel item;
    public final ImageView iconView;

    @Override
    public final void accept(Object s){
        // The request is tied to the given object, which must be a Context or the cast throws. The
        // icon source comes from the captured item each time this runs.
        com.bumptech.glide.RequestBuilder requestBuilder = Glide
                .with((Context) s)
                .load(item
                        .getItemIcon())
                .placeholder(R.drawable.placeholder_subject_icon);
        requestBuilder.into(iconView);
    }

    public ExperienceIconLoader(SubjectExperienceItemModel item, ImageView iconView) {
        this.item = item;
        this.iconView = iconView;
    }
}
