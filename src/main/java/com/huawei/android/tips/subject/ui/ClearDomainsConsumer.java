/*
 * Stateless singleton that empties a SubjectViewModel's domain LiveData by setting its value to
 * null.
 */
package com.huawei.android.tips.subject.ui;

import com.huawei.android.tips.subject.viewmodel.SubjectViewModel;

import java.util.function.Consumer;

public final class ClearDomainsConsumer implements Consumer {
    public static final ClearDomainsConsumer INSTANCE = new ClearDomainsConsumer();

    @Override
    public final void accept(Object s){
        SubjectViewModel viewModel = (SubjectViewModel) s;
        // setValue updates the value at once, unlike postValue, and must run on the main thread.
        viewModel.getSubjectDomainsLiveData().setValue(null);
    }

    private ClearDomainsConsumer() {
    }
}
