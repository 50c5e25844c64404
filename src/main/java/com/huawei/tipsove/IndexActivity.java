package com.huawei.tipsove;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.common.BaseViewModel;
import com.huawei.android.tips.common.ui.BaseIndexActivity;
import com.huawei.android.tips.common.widget.TipBottomNavigationView;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.ui.HomeFragment;
import com.huawei.android.tips.subject.ui.SubjectFragment;

/**
 * Index page: the home tab and the subjects tab, switched by the bottom navigation.
 */
@Route(path = "/app/activity/index")
public class IndexActivity extends BaseIndexActivity<BaseViewModel> {
    private static final String[] TAB_TAGS = {"home", "subjects"};

    private final Fragment[] tabs = new Fragment[TAB_TAGS.length];

    private TipBottomNavigationView navigationView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_index;
    }

    @Override
    protected void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        tabs[0] = fragmentManager.findFragmentByTag(TAB_TAGS[0]);
        tabs[1] = fragmentManager.findFragmentByTag(TAB_TAGS[1]);
        if (tabs[0] == null) {
            tabs[0] = new HomeFragment();
        }
        if (tabs[1] == null) {
            tabs[1] = new SubjectFragment();
        }
        navigationView = findViewById(R.id.bnv_index);
        navigationView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId() == R.id.tab_subjects ? 1 : 0);
            activityTitle = item.getTitle();
            return true;
        });
        navigationView.post(() -> tabSize = new Size(navigationView.getWidth(), navigationView.getHeight()));
        showTab(navigationView.getSelectedItemId() == R.id.tab_subjects ? 1 : 0);
    }

    /**
     * Shows the tab at the index and hides the other, adding each on first use.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index && !tabs[i].isAdded()) {
                transaction.add(R.id.fl_index_content, tabs[i], TAB_TAGS[i]);
            }
            if (i == index) {
                transaction.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onFirstStart() {
    }

    @Override
    protected Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void bindViewModel(@NonNull BaseViewModel viewModel) {
    }
}
