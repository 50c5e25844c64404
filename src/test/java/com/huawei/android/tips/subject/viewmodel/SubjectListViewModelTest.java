/*
 * Checks the paging bookkeeping of SubjectListViewModel: each loaded page advances the start
 * offset by its size, a full page of ten keeps load more on, and a page of seven turns it off.
 */
package com.huawei.android.tips.subject.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.huawei.android.tips.common.data.entity.SubjectEntity;
import com.huawei.android.tips.subject.viewmodel.model.SubjectItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubjectListViewModelTest {
    @Test
    public void eachPageMovesTheOffsetAndAShortPageEndsThePaging() {
        SubjectListViewModel viewModel = new SubjectListViewModel(RuntimeEnvironment.getApplication());
        // Null entities suffice because only the list sizes count: ten moves start to 10, then
        // seven move it to 17.
        viewModel.onSubjectsLoaded(Collections.nCopies(10, new SubjectItemModel((SubjectEntity) null)));
        assertEquals(10, viewModel.getStart());
        assertTrue(viewModel.isHasLoadMore());
        viewModel.onSubjectsLoaded(Collections.nCopies(7, new SubjectItemModel((SubjectEntity) null)));
        assertEquals(17, viewModel.getStart());
        assertFalse(viewModel.isHasLoadMore());
    }
}
