package com.huawei.android.tips.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import lombok.NonNull;

/**
 * User consent
 */
public interface LegalProvider extends IProvider {
    /**
     * Initiate and check the consent of user.
     *
     * @param timeout params for wait.
     * @param unit units for wait.
     * @return check result
     */
    Observable<Boolean> initUserAgreeStatusCheck(long timeout, TimeUnit unit);

    /**
     * 拉起协议
     *
     * @return 检查结果
     */
    @NonNull Observable<Boolean> userAuthCheck();

    /**
     * 拉起协议
     *
     * @param timeout params for wait.
     * @param unit units for wait.
     * @return 检查结果
     */
    @NonNull Observable<Boolean> userAuthCheck(long timeout, TimeUnit unit);

    /**
     * 清除用户同意和不同意标志;
     *
     * @return 返回结果
     * */
    Observable<Boolean> clearUserAgree();

    /**
     * 是否同意主动推送;
     *
     * @return TRUE：可以进行消息推送服务
     * */
    Observable<Boolean> isPushAgreed();

    /**
     * 是否已同意;
     *
     * @return 是否已同意
     */
    Completable isAgreed();

    /**
     * 当前登录用户是否有变化;
     */
    boolean isUserChanged();

    /**
     * 当前用户是否已登录;
     * */
    boolean isUserLogin();

    /**
     * 当前是否在无网时初始化过用户同意标志
     * */
    boolean isUserInitAgreeInNoNet();

    /**
     * 重置用户状态;
     * */
    void resetUserStatus();

    /**
     * 推送协议确认;
     *
     * @param agreed 当前在账号里面是否已同意
     */
    void pushAgree(boolean agreed);

    /**
     * 隐私协议确定;
     *
     * @param agreed 当前在账号里面是否已同意
     */
    void agree(boolean agreed);

    /**
     * Syncs legal services added since the last sync; the callback gets the synced services.
     */
    void syncNewlyAddedLegalServices(@NonNull java.util.function.Consumer<Object> callback);
}
