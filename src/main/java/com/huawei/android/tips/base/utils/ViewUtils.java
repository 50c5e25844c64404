/*
 * Static, null-tolerant helpers for adjusting views and handling strings. The margin setters write
 * into MarginLayoutParams and reassign them so the view requests a new layout; the padding, size,
 * alpha and visibility setters act on the view directly. The string helpers map null or bad input
 * to "", false, zero or a default instead of throwing, with isBlankOrNullString and
 * isEmptyCharSequence as the shared emptiness checks. cancelTouch and setAppBarDragState work with
 * AppBarDragSetter to change an app bar's drag rule between gestures.
 */
package com.huawei.android.tips.base.utils;

import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.android.tips.base.log.Logger;

import java.text.Normalizer;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Objects;

/**
 * 控件属性设置工具类，包括设置间距、宽高等
 *
 */
public final class ViewUtils {
    /**
     * 设置控件的底部间距
     *
     * @param view 控件
     * @param bottomMargin 底部间距
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params of another type, or none at all, leave the view unchanged; the same check
        // guards every margin setter here.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.bottomMargin = bottomMargin;
            // Reassigning the same params object is what makes the view request layout; editing
            // the field alone does not.
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件可见性，自行控制当前view是否为null。
     *
     * @param view 控件
     * @param visible 可见性。true可见
     */
    public static void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        // false maps to GONE, so the view also gives up its space in the layout, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置对用户可见控件右边间距
     *
     * @param view 待设置控件
     * @param endMargin 右边间距
     */
    public static void setEndMargin(View view, int endMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // setMarginEnd is the trailing side, which is the left edge in a right-to-left layout.
            marginParams.setMarginEnd(endMargin);
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件水平左右间距
     *
     * @param view 控件
     * @param startMargin 左边间距
     * @param endMargin 右边间距
     */
    public static void setHorizontalMargins(View view, int startMargin, int endMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.setMarginStart(startMargin);
            marginParams.setMarginEnd(endMargin);
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件左边间距
     *
     * @param view 控件
     * @param startMargin 左边间距
     */
    public static void setStartMargin(View view, int startMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.setMarginStart(startMargin);
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件顶部间距
     *
     * @param view 控件
     * @param topMargin 顶部间距
     */
    public static void setTopMargin(View view, int topMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.topMargin = topMargin;
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件垂直上下间距
     *
     * @param view 控件
     * @param topMargin 上边间距
     * @param bottomMargin 下边间距
     */
    public static void setVerticalMargins(View view, int topMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.topMargin = topMargin;
            marginParams.bottomMargin = bottomMargin;
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 设置控件高度
     *
     * @param view 控件
     * @param height 需要设置的高度
     */
    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        // Compares with the current laid-out height, not the height in the params, so a view not
        // yet laid out (height 0) asked for 0 is left alone.
        if (view.getHeight() == height) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Accepts pixel sizes or the LayoutParams constants such as MATCH_PARENT.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置控件宽度
     *
     * @param view 控件
     * @param width 需要设置的宽度
     */
    public static void setViewWidth(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置控件底部padding
     *
     * @param view 控件
     * @param paddingBottom 底部paddding
     */
    public static void setPaddingBottom(View view, int paddingBottom) {
        if (view == null) {
            return;
        }
        // Uses absolute left and right padding, unlike the relative setters below, which keep
        // start and end.
        view.setPadding(
            view.getPaddingLeft(),
            view.getPaddingTop(),
            view.getPaddingRight(),
            paddingBottom);
    }

    /**
     * 设置水平左右可见padding
     *
     * @param view 控件
     * @param startPadding start padding
     * @param endPadding end padding
     */
    public static void setHorizontalPaddingRelative(View view, int startPadding, int endPadding) {
        if (view == null) {
            return;
        }
        // Start and end follow the layout direction, so in a right-to-left layout startPadding
        // lands on the right.
        view.setPaddingRelative(
            startPadding,
            view.getPaddingTop(),
            endPadding,
            view.getPaddingBottom());
    }

    /**
     * 设置控件顶部padding
     *
     * @param view 要设置的控件
     * @param paddingTop 顶部padding
     */
    public static void setRelativePaddingTop(View view, int paddingTop) {
        if (view == null) {
            return;
        }
        view.setPaddingRelative(
            view.getPaddingStart(),
            paddingTop,
            view.getPaddingEnd(),
            view.getPaddingBottom());
    }

    /**
     * 设置控件垂直padding，统一设置padding
     *
     * @param view 控件
     * @param padding vertical padding
     */
    public static void setVerticalPadding(View view, int padding) {
        if (view == null) {
            return;
        }
        // The same value goes to top and bottom; left and right stay as they were.
        view.setPadding(
            view.getPaddingLeft(),
            padding,
            view.getPaddingRight(),
            padding);
    }

    /**
     * 设置view透明度
     *
     * @param view 控件
     * @param alpha from 0 to 1
     */
    public static void setViewAlpha(View view, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    /**
     * 查看字符串是否以特定字符串开头
     *
     * @param data 字符串
     * @param prefix 开头字符串
     * @return 字符串是否以给定字符串开头
     */
    public static boolean startsWith(String data, String prefix) {
        // A null string or null prefix gives false rather than an exception.
        return !Objects.isNull(data) && !Objects.isNull(prefix) && data.startsWith(prefix);
    }

    /**
     * Object转float
     *
     * @param index Object
     * @return float数字
     */
    public static float toFloat(Object index) {
        float result;
        try {
            // String.valueOf turns null into the text "null", which fails to parse, so null gives
            // 0f; for example "1.5" gives 1.5f and "abc" gives 0f with an error log.
            result = Float.parseFloat(String.valueOf(index));
        } catch (NumberFormatException exception) {
            result = 0f;
            Logger.error("NumberFormatException");
        }
        return result;
    }

    /**
     * Object转int
     *
     * @param index Object
     * @return int数字
     */
    public static int toInt(Object index) {
        // Any unparseable value becomes 0, which cannot be told apart from a real zero.
        return toIntOrDefault(index, 0);
    }

    /**
     * Object转int，默认值为默认值
     *
     * @param index Object
     * @param def 默认值
     * @return int数字
     */
    public static int toIntOrDefault(Object index, int def) {
        int result;
        try {
            // Parsing as double and then casting truncates toward zero and saturates: "3.9" gives
            // 3, "-2.7" gives -2, "1e10" gives Integer.MAX_VALUE, and "NaN" gives 0 rather than
            // def; null or "abc" gives def.
            result = (int) Double.parseDouble(String.valueOf(index));
        } catch (NumberFormatException exception) {
            result = def;
            Logger.error("NumberFormatException");
        }
        return result;
    }

    /**
     * 查看字符串是否包含特定字符串
     *
     * @param data 字符串
     * @param contains 特定字符串
     * @return 字符串是否包含特定字符串
     */
    public static boolean containsString(String data, String contains) {
        // Either argument null gives false; an empty contains string gives true for any non-null
        // data.
        return !Objects.isNull(data) && !Objects.isNull(contains) && data.contains(contains);
    }

    /**
     * 下划线分隔的字符串转驼峰形式，如 "ABC_DEF" 转为 "abcDef"
     *
     * @param value 字符串
     * @return 驼峰形式的字符串，null 或空返回“”
     */
    public static String toCamelCase(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        StringBuilder builder = newStringBuilder();
        // The whole string is lowercased before splitting, so only the first letter of each later
        // part ends up uppercase; split drops trailing empty parts, so "A__" gives "a".
        String[] parts = value.toLowerCase(Locale.ENGLISH).split("_");
        // Reached when the input holds only underscores, e.g. "_" splits to no parts and returns
        // "".
        if (parts.length <= 0) {
            return "";
        }
        builder.append(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            String capitalized;
            // Empty parts from doubled or leading underscores add nothing: "__a" splits to "", "",
            // "a" and gives "A".
            if (TextUtils.isEmpty(part)) {
                capitalized = "";
            } else {
                // 首字母转大写
                StringBuilder partBuilder = new StringBuilder(part);
                partBuilder.replace(0, 1, partBuilder.substring(0, 1).toUpperCase(Locale.ENGLISH));
                capitalized = partBuilder.toString();
            }
            builder.append(capitalized);
        }
        return builder.toString();
    }

    /**
     * 字符串转小写
     *
     * @param index 字符串
     * @return 小写方式的字符串，null 或空返回“”
     */
    public static String toLowerCaseSafe(String index) {
        if (isEmptyCharSequence(index)) {
            return "";
        }
        // The English locale keeps the result the same on every device, avoiding locale-specific
        // mappings such as the Turkish dotted i.
        return index.toLowerCase(Locale.ENGLISH);
    }

    /**
     * 字符串转大写
     *
     * @param index 字符串
     * @return 大写方式的字符串，null 或空返回“”
     */
    public static String toUpperCaseSafe(String index) {
        if (isEmptyCharSequence(index)) {
            return "";
        }
        return index.toUpperCase(Locale.ENGLISH);
    }

    /**
     * 判断Float是否相等
     *
     * @param a Float
     * @param b Float
     * @return 相等返回true，否则返回false
     */
    public static boolean isFloatEqual(float a, float b) {
        // Absolute tolerance of 0.000001: 0.1f and 0.1000005f are equal, while 1.0f and 1.00001f
        // are not.
        return Math.abs(a - b) <= 1e-06F;
    }

    /**
     * 判断字符串是否相等
     *
     * @param a CharSequence
     * @param b CharSequence
     * @return 相等返回true，否则返回false
     */
    public static boolean isContentEqual(CharSequence a, CharSequence b) {
        if (a != null) {
            // Uses equals, so only sequences of the same class match: a String and a StringBuilder
            // with the same characters compare unequal; two nulls compare equal.
            return a.equals(b);
        } else {
            return Objects.isNull(b);
        }
    }

    /**
     * 忽略大小写判断字符串是否相等，一空一非空返回false
     *
     * @param data string
     * @param compare string
     * @return 相等或均为null返回true，否则返回false
     */
    public static boolean isEqualIgnoreCase(String data, String compare) {
        // equalsIgnoreCase returns false for a null argument, which covers the case of non-null
        // data and null compare.
        return data != null ? data.equalsIgnoreCase(compare) : compare == null;
    }

    /**
     * 字符串格式化，固定为英文格式化
     *
     * @param format 格式
     * @param args 格式参数
     * @return 格式化后的字符串，空或异常情况返回“”
     */
    public static String formatSafe(String format, Object... args) {
        // A blank format or the text "null" yields "" before any formatting is tried.
        if (isBlankOrNullString(format)) {
            return "";
        }
        String result;
        try {
            // Mismatched arguments, e.g. "%d" with "x" or "%s" with none, throw an
            // IllegalFormatException subtype and yield ""; extra arguments are ignored.
            result = String.format(Locale.ENGLISH, format, args);
        } catch (IllegalFormatException exception) {
            Logger.error("string format error.");
            return "";
        }
        return result;
    }

    /**
     * 获取url中参数，不存在返回""
     *
     * @param uri uri
     * @param paramKey 参数key
     * @return url中key参数
     */
    @NonNull
    public static String getQueryParam(Uri uri, String paramKey) {
        if (uri == null || isBlankOrNullString(paramKey)) {
            return "";
        }
        String param;
        try {
            // getQueryParameter returns the decoded value of the first match and throws
            // UnsupportedOperationException on an opaque URI; both failure paths are logged and
            // give "".
            param = uri.getQueryParameter(paramKey);
            if (param == null) {
                param = "";
            }
        } catch (UnsupportedOperationException jumpException) {
            Logger.errorWithCause("fail get query parameter", jumpException);
            return "";
        } catch (Exception jumpException) {
            Logger.errorWithCause("fail get query parameter", jumpException);
            return "";
        }
        return param;
    }

    /**
     * 取消touch事件
     *
     * @param view 要取消事件的控件
     */
    public static void cancelTouch(View view) {
        if (view == null) {
            return;
        }
        // Shifting right by one halves the size, so the cancel event sits at the view centre; e.g.
        // a 300 by 200 view gets (150, 100).
        int x = view.getWidth() >> 1;
        int y = view.getHeight() >> 1;
        MotionEvent cancelEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0);
        // The view's handlers receive ACTION_CANCEL and end any gesture in progress; the obtained
        // event is recycled back to the shared pool afterwards.
        view.dispatchTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    /**
     * 设置AppBarLayout滑动能力
     *
     * @param appBar AppBarLayout
     * @param dragEnabled 是否允许拖动，true允许，false 禁止拖动
     */
    public static void setAppBarDragState(AppBarLayout appBar, boolean dragEnabled) {
        // Null is ignored. Otherwise the setter runs later from the view's message queue, which
        // gives a pending layout a chance to finish first, since AppBarDragSetter skips a bar that
        // is still not laid out.
        if (appBar == null) {
            return;
        }
        // 投递到消息队列中执行
        appBar.post(new AppBarDragSetter(appBar, dragEnabled));
    }

    /**
     * 判断字符串是否为null或空
     *
     * @param value 字符串
     * @return 是否为null或空
     */
    public static boolean isBlankOrNullString(String value) {
        // Also true for the literal text "null" in any case, e.g. "NULL", but false for whitespace
        // such as "  ".
        return isEmptyCharSequence(value) || "null".equalsIgnoreCase(value);
    }

    /**
     * 判断字符串是否为null或空
     *
     * @param value CharSequence
     * @return 是否为null或空
     */
    public static boolean isEmptyCharSequence(CharSequence value) {
        // contentEquals on "" is true only for a sequence of length zero, so any CharSequence type
        // is handled.
        return Objects.isNull(value) || "".contentEquals(value);
    }

    /**
     * 获取控件可见性
     *
     * @param view 控件
     * @return 控件可见返回true，否则false
     */
    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取控件文字实际长度
     *
     * @param textView 文本控件
     * @return 控件实际长度
     */
    public static int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        TextPaint textPaint = textView.getPaint();
        // getDesiredWidth measures the full text on one line with the view's paint, ignoring
        // wrapping, padding and the view's own width; the float result is truncated.
        return (int) Layout.getDesiredWidth(textView.getText(), textPaint);
    }

    /**
     * 获取初始容量为32的StringBuilder
     *
     * @return StringBuilder
     */
    public static StringBuilder newStringBuilder() {
        // Capacity 32 only sizes the first buffer; the builder still grows past it.
        return new StringBuilder(32);
    }

    /**
     * 将字符串Normalizer转化成NFC(标准组合形式)返回
     *
     * @param value 待修改的字符串
     * @return nfc 形式字符串
     */
    @NonNull
    public static String normalizeNfc(String value) {
        // Blank input or the text "null" returns "" rather than being normalized.
        if (isBlankOrNullString(value)) {
            return "";
        }
        // The check avoids building a new string when the input is already composed; e.g. "e"
        // followed by a combining acute accent becomes the single precomposed character.
        if (!Normalizer.isNormalized(value, Normalizer.Form.NFC)) {
            return Normalizer.normalize(value, Normalizer.Form.NFC);
        } else {
            return value;
        }
    }
}
