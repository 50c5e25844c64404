/*
 * Launches the splash activity through ARouter and passes it a JumpBundle. The bundle holds the
 * current intent's data URI, with a caller parameter added, as the string "interceptorPrivacyUri".
 * The caller is resolved from the activity given at construction, while the intent and the
 * transition come from the activity passed to accept.
 */
package com.huawei.android.tips.common.router;

import android.net.Uri;

import android.support.v4.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.trello.rxlifecycle4.components.support.RxFragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * 生成跳转的 uri
 */
public final class SplashLaunchConsumer implements Consumer<RxFragmentActivity> {
    public final FragmentActivity fragmentActivity;

    public SplashLaunchConsumer(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public void accept(RxFragmentActivity activity) {
        Postcard postcard = ARouter.getInstance().build("/launch/activity/splash");
        // A null intent, or an intent with no data, leaves the value as "". In that case
        // CallerUriMapper returns null and the Optional becomes empty.
        JumpBundle jumpBundle = JumpBundle.builder()
            .put("interceptorPrivacyUri", Optional.ofNullable(activity.getIntent())
                .map(SafeIntent::new)
                .map(new CallerUriMapper(fragmentActivity))
                .map(Uri::toString)
                .orElse(""))
            .build();
        // Passing 0 for both animation resources starts the splash screen with no transition
        // animation.
        postcard
            .withObject("jumpBundle", jumpBundle)
            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(activity, 0, 0))
            .navigation();
    }
}
