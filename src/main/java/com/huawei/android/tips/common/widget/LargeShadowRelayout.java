/*
 * Frame layout that paints a large platform shadow behind its content. onDraw renders the shadow
 * before the normal drawing, and onLayout turns off the parent's child clipping while the engine
 * is enabled, so the shadow can extend outside this view's bounds.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import huawei.android.widget.effect.engine.HwShadowEngine;

/**
 * large shadow relayout
 */
public class LargeShadowRelayout extends FrameLayout {
    HwShadowEngine shadowEngine = new HwShadowEngine(this, HwShadowEngine.ShadowType.Large);

    public LargeShadowRelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shadowEngine.renderShadow(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewParent p = getParent();
        if (shadowEngine.isEnable() && p != null && p instanceof ViewGroup) {
            ((ViewGroup) p).setClipChildren(false);
        }
    }
}
