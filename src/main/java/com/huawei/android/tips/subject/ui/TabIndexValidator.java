package com.huawei.android.tips.subject.ui;

import java.util.function.Function;

public final class TabIndexValidator implements Function {
    public static final TabIndexValidator INSTANCE = new TabIndexValidator();

    @Override
    public final Object apply(Object s){
        Integer index = (Integer) s;
        int num = index.intValue();
        // Returns 1, 2 or 3 unchanged and turns any other value into -1, so 0 or 4 both give -1. A
        // null input throws at intValue.
        return num != 1 && num != 2 && num != 3 ? Integer.valueOf(-1) : index;
    }

    private TabIndexValidator() {
    }
}
