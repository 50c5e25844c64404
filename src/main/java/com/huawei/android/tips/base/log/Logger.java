/*
 * Writes Android log lines under the tag "HwTips" at warn, error or info level. Each public method
 * either passes an object straight to println or first builds the text with formatSafely, which
 * fills "{}" placeholders with the arguments in order. println then walks the current stack to
 * find the code that called Logger and prefixes the message with its class, method, file and line.
 * Formatting and printing catch their own exceptions and report them with a short fixed error line
 * under the same tag, so those exceptions do not reach the caller.
 */
package com.huawei.android.tips.base.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类，打印日志的工具类，默认打印的tag为 HwTips
 */
public final class Logger {
    private Logger() {
    }

    /**
     * warn log
     *
     * @param object 实例对象
     */
    public static void warn(Object object) {
        println(Log.WARN, object);
    }

    /**
     * warn的格式化log
     *
     * <pre>
     *     占位符为{}，前面加反斜杠可转义
     * </pre>
     *
     * @param container 原字串
     * @param tags 参数，格式化的参数
     */
    public static void warnFormat(String container, Object... tags) {
        println(Log.WARN, formatSafely(container, tags));
    }

    /**
     * error log
     *
     * @param object 实例对象
     */
    public static void error(Object object) {
        println(Log.ERROR, object);
    }

    /**
     * 封装了Exception异常信息的tag打印错误日志，特定格式
     *
     * @param tag 业务标志
     * @param cause 异常抛出类
     */
    public static void errorWithCause(String tag, Throwable cause) {
        // Nothing is logged when the cause is null or the tag is empty. Only the cause's class
        // name is written, for example "load : java.io.IOException".
        if (cause != null && !TextUtils.isEmpty(tag)) {
            println(Log.ERROR, formatSafely(
                    "{} : {}", tag, cause.getClass().getName()));
        }
    }

    /**
     * 错误format日志
     * <pre>
     *     占位符为{}，前面加反斜杠可转义
     * </pre>
     *
     * @param container 原字串
     * @param tags 参数，格式化的参数
     */
    public static void errorFormat(String container, Object... tags) {
        println(Log.ERROR, formatSafely(container, tags));
    }

    /**
     * 信息日志
     *
     * @param object 实例对象
     */
    public static void info(Object object) {
        println(Log.INFO, object);
    }

    /**
     * 信息格式化日志
     * <pre>
     *     占位符为{}，前面加反斜杠可转义
     * </pre>
     *
     * @param container 原字符串
     * @param tags 格式化参数
     */
    public static void infoFormat(String container, Object... tags) {
        println(Log.INFO, formatSafely(container, tags));
    }

    /**
     * Any exception while formatting yields "", so the log line is still printed, with an empty
     * message.
     */
    private static String formatSafely(String container, Object... tags) {
        try {
            return formatPlaceholders(container, tags);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HwTips", "format exception:IndexOutOfBoundsException");
        } catch (Exception e) {
            Log.e("HwTips", "format exception");
        }
        return "";
    }

