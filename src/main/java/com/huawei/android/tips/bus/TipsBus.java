package com.huawei.android.tips.bus;

import android.util.Log;

import d.a.a.b.f;
import d.a.a.b.g;

import io.reactivex.rxjava3.core.r;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.processors.PublishProcessor;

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
     * Static and keyed by the owner's equals/hashCode, so equal owners share one entry. An owner
     * is added only after at least one subscription is created.
     */
    private static Map<Object, io.reactivex.rxjava3.disposables.a_2> registrations = new HashMap<>();

    private final io.reactivex.rxjava3.processors.a_2<Object> subject = PublishProcessor.g().f();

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
        // When this check fails the message is dropped, not buffered for later subscribers.
        if (this.subject.e()) {
            subject.onNext(obj);
        }
    }

    /**
     * 注册并订阅消息接收方法对象
     *
     * @param receiverOwner 订阅者，被注解的方法最好位于该类或子类中，方便管理生命周期
     */
    public void register(Object receiverOwner) {
        // Registering an owner twice is ignored; call unregister first to rescan its methods.
        if (registrations.containsKey(receiverOwner)) {
            return;
        }
        Class<?> receiverClass = receiverOwner.getClass();
        ArrayList<SubscriberMethod> subscriberMethods = new ArrayList<>();
        Method[] methods;
        try {
            // getMethods also returns inherited public methods, so annotated methods in
            // superclasses are found.
            methods = receiverClass.getMethods();
        } catch (SecurityException exception) {
            // With no methods the owner gets no entry, and an error is logged below.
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
            if (parameterTypes.length != 1) {
                continue;
            }
            BusReceiver annotation = method.getAnnotation(BusReceiver.class);
            if (annotation == null) {
                continue;
            }
            r scheduler;
            switch (annotation.threadMode()) {
                case SINGLE:
                    scheduler = d.a.a.g.a_2.d();
                    break;
                case COMPUTATION:
                    scheduler = d.a.a.g.a_2.a();
                    break;
                case IO:
                    scheduler = d.a.a.g.a_2.b();
                    break;
                case TRAMPOLINE:
                    scheduler = d.a.a.g.a_2.e();
                    break;
                case NEW_THREAD:
                    scheduler = d.a.a.g.a_2.c();
                    break;
                // MAIN and any other value land here.
                default:
                    scheduler = d.a.a.a.a.b_2.a();
                    break;
            }
            // parameterTypes[0] becomes the event type this method receives.
            subscriberMethods.add(new SubscriberMethod(method, parameterTypes[0], scheduler));
        }
        // Such an owner is not stored, so a later unregister only logs a warning.
        if (subscriberMethods.isEmpty()) {
            Log.e(TAG, receiverClass + " and its super classes have no public methods with the @"
                + BusReceiver.class.getSimpleName() + " annotation");
        }
        // Each method gets its own subscriber and scheduler.
        for (SubscriberMethod subscriberMethod : subscriberMethods) {
            if (subscriberMethod == null) {
                continue;
            }
            Class<?> eventType = subscriberMethod.getEventType();
            r scheduler = subscriberMethod.getScheduler();
            g isEventType = d.a.a.c.a.a_2.f(eventType);
            io.reactivex.rxjava3.internal.operators.flowable.b_2 filtered =
                new io.reactivex.rxjava3.internal.operators.flowable.b_2<>(this.subject, isEventType);
            f map = d.a.a.c.a.a_2.c(eventType);
            io.reactivex.rxjava3.core.g observable =
                new io.reactivex.rxjava3.internal.operators.flowable.d_2<>(filtered, map).b(scheduler);
            LambdaSubscriber<Object> subscriber = new LambdaSubscriber<>(new BusMethodSubscriber(this, receiverOwner,
                subscriberMethod), InvokeErrorHandler.INSTANCE, d.a.a.c.a.a_2.c_4, FlowableInternalHelper.RequestMax.INSTANCE);
            observable.c(subscriber);
            // All subscriptions of one owner collect in one container, created for the first
            // annotated method.
            io.reactivex.rxjava3.disposables.a_2 compositeDisposable = registrations.get(receiverOwner);
            if (compositeDisposable == null) {
                compositeDisposable = new io.reactivex.rxjava3.disposables.a_2();
            }
            compositeDisposable.d(subscriber);
            registrations.put(receiverOwner, compositeDisposable);
        }
    }

    /**
     * 解除注册，对应 register 方法，可以取消全部订阅处理
     *
     * @param receiverOwner 注册过的订阅者
     */
    public void unregister(Object receiverOwner) {
        io.reactivex.rxjava3.disposables.a_2 compositeDisposable = registrations.get(receiverOwner);
        if (compositeDisposable == null) {
            Log.w(TAG, "unregister, no receiverOwner");
            return;
        }
        compositeDisposable.e();
        // Removing the entry lets the same owner register again later.
        registrations.remove(receiverOwner);
    }
}
