/*
 * Stateless shared consumer: each accept casts the object to LegalProvider and calls agree(true);
 * a null argument or another type throws.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import java.util.function.Consumer;

public final class AgreeLegalProviderConsumer implements Consumer {
    public static final AgreeLegalProviderConsumer INSTANCE = new AgreeLegalProviderConsumer();

    private AgreeLegalProviderConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((LegalProvider) obj).agree(true);
    }
}
