/*
 * Checks how the jump router fills jump parameters from the intent of the activity it is given.
 * searchPage makes parameters bound to the search page, and dispatch builds an activity around an
 * intent and runs the router on it. A hwtips link whose path names that page copies its query into
 * the parameters and marks the jump as out. Links to other pages or schemes are not read, and a
 * JSON jump bundle extra is taken over. The last test covers isExternalJump by caller and type.
 */
package com.huawei.android.tips.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpRouterTest {
    private static JumpParams searchPage() {
        // The anonymous subclass fixes the target page, which the router compares with the link's
        // path.
        return new JumpParams() {
            @Override
            protected LinkPage getLinkPage() {
                return LinkPage.SEARCH;
            }
        };
    }

    private static JumpParams dispatch(Intent intent) {
        // The activity is only created, not set up, because the router needs just its intent.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).get();
        JumpParams params = searchPage();
        JumpRouter.getInstance().dispatchJump(activity, params);
        return params;
    }

    @Test
    public void aTipsPageLinkHandsItsQueryToThePageItNames() {
        JumpParams params = dispatch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("hwtips://tips.page/search?searchWord=wifi&type=40")));

        assertTrue(params.isOutJump());
        assertEquals("wifi", params.getString("searchWord"));
        // The type query value "40" is read back as an int.
        assertEquals(40, params.getType());
    }

    @Test
    public void aLinkForAnotherPageOrSchemeIsNotRead() {
        // A key that was never copied reads back as an empty string, not null.
        assertEquals("", dispatch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("hwtips://tips.page/detail?searchWord=wifi"))).getString("searchWord"));
        assertEquals("", dispatch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://tips.page/search?searchWord=wifi"))).getString("searchWord"));
    }

    @Test
    public void anAttachedJumpBundleIsTakenOverAsIs() {
        JumpBundle bundle = JumpBundle.builder().funNum("SF-1").caller("com.huawei.tips").build();
        // The bundle travels as a JSON string under the jumpBundle extra.
        JumpParams params = dispatch(new Intent().putExtra("jumpBundle",
                com.huawei.android.tips.base.json.JsonConverter.toJson(bundle)));

        assertEquals("SF-1", params.getString("funNum"));
        // A jump taken over from a bundle is not marked as out.
        assertFalse(params.isOutJump());
    }

    @Test
    public void onlyUntrustedOrUnknownCallersMakeAnOutJumpExternal() {
        JumpParams params = searchPage();
        params.setOutJump(true);
        params.put("caller", "deeplink");
        // The "deeplink" caller counts as internal, and an unknown package counts as external.
        assertFalse(params.isExternalJump());
        params.put("caller", "com.example.other");
        assertTrue(params.isExternalJump());
        params.put("caller", "com.huawei.android.launcher");
        // For the launcher caller the type decides: 40 is internal and 1001 is external.
        params.setType(40);
        assertFalse(params.isExternalJump());
        params.setType(1001);
        assertTrue(params.isExternalJump());
    }
}
