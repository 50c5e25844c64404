/*
 * Emits the cached search history as the single success value.
 */
package com.huawei.android.tips.search.repository;

import com.huawei.android.tips.common.response.SearchDataCache;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.List;

/**
* 查询搜索历史记录的Single subscriber
*/
public final class EmptySingleOnSubscribe implements SingleOnSubscribe<List<String>> {
    public static final EmptySingleOnSubscribe INSTANCE = new EmptySingleOnSubscribe();

    private EmptySingleOnSubscribe() {

    }

    /**
     * The cache is read at each subscription, not when INSTANCE is created, so every subscriber
     * sees the history as it stands at that moment.
     */
    @Override
    public void subscribe(SingleEmitter<List<String>> tt) {
        tt.onSuccess(SearchDataCache.getSearchHistory());
    }
}
