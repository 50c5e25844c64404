/*
 * Checks that IndexActivity, opened after the statement is agreed and with the content server
 * running, shows the home fragment first. Choosing the subjects tab in the bottom navigation must
 * then show the subjects fragment and hide home. Fragments are looked up by the tags home and
 * subjects. Because home is expected to be hidden rather than gone, it must stay in the fragment
 * manager.
 */
package com.huawei.tipsove;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.home.R;
import com.huawei.android.tips.home.ui.HomeFragment;
import com.huawei.android.tips.subject.ui.SubjectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /** The index opens after the statement is agreed. */
    @Before
    public void startServer() throws Exception {
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        // Port 0 lets the server take a free port. stopServer stops it after each test, so the
        // next test can start it again.
        ContentServer.start(0);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void indexShowsHomeAndSwitchesToSubjects() {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // initial fragment is already attached when the checks run.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("home") instanceof HomeFragment);
        assertTrue(fragments.findFragmentByTag("home").isVisible());

        BottomNavigationView navigation = activity.findViewById(R.id.bnv_index);
        navigation.setSelectedItemId(R.id.tab_subjects);
        // Runs the work the tab change posted to the main looper before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragments.findFragmentByTag("subjects") instanceof SubjectFragment);
        assertTrue(fragments.findFragmentByTag("subjects").isVisible());
        assertTrue(fragments.findFragmentByTag("home").isHidden());
    }
}
