/*
 * Hosts the detail page and chooses which fragment shows it. A launch with ACTION_MAIN is sent on
 * to the index activity and this activity finishes. Detail parameters are built lazily: the router
 * fills them on first access, and they are discarded when a new intent arrives. initViews places a
 * card-detail, manual-home or H5 fragment in the container, based on whether a card group is
 * present or on the resource type of the fun number. It reuses an existing tagged fragment unless
 * a new intent was received.
 */
package com.huawei.android.tips.detail.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.lazy.Lazy;
import com.huawei.android.tips.common.resource.ResourceActivityTarget;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.resource.ResourceTypeModel;
import com.huawei.android.tips.common.router.CallerResolver;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.JumpRouter;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.share.ShareFragment;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.ui.BaseFragment;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.detail.R;
import com.huawei.android.tips.detail.state.SimpleCardViewModel;

import java.util.Locale;
import java.util.Optional;

@Route(path = "/detail/activity/detail")
public class DetailActivity extends BaseActivity<SimpleCardViewModel> {
    /**
     * Tag used both to find a fragment restored by the fragment manager and to register the newly
     * created one.
     */
    private static final String DETAIL_FRAGMENT = "detail_fragment";
    private BaseFragment<?> currentFragment;
    /**
     * The first get creates the provider and has JumpRouter fill it from this activity; recycler
     * clears it so the next get dispatches again, and both lock the same object.
     */
    private final Lazy<DetailParamsProvider> detailHolder = new Lazy<DetailParamsProvider>() {
        private DetailParamsProvider instance;

        @Override
        public @NonNull
        DetailParamsProvider get() {
            synchronized (this) {
                if (instance == null) {
                    instance = new DetailParamsProvider();
                    final JumpRouter routeManager = JumpRouter.getInstance();
                    routeManager.dispatchJump(DetailActivity.this, instance);
                }
                return instance;
            }
        }

        @Override
        public synchronized void recycler() {
            instance = null;
        }
    };
    /**
     * Limits finishOthers to a single call per activity instance.
     */
    private boolean firstResume = true;
    /**
     * Set by onNewIntent and cleared once initViews commits a fresh fragment, so a tagged fragment
     * left over from the old intent is replaced, not reused.
     */
    private boolean intentChanged = false;

    @Override
    protected Class<SimpleCardViewModel> getViewModelClass() {
        return SimpleCardViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_detail_container;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String action = getIntent().getAction();
        // The referrer is passed as the caller before finishing; the dialog lookups below still
        // run on this path.
        if (ViewUtils.isContentEqual(action, Intent.ACTION_MAIN)) {
            final JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
            builder.caller(CallerResolver.getReferrerText(this));
            PageNavigator.startIndexActivityNewTask(this, builder.build());
            finish();
        }
        findOrShowDialog(ShareFragment.class);
        findOrShowDialog(CommentFragment.class);
    }

    @Override
    protected void bindViewModel(@NonNull final SimpleCardViewModel m) {
        // The view model argument is unused; this only triggers the onDetailReady hook.
        onDetailReady();
    }

    /**
     * 可以在子类重写这个方法，该方法调用后就可以安全地获取详情页信息{@link #getDetailHolder()}
     */
    protected void onDetailReady() {
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // currentFragment is null until initViews has run, in which case nothing reloads.
        Optional.ofNullable(currentFragment).ifPresent(f -> f.loadData());
    }

    @Override
    protected void notifyLocaleChanged(Locale previous, Locale newLocale) {
        super.notifyLocaleChanged(previous, newLocale);
        // A locale change closes the page instead of rebuilding it in place.
        finish();
    }

    @Override
    protected boolean shouldSkipSetup() {
        // Until the statement is confirmed, routing is handed to JumpRouter and true is returned
        // so setup is skipped.
        if (!AuthorizationPrefs.isStatementConfirmed()) {
            JumpRouter.getInstance().routeDetailPage(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        dismissCurrentDialog();
        intentChanged = true;
        // Cleared before super.onNewIntent so any later getDetailHolder call dispatches the jump
        // again instead of returning parameters from the previous intent.
        detailHolder.recycler();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This may be the first access, which runs the router dispatch.
        final DetailParamsProvider holder = getDetailHolder();
        if (holder.shouldFinishOthers() && firstResume) {
            ActivityManagerHelper.finishOthers(this);
            firstResume = false;
        }
    }

    @Override
    protected void onFirstStart() {
    }

    /**
     * 获取详情页相关参数，首次调用时由路由填充
     * @return 详情页参数
     */
    @NonNull
    DetailParamsProvider getDetailHolder() {
        return detailHolder.get();
    }

    /**
     * 在 R.id.flDetailContainer 中显示与详情类型对应的 Fragment；已存在且未收到新 Intent 时直接复用
     */
    @Override
    protected void initViews() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(DETAIL_FRAGMENT);
        // A restored fragment that is not a BaseFragment, or any fragment after a new intent,
        // falls through and is replaced.
        if (fragment instanceof BaseFragment && !intentChanged) {
            currentFragment = (BaseFragment) fragment;
            return;
        }
        // A card group always selects CardDetailFragment, whatever the fun number is.
        if (getDetailHolder().getCardGroup().isPresent()) {
            currentFragment = new CardDetailFragment();
        } else {
            final ResourceTypeManager resourceTypeUtil = ResourceTypeManager.getInstance();
            final String funNum = getDetailHolder().getFunNum();
            // For example, "ug-home-abc" counts as a module and goes to MANUAL_HOME; an unknown
            // fun number with no resource type falls back to DETAIL.
            final boolean isModule = ViewUtils.startsWith(funNum, "ug-home") || ViewUtils.isEqualIgnoreCase(funNum, "SF-10044789_f6503");
            final ResourceActivityTarget targetActivity = (isModule) ? ResourceActivityTarget.MANUAL_HOME :
                resourceTypeUtil.findResourceType(funNum).map(ResourceTypeModel::getTargetActivity).orElse(ResourceActivityTarget.DETAIL);
            final BaseFragment<?> newCreated;
            switch (targetActivity) {
                case DETAIL:
                    newCreated = new CardDetailFragment();
                    break;
                case MANUAL_HOME:
                    newCreated = new ManualHomeFragment();
                    break;
                default:
                    // Every other target activity maps to the H5 fragment.
                    newCreated = new H5DetailFragment();
            }
            currentFragment = newCreated;
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flDetailContainer, currentFragment, DETAIL_FRAGMENT);
        // Commits even if the state is already saved; the flag is then reset so a later initViews
        // reuses this fragment.
        transaction.commitAllowingStateLoss();
        intentChanged = false;
    }
}
