package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.Set;
import java.util.function.Consumer;

/**
 * The type String set adder.
 */
public final class StringSetAdder implements Consumer<String> {
    /**
     * The set is kept, not copied, so every addition is visible to whoever passed it in.
     */
    public final Set<String> set;

    /**
     * Instantiates a new String set adder.
     *
     * @param set the set
     */
    public StringSetAdder(Set<String> set) {
        this.set = set;
    }

    @Override
    public void accept(String t) {
        // Each value goes through ViewUtils.toCamelCase before insertion. Adding a value already
        // present leaves the set unchanged.
        set.add(ViewUtils.toCamelCase(t));
    }
}
