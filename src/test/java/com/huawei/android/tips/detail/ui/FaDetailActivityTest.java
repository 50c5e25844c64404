/*
 * Opens FaDetailActivity with a jump bundle built like a card tap, with group "2", first card
 * SF-1003_f1 and source "12", and checks that its detail fragment loads at least one card. Unlike
 * the other detail tests, it starts the content server and sets the agreement, flags and network
 * inside the test, and stops the server after the class.
 */
package com.huawei.android.tips.detail.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.common.RuntimeFlags;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

/**
 * Job 15: the FA detail page, opened by a form with the same jump bundle as a card tap, shows the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class FaDetailActivityTest {
    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void formOpensTheCardDetail() throws Exception {
        ContentServer.start(0);
        AuthorizationPrefs.saveConfirmStatement(true);
        RuntimeFlags.setEnabled(true);
        CardDetailFragmentTest.online();
        JumpBundle bundle = JumpBundle.builder().put("group", CardDetailFragmentTest.loadGroup("2"))
            .funNum("SF-1003_f1").from("12").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaDetailActivity.class)
            .putExtra("jumpBundle", JsonConverter.toJson(bundle));
        FaDetailActivity activity = Robolectric.buildActivity(FaDetailActivity.class, intent).setup().get();
        // FaDetailActivity is passed where fragmentOf takes a DetailActivity, so it extends it and
        // is looked up under the same fragment tag; the assertion repeats the condition because
        // await returns silently on timeout.
        CardDetailFragmentTest.await(() -> CardDetailFragmentTest.fragmentOf(activity).cardAdapter.getCardCount() > 0);
        assertTrue(CardDetailFragmentTest.fragmentOf(activity).cardAdapter.getCardCount() > 0);
    }
}
