package com.huawei.android.tips.common.share;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.model.ShareModel;
import com.huawei.android.tips.common.router.service.ShareRouterService;
import com.huawei.android.tips.common.utils.TipsUtils;

import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Shares to WeChat (friend or moments alike) as a text share addressed to its package.
 */
@Route(path = "/common/provider/share")
public class ShareRouterServiceImpl implements ShareRouterService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void shareTo(ShareModel model) {
        sendText(ActivityManagerHelper.getApplication(), "com.tencent.mm", model);
    }

    /**
     * The title, the description and the link, one a line (blank ones left out), sent to the package.
     */
    static void sendText(Context context, String packageName, ShareModel model) {
        String text = Stream.of(model.getTitle(), model.getDescription(), model.getUrl())
            .filter(part -> !ViewUtils.isBlankOrNullString(part))
            .collect(Collectors.joining(System.lineSeparator()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        // the application's context starts it outside an activity's task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        TipsUtils.startActivitySafely(context, intent);
    }
}