    private static String formatPlaceholders(String container, Object[] tags) {
        // 是否是空字符串或者为null
        if (TextUtils.isEmpty(container)) {
            return "";
        }

        // 如果tags为空或者没内容，直接返回原字符串
        if (tags == null || tags.length == 0) {
            return container;
        }

        // 初始容量为原字符串长度的两倍
        final int containerLength = container.length();
        // The doubling only sizes the initial buffer; the builder still grows if the arguments are
        // longer.
        StringBuilder logLayout = new StringBuilder(containerLength << 1);

        final int tagLength = tags.length;
        // 使用数组拷贝到一个新的数组中来，防止中途该变数组的内容。
        Object[] realTags = new Object[tagLength];
        System.arraycopy(tags, 0, realTags, 0, tagLength);

        // 尚未处理部分的起始位置
        int start = 0;
        // 遍历tags所有元素。
        for (int realTag = 0; realTag < tagLength; realTag++) {
            // 查询“{}”占位符的位置
            int placeholderIndex = container.indexOf("{}", start);
            // Arguments beyond the last placeholder are ignored. With too few arguments, the loop
            // ends first and the remaining "{}" stay in the text as written.
            if (placeholderIndex == -1) {
                // 没有更多占位符，追加剩余内容后返回
                logLayout.append(container, start, containerLength);
                return logLayout.toString();
            }

            // 判断前文是否有反斜杠\
            boolean precedingAnti = placeholderIndex > 0 && container.charAt(placeholderIndex - 1) == '\\';
            // Example: for "a\{}b" with one argument X, placeholderIndex is 2 and only one
            // backslash precedes it. The else branch writes "a{" and resumes at "}b", giving
            // "a{}b", and realTag-- keeps X for the next placeholder.
            if (precedingAnti) {
                // 判断前前文是否有反斜杠\
                boolean appearOneAntiSlash = placeholderIndex >= 2 && container.charAt(placeholderIndex - 2) == '\\';
                // Example: for "a\\{}", with two backslash characters, and argument X, the text
                // before the second backslash, "a\", is written and then X, giving "a\X". A
                // doubled backslash therefore yields one literal backslash followed by the
                // argument.
                if (appearOneAntiSlash) {
                    // 有两个反斜杠\，添加到第二个反斜杠之前的内容
                    logLayout.append(container, start, placeholderIndex - 1);
                    // 添加参数字符
                    logLayout.append(realTags[realTag]);
                    start = placeholderIndex + 2;
                } else {
                    // 被转义的占位符按原文输出，不消耗参数
                    realTag--;
                    logLayout.append(container, start, placeholderIndex - 1).append('{');
                    start = placeholderIndex + 1;
                }
            } else {
                // 添加从起始位置到占位符的字符
                logLayout.append(container, start, placeholderIndex);
                // 添加参数字符
                logLayout.append(realTags[realTag]);
                // 起始位置更改为“{}”的结尾
                start = placeholderIndex + 2;
            }
        }
        // 添加剩余的字符串内容
        logLayout.append(container, start, containerLength);

        return logLayout.toString();
    }

    private static void println(int priority, Object object) {
        try {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            int minimalIndex = stackTraceElements.length;
            // 定位调用Logger的业务代码所在的栈帧
            for (int i = 0; i < stackTraceElements.length; i++) {
                // The first Logger frame found is println itself, the public Logger method sits
                // one frame out, and the caller sits at i+2. For example, warnFormat called from
                // some method puts println at i, warnFormat at i+1 and that method at i+2. If i+2
                // runs past the trace, the println frame is used instead.
                if (stackTraceElements[i].getClassName().equals(Logger.class.getName())) {
                    minimalIndex = i + 2;
                    if (minimalIndex >= stackTraceElements.length) {
                        minimalIndex = i;
                    }
                    break;
                }
            }

            // If no Logger frame is found, minimalIndex stays equal to the trace length and
            // nothing is logged.
            if (minimalIndex < 0 || minimalIndex >= stackTraceElements.length) {
                return;
            }

            String finalLog;
            // Exceptions are logged by class name only, without message or stack trace.
            if (object instanceof Exception) {
                Exception innerException = (Exception) object;
                finalLog = innerException == null ? "" : innerException.getClass().getName();
            } else {
                finalLog = String.valueOf(object);
            }

            // Example output: " a.b.Foo.bar  (Foo.java:42)：message", where the separator before
            // the message is a full-width colon.
            Log.println(priority, "HwTips",
                    " " + stackTraceElements[minimalIndex].getClassName() + "."
                            + stackTraceElements[minimalIndex].getMethodName() + "  ("
                            + stackTraceElements[minimalIndex].getFileName() + ":"
                            + stackTraceElements[minimalIndex].getLineNumber() + ")\uff1a" + finalLog);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HwTips", "Log IndexOutOfBoundsException");
        } catch (Exception e) {
            Log.e("HwTips", "Log Exception");
        }

    }
}
