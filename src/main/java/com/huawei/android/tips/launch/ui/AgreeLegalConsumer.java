/*
 * Stateless singleton consumer that casts its argument to LegalProvider and calls agree(true); an
 * argument of any other type throws ClassCastException.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import java.util.function.Consumer;

public final class AgreeLegalConsumer implements Consumer {
    public static final AgreeLegalConsumer INSTANCE = new AgreeLegalConsumer();

    private AgreeLegalConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((LegalProvider) obj).agree(true);
    }
}
