package com.huawei.android.tips.subject.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.android.tips.subject.R;
import com.huawei.tipsove.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectFragmentTest {
    @Test
    public void withoutNetworkTheSubjectsTabShowsTheNoNetworkPage() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bnv_index);
        navigation.setSelectedItemId(R.id.tab_subjects);
        shadowOf(Looper.getMainLooper()).idle();

        View subjects = activity.getSupportFragmentManager().findFragmentByTag("subjects").requireView();
        assertEquals(View.VISIBLE, subjects.findViewById(R.id.svNoNetContainer).getVisibility());
    }
}
