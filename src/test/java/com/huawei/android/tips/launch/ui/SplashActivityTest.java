/*
 * Exercises the privacy statement that SplashActivity shows when no consent is stored. Agreeing
 * persists the consent through AuthorizationPrefs and routes to the index. Declining finishes the
 * activity without storing it. The statement text carries two clickable links. startOnStatement is
 * shared with RouteActivityTest, which passes it the parked splash intent of a deep link.
 */
package com.huawei.android.tips.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.huawei.android.tips.common.component.legal.LegalActivity;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.launch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Clears consent, then polls up to 30 times in 100 ms steps, idling the main looper each time,
     * so the statement has about 3 s to appear before the assertion fails.
     */
    static SplashActivity startOnStatement(Intent intent) throws InterruptedException {
        AuthorizationPrefs.saveConfirmStatement(false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        for (int i = 0; i < 30 && !activity.isPrivacyStatementShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isPrivacyStatementShown());
        return activity;
    }

    @Test
    public void agreeingStoresTheConsentAndOpensTheIndex() throws Exception {
        SplashActivity activity = startOnStatement(new Intent(Intent.ACTION_MAIN));
        activity.findViewById(R.id.btn_agree).performClick();

        // The consent is already stored when performClick returns, before any started activity is
        // awaited.
        assertTrue(AuthorizationPrefs.isStatementConfirmed());
        Intent index = LaunchTestSupport.awaitStarted();
        assertNotNull(index);
        assertEquals(LaunchTestSupport.destinationOf("/app/activity/index"), index.getComponent().getClassName());
    }

    @Test
    public void decliningLeavesTheApp() throws Exception {
        SplashActivity activity = startOnStatement(new Intent(Intent.ACTION_MAIN));
        activity.findViewById(R.id.btn_cancel).performClick();
        // Delivers the refusal broadcast now, so no waiting route of a later test receives it.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(AuthorizationPrefs.isStatementConfirmed());
    }

    @Test
    public void theStatementShowsItsTwoLinksWithoutMarkers() throws Exception {
        SplashActivity activity = startOnStatement(new Intent(Intent.ACTION_MAIN));
        TextView statement = activity.findViewById(R.id.tv_statement);
        Spanned text = (Spanned) statement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        // The regex fails on any asterisk next to #, % or @, so marker pairs such as "*#" or "@*"
        // left around a link are caught; the full text serves as the failure message.
        assertEquals(2, links.length);
        assertEquals("User Agreement",
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertFalse(text.toString(), text.toString().matches(".*(\\*[#%@]|[#%@]\\*).*"));
        // The second link must open LegalActivity with the notice statement path in "NoticePath";
        // that start is read from the activity's shadow rather than the application's.
        links[1].onClick(statement);
        Intent legal = shadowOf(activity).getNextStartedActivity();
        assertEquals(LegalActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("NOTICE_STATEMENT_PATH", legal.getStringExtra("NoticePath"));
    }
}
