package com.huawei.android.tips.detail.repository;

/**
 * Repository of the stored comment states; the queries run through CommentStateListFetcher.
 */
public class CommentStateRepository {
}
