/*
 * Checks that comment tags fetched from the server are kept in the database and served from it
 * once the server stops. likeTags clears the live data, queries a card and waits for a new model,
 * so each read sees a fresh result. The test reads once with the server running and once after
 * stopping it.
 */
package com.huawei.android.tips.detail.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.ui.CardDetailFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CommentStateViewModelTest {
    @After
    public void stopServer() {
        CardDetailFragmentTest.stopServer();
    }

    private static List<String> likeTags(CommentStateViewModel viewModel, String funNum) throws InterruptedException {
        // Clearing first lets the await detect the new value instead of the previous one.
        viewModel.getCommentLiveData().setValue(null);
        viewModel.queryCommentModel(funNum);
        CardDetailFragmentTest.await(() -> viewModel.getCommentLiveData().getValue() != null);
        CommentModel model = viewModel.getCommentLiveData().getValue();
        return model.getLikeTags().stream().map(CommentTagEntity::getTagValue).collect(Collectors.toList());
    }

    @Test
    public void tagsFetchedOnceAreServedFromTheDatabaseWhenTheServerIsGone() throws Exception {
        CardDetailFragmentTest.startServer();
        // Sets the consent and online state that the comment query needs before it reaches the
        // server.
        new CardDetailFragmentTest().agreedAndOnline();
        CommentStateViewModel viewModel = new CommentStateViewModel(RuntimeEnvironment.getApplication());
        assertEquals(List.of("Great photos"), likeTags(viewModel, "SF-1004_f1"));

        ContentServer.stop();
        // Drains pending main-thread work after the stop, so the second query starts with no
        // server.
        shadowOf(Looper.getMainLooper()).idle();
        // The same tag after the stop shows that the second result came from the stored rows.
        assertEquals(List.of("Great photos"), likeTags(viewModel, "SF-1004_f1"));
    }
}
