/*
 * Singleton callback that takes a SubjectViewModel and calls
 * loadSubjectDomainsAndCacheDefaultSubjects only when AppUtils.isCollectionEmpty reports the
 * current domains LiveData value as empty. Domains that are already loaded are therefore not
 * requested again.
 */
package com.huawei.android.tips.subject.ui;

import ability.install.AppUtils;

import com.huawei.android.tips.subject.viewmodel.SubjectViewModel;

import java.util.function.Consumer;

public final class SubjectDomainsLoader implements Consumer {
    public static final SubjectDomainsLoader INSTANCE = new SubjectDomainsLoader();

    private SubjectDomainsLoader() {
    }

    @Override
    public final void accept(Object obj) {
        SubjectViewModel viewModel = (SubjectViewModel) obj;
        if (AppUtils.isCollectionEmpty(viewModel.getSubjectDomainsLiveData().getValue())) {
            viewModel.loadSubjectDomainsAndCacheDefaultSubjects();
        }
    }
}
