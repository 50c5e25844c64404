/*
 * Turns one remote SubjectsRespBean page into a list of SubjectItemModel. As a side effect, it
 * posts true to the view model's all-loaded LiveData when the page shows that no more data is
 * left.
 */
package com.huawei.android.tips.subject.viewmodel;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RemoteItemMapper implements io.reactivex.rxjava3.functions.Function {
    public final SubjectListViewModel viewModel;

    @Override
    public final Object apply(Object s){
        SubjectListViewModel viewModel = this.viewModel;
        SubjectsRespBean domain = (SubjectsRespBean) s;
        // Throws NullPointerException when built without a view model, before any response field
        // is read.
        Objects.requireNonNull(viewModel);
        boolean completed = true;
        List<SubjectsRespBean.SubjectsBean> subjects = domain.getSubjects();
        List result = AppUtils.newArrayList();
        // A null subject list counts as the end of the data: completion is posted and an empty
        // list is returned.
        if (subjects == null) {
            viewModel.getSubjectItemsAllLoadCompleteLiveData().postValue(completed);
        } else {
            // A short page is taken as the last one. With PAGE_SIZE 10, a page of 7 posts
            // completion, while a full page of 10 does not.
            if (subjects.size() < SubjectListViewModel.PAGE_SIZE) {
                viewModel.getSubjectItemsAllLoadCompleteLiveData().postValue(completed);
            }
            Iterator iterator = subjects.iterator();
            while (iterator.hasNext()) {
                SubjectsRespBean.SubjectsBean sub =(SubjectsRespBean.SubjectsBean) iterator.next();
                SubjectItemModel domainModel = new SubjectItemModel(sub);
                result.add(domainModel);
            }
        }
        return result;
    }

    public RemoteItemMapper(SubjectListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
