package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import d.a.a.g.a_2;

import java.util.function.Consumer;

/**
 * 查询用户协议同意状态
 */
public final class LegalCheckConsumer implements Consumer {
    public static final LegalCheckConsumer INSTANCE = new LegalCheckConsumer();

    /**
     * The value must be a LegalProvider, or the cast throws ClassCastException. The instance holds
     * no state, so one is shared.
     */
    @Override
    public final void accept(Object value) {
        ((LegalProvider) value)
                .isAgreed()
                .l(a_2.b())
                .g();
    }

    private LegalCheckConsumer() {
    }
}
