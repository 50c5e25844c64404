/*
 * Runs a process-wide publish/subscribe bus over one serialized RxJava processor. register scans
 * an owner's public methods for the BusReceiver annotation. For each one it subscribes a chain
 * that keeps messages that are instances of the parameter type, casts them, moves them to the
 * annotated scheduler and invokes the method. Each owner's subscriptions share one
 * CompositeDisposable in a static map, which unregister disposes and removes. register and
 * unregister are synchronized, and post emits only while some subscription exists.
 */
package com.huawei.android.tips.bus;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息总线：发布-订阅者模式，支持带有 ThreadMode 的方法
 */
public class TipsBus {
    private static final TipsBus instance = new TipsBus();

    /**
     * Keyed by HashMap equality of the owner; an owner stays referenced here until unregister is
     * called.
     */
    private static Map<Object, CompositeDisposable> registrations = new HashMap<>();

    /**
     * Serialization lets post be called from several threads at once without breaking the
     * processor's sequential signalling.
     */
    private final FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();

    private final SubscriberLock lock = new SubscriberLock();

    static final String TAG = "TipsBus";

    public static final int defaultFlags = 0;

    private TipsBus() {
        // do nothing
    }

    public static TipsBus getInstance() {
        return instance;
    }

    /**
     * 发布消息，仅在有订阅者时发送
     *
     * @param obj 消息数据
     */
    public void post(Object obj) {
        // Messages posted while nothing is subscribed are dropped, not kept for later subscribers.
        if (this.subject.hasSubscribers()) {
            subject.onNext(obj);
        }
    }

    /**
     * 注册并订阅消息接收方法对象
     *
     * @param receiverOwner 订阅者，被注解的方法最好位于该类或子类中，方便管理生命周期
     */
    public synchronized void register(Object receiverOwner) {
        // Registering the same owner again is ignored, so no method is subscribed twice; an owner
        // with no annotated methods never gets an entry and is rescanned on every call.
        if (registrations.containsKey(receiverOwner)) {
            return;
        }
        Class<?> receiverClass = receiverOwner.getClass();
        ArrayList<SubscriberMethod> subscriberMethods = new ArrayList<>();
        Method[] methods;
        try {
            // getMethods includes inherited public methods, so annotated superclass methods are
            // subscribed too.
            methods = receiverClass.getMethods();
        } catch (SecurityException exception) {
            methods = new Method[0];
        }
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            // 只接收 public、非 static、非 abstract、非 synchronized 的方法
            if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                || Modifier.isSynchronized(modifiers)) {
                continue;
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Only methods taking exactly one parameter qualify, and that parameter's type becomes
            // the event type.
            if (parameterTypes.length != 1) {
                continue;
            }
            BusReceiver annotation = method.getAnnotation(BusReceiver.class);
            if (annotation == null) {
                continue;
            }
            Scheduler scheduler;
            switch (annotation.threadMode()) {
                case SINGLE:
                    scheduler = Schedulers.single();
                    break;
                case COMPUTATION:
                    scheduler = Schedulers.computation();
                    break;
                case IO:
                    scheduler = Schedulers.io();
                    break;
                case TRAMPOLINE:
                    scheduler = Schedulers.trampoline();
                    break;
                case NEW_THREAD:
                    scheduler = Schedulers.newThread();
                    break;
                // MAIN, the annotation default, maps to the Android main-thread scheduler.
                default:
                    scheduler = AndroidSchedulers.mainThread();
                    break;
            }
            subscriberMethods.add(new SubscriberMethod(method, parameterTypes[0], scheduler));
        }
        if (subscriberMethods.isEmpty()) {
            Log.e(TAG, receiverClass + " and its super classes have no public methods with the @"
                + BusReceiver.class.getSimpleName() + " annotation");
        }
        for (SubscriberMethod subscriberMethod : subscriberMethods) {
            if (subscriberMethod == null) {
                continue;
            }
            Class<?> eventType = subscriberMethod.getEventType();
            Scheduler scheduler = subscriberMethod.getScheduler();
            // Matching uses isInstance, so a supertype parameter also receives subclasses; for
            // example, a parameter of type Object receives every posted message.
            Predicate<Object> isEventType = Functions.isInstanceOf(eventType);
            FlowableFilter<Object> filtered =
                new FlowableFilter<>(this.subject, isEventType);
            Function<Object, Object> map = Functions.castFunction((Class<Object>) eventType);
            Flowable<Object> observable =
                new FlowableMap<>(filtered, map).observeOn(scheduler);
            // RequestMax requests an unbounded amount up front; an error reaching this subscriber
            // is logged by InvokeErrorHandler and ends only this method's subscription.
            LambdaSubscriber<Object> subscriber = new LambdaSubscriber<>(new BusMethodSubscriber(this, receiverOwner,
                subscriberMethod), InvokeErrorHandler.INSTANCE, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            observable.subscribe(subscriber);
            // The composite is fetched or created per method and put back each time, so all of an
            // owner's subscriptions end up in one container.
            CompositeDisposable compositeDisposable = registrations.get(receiverOwner);
            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }
            compositeDisposable.add(subscriber);
            registrations.put(receiverOwner, compositeDisposable);
        }
    }

    /**
     * 解除注册，对应 register 方法，可以取消全部订阅处理
     *
     * @param receiverOwner 注册过的订阅者
     */
    public synchronized void unregister(Object receiverOwner) {
        CompositeDisposable compositeDisposable = registrations.get(receiverOwner);
        // Unregistering an unknown or already unregistered owner only logs a warning.
        if (compositeDisposable == null) {
            Log.w(TAG, "unregister, no receiverOwner");
            return;
        }
        compositeDisposable.dispose();
        // Removing the entry lets the same owner register again later.
        registrations.remove(receiverOwner);
    }
}
