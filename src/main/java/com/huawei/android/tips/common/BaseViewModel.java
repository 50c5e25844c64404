/*
 * Base ViewModel that collects the RxJava subscriptions a subclass registers through
 * autoRecyclerDisposable and disposes them all at once in onCleared. It also exposes one LiveData
 * for passing FailureModel values to observers.
 */
package com.huawei.android.tips.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.android.tips.common.model.FailureModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * ViewModel用于统一管理Disposable对象并提供生命周期
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<FailureModel> failureLiveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A subscription added here stays alive until the ViewModel is cleared. Once the
     * CompositeDisposable has been disposed, any later addition is disposed at once.
     */
    protected void autoRecyclerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @NonNull
    public MutableLiveData<FailureModel> getFailureLiveData() {
        return failureLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
