/*
 * Frame layout that ignores new touches while its activity is paused. The constructor registers it
 * with a FragmentActivity's lifecycle, onPause and onResume toggle the paused flag, and
 * dispatchTouchEvent checks that flag.
 */
package com.huawei.android.tips.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.android.tips.common.utils.DisplayUtils;

/**
 * 点击穿透保护层：在 ON_PAUSE 之后、ON_RESUME 之前（非魔法窗口模式下）丢弃按下事件，避免快速点击导致界面重复创建
 */
public class QuickClickFrameLayout extends FrameLayout implements LifecycleObserver
{
    private boolean paused = false;

    /**
     * quick click frame layout
     *
     * @param context current context info.
     * @param attrs   the resource id of the attrs
     */
    public QuickClickFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Other contexts are never observed, so paused stays false and no touch is dropped.
        if (context instanceof FragmentActivity)
        {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (!DisplayUtils.isMagicWindowMode(getContext()) && paused && ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Returning true consumes the down event so no child receives it; later events of the
            // gesture still go through super.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause()
    {
        paused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume()
    {
        paused = false;
    }
}
