/*
 * Hosts the home and subjects fragments in one container and switches between them from the bottom
 * navigation view. initViews first reuses any fragment the fragment manager still holds under its
 * tag and creates only the missing ones. It then wires the navigation listener, lets the jump
 * router fill the index jump parameters, and selects the subjects tab when they ask for it.
 * Finally it shows whichever tab is selected. On first start it loads recommend keywords through
 * the optional view model and starts an update check, and onDestroy unregisters the checker.
 */
package com.huawei.tipsove;

import android.content.Intent;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.router.JumpParams;
import com.huawei.android.tips.common.router.JumpRouter;
import com.huawei.android.tips.common.router.LinkPage;
import com.huawei.android.tips.common.ui.BaseIndexActivity;
import com.huawei.android.tips.common.upgrade.UpdateChecker;
import com.huawei.android.tips.common.widget.TipBottomNavigationView;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.ui.HomeFragment;
import com.huawei.android.tips.subject.ui.SubjectFragment;
import com.huawei.tipsove.cloud.CloudIntentViewModel;

/**
 * Index page: the home tab and the subjects tab, switched by the bottom navigation.
 */
@Route(path = "/app/activity/index")
public class IndexActivity extends BaseIndexActivity<CloudIntentViewModel> {
    /**
     * Index-aligned with tabs: 0 is home, 1 is subjects. These strings are the fragment tags used
     * both to add and to find the fragments, so renaming one stops restored fragments from being
     * found.
     */
    private static final String[] TAB_TAGS = {"home", "subjects"};

    /**
     * Held here, because the update checker keeps its listener weakly; the update SDK shows its own dialog.
     */
    private final UpdateChecker.UpdateListener updateListener = new UpdateChecker.UpdateListener() {
        @Override
        public void onUpdateIntent(Intent intent) {
            Logger.info("new version found");
        }

        @Override
        public void onUpToDate() {
            Logger.info("latest version");
        }
    };

    /**
     * Sized from TAB_TAGS so both arrays stay the same length; every slot is filled in initViews
     * before showTab reads it.
     */
    private final Fragment[] tabs = new Fragment[TAB_TAGS.length];

    private TipBottomNavigationView navigationView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_index;
    }

    @Override
    protected void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores added fragments under
        // their tags. Looking them up first keeps a second copy of a tab out of the same
        // container.
        tabs[0] = fragmentManager.findFragmentByTag(TAB_TAGS[0]);
        tabs[1] = fragmentManager.findFragmentByTag(TAB_TAGS[1]);
        if (tabs[0] == null) {
            tabs[0] = new HomeFragment();
        }
        if (tabs[1] == null) {
            tabs[1] = new SubjectFragment();
        }
        navigationView = findViewById(R.id.bnv_index);
        // Any item other than the subjects tab maps to index 0. Returning true marks the item as
        // selected, and the title is kept in the inherited activityTitle.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId() == R.id.tab_subjects ? 1 : 0);
            activityTitle = item.getTitle();
            return true;
        });
        // Posted, because the view has no measured size until after layout; read earlier, the
        // width and height would be 0.
        navigationView.post(() -> tabSize = new Size(navigationView.getWidth(), navigationView.getHeight()));
        JumpParams jumpParams = new IndexJumpParams();
        JumpRouter.getInstance().dispatchJump(this, jumpParams);
        // The router has filled jumpParams by now; a true DirectRecommend flag opens the index on
        // the subjects tab.
        if (jumpParams.getBoolean("DirectRecommend")) {
            navigationView.setSelectedItemId(R.id.tab_subjects);
        }
        // Shows the selected tab whether or not a selection event fired, so the default home tab
        // also appears.
        showTab(navigationView.getSelectedItemId() == R.id.tab_subjects ? 1 : 0);
    }

    /**
     * Shows the tab at the index and hides the other, adding each on first use.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // A tab is added only when it becomes the target, so the unselected tab is not added
            // until first shown. For index 1 on first use, subjects is added and shown, and home
            // is hidden only if it was already added.
            if (i == index && !tabs[i].isAdded()) {
                transaction.add(R.id.fl_index_content, tabs[i], TAB_TAGS[i]);
            }
            if (i == index) {
                transaction.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        // Committing now makes isAdded() accurate for the next switch. The state-loss variant does
        // not throw when the switch comes after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Set before super so that getIntent() returns the new intent rather than the launching
        // one, both in the base class's handling and afterwards.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onFirstStart() {
        // Nothing loads when the base class has no view model.
        getViewModel().ifPresent(CloudIntentViewModel::loadRecommendKeywords);
        // Passes the field, not a new listener, so the weakly held listener stays reachable as
        // long as the activity.
        UpdateChecker.getInstance().checkUpdate(this, updateListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateChecker.getInstance().unregister();
    }

    @Override
    protected Class<CloudIntentViewModel> getViewModelClass() {
        return CloudIntentViewModel.class;
    }

    @Override
    protected void bindViewModel(@NonNull CloudIntentViewModel viewModel) {
    }

    /**
     * The index's jump parameters: the bundle that it was started with.
     */
    private static class IndexJumpParams extends JumpParams {
        @Override
        protected LinkPage getLinkPage() {
            return LinkPage.INDEX;
        }
    }
}
