/*
 * Public wrappers over CommentViewModel. getCommentStateLiveData and getCommentState return the
 * same state LiveData, once as mutable and once read-only. getCommentModel returns the comment
 * LiveData. queryCommentModel, like and unlike pass straight to fetchCommentTags, savePraiseState
 * and saveUnlikeState.
 */
package com.huawei.android.tips.detail.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.model.CommentModel;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

/**
 * 详情页VM基类：提供点赞/点踩状态与评价标签的读写
 */
public abstract class DetailBaseViewModel extends CommentViewModel {
    /**
     * Package-private, so only classes in this package can extend it directly.
     */
    DetailBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same object as getCommentState. Its MutableLiveData type lets callers set the
     * value.
     */
    @NonNull
    public MutableLiveData<CommentStateEntity> getCommentStateLiveData() {
        return getStateLiveData();
    }

    public LiveData<CommentStateEntity> getCommentState() {
        return getStateLiveData();
    }

    public LiveData<CommentModel> getCommentModel() {
        return getCommentLiveData();
    }

    public void queryCommentModel(String funNum) {
        fetchCommentTags(funNum);
    }

    public void like(CommentStateQueryInfo info) {
        savePraiseState(info);
    }

    public void unlike(CommentStateQueryInfo info) {
        saveUnlikeState(info);
    }
}
