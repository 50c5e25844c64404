/*
 * Copies a parsed FaJumpParam into JumpParams as "funNum" and "type", and marks the jump with
 * "isFromFa" set to true. A null funNum is dropped by put.
 */
package com.huawei.android.tips.common.router;

import java.util.function.Consumer;

/**
 * 跳转参数填充
 */
public final class JumpParamsFiller implements Consumer<FaJumpParam> {
    public final JumpParams params;

    public JumpParamsFiller(JumpParams jumpParams) {
        params = jumpParams;
    }

    @Override
    public void accept(FaJumpParam jumpParam) {
        params.put("funNum", jumpParam.getFunNum());
        params.put("type", jumpParam.getType());
        params.put("isFromFa", true);
    }
}
