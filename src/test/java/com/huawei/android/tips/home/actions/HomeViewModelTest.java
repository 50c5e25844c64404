/*
 * Feeds HomeViewModel.distributeCards five banner models that differ only in position and checks
 * the split. The two "home_index" ones become carousel banners, the "home_ug" and "home_video"
 * ones become UG or video cards, and "elsewhere" lands in neither list.
 */
package com.huawei.android.tips.home.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.huawei.android.tips.common.data.entity.BannerEntity;
import com.huawei.android.tips.home.model.BannerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    private static BannerModel banner(String position) {
        BannerEntity entity = new BannerEntity();
        entity.setPosition(position);
        return new BannerModel(entity);
    }

    @Test
    public void carouselBannersAndUgOrVideoCardsAreSplitByPosition() {
        HomeViewModel viewModel = new HomeViewModel(RuntimeEnvironment.getApplication());
        viewModel.distributeCards(Arrays.asList(banner("home_index"), banner("home_ug"), banner("home_video"),
            banner("home_index"), banner("elsewhere")));
        // Idling the main looper first lets values posted to the live data arrive before getValue
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, viewModel.getBanners().getValue().size());
        assertEquals(2, viewModel.getUgVideoCards().getValue().size());
    }
}
