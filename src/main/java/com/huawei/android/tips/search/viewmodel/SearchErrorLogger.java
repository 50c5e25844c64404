/*
 * Error consumer that logs a fixed warning about fetching recommended keywords. The throwable
 * itself is neither logged nor rethrown.
 */
package com.huawei.android.tips.search.viewmodel;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/**
* 记录推荐关键词请求异常
*/
public final class SearchErrorLogger implements Consumer<Throwable> {
  public static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

  private SearchErrorLogger() {

  }

  @Override
  public void accept(Throwable throwable) {
    Logger.warn("search recommend keywords fetch exception");
  }
}
