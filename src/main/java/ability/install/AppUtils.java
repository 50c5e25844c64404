/*
 * Gathers static helpers that screens, the network layer, analytics and ability binding call
 * directly; none of the methods keeps state between calls. Several build on one another: the theme
 * attribute readers all go through resolveAttrValue, and both parent-activity intent builders ask
 * getParentActivityName twice, first for the source and then for the parent, to choose a launcher
 * intent or a plain one. addRequested wraps saturatedAdd in a compare-and-set loop that produced
 * mirrors for subtraction, and toShellInfo derives class names through getShellClassName. The
 * image probes rewind one stream between parsers, and the nested-scroll helpers try the richest
 * interface the parent implements before falling back to plain ViewParent calls.
 */
package ability.install;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.huawei.android.os.BuildEx;
import com.huawei.android.os.UserHandleEx;
import com.huawei.android.provider.SettingsEx;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.prefs.PrefsReader;
import com.huawei.android.tips.base.prefs.SharedPrefs;
import com.huawei.android.tips.base.utils.IoUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.R;
import com.huawei.android.tips.common.component.stats.bd.BdEventReporter;
import com.huawei.android.tips.common.component.stats.bd.BdEventType;
import com.huawei.android.tips.common.net.auth.AuthCheckInterceptor;
import com.huawei.android.tips.common.provider.DeviceCardProvider;
import com.huawei.android.tips.common.provider.LegalProvider;
import com.huawei.android.tips.common.report.bd.BdEventHelper;
import com.huawei.android.tips.common.resource.ResourceTypeManager;
import com.huawei.android.tips.common.router.JumpBundle;
import com.huawei.android.tips.common.router.PageNavigator;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.util.NoExtAPIException;
import com.huawei.hianalytics.AppConfigRecord;
import com.huawei.hianalytics.CollectorPolicy;
import com.huawei.hianalytics.ConfigCenter;
import com.huawei.hianalytics.DeviceIdRecord;
import com.huawei.hianalytics.StorageHandler;
import com.huawei.hianalytics.TagConfig;
import com.huawei.hianalytics.config.AppState;
import com.huawei.hianalytics.config.ConfigCache;
import com.huawei.hianalytics.framework.config.PolicyConfig;
import com.huawei.hianalytics.framework.policy.IStoragePolicy;
import com.huawei.hianalytics.util.log.HiLog;
import com.huawei.secure.android.common.activity.ActivityLog;
import com.huawei.secure.android.common.encrypt.log.EncryptLog;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;
import com.huawei.secure.android.common.tls.SecureSslSocketFactory;
import com.huawei.secure.android.common.tls.SecureTrustManagerFactory;
import com.huawei.secure.android.common.tls.SecureX509TrustManager;
import com.huawei.secure.android.common.tls.log.SecureLogger;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUtils {

    public static String sCachedValue;

    /**
     * Releases a connection bound through the Context; the platform throws
     * IllegalArgumentException when conn is not currently bound.
     */
    public static void unbindAbility(Context context, ServiceConnection conn) {
        context.unbindService(conn);
    }

    @ColorInt
    public static int getAttrColorOrDefault(@NonNull Context context, @AttrRes int attributeResourceId, @ColorInt int defaultValue) {
        // Returns tv.data without checking the value type, so an attribute that resolves to a
        // non-color value still yields its raw data bits; only an attribute the theme lacks falls
        // back to defaultValue.
        TypedValue tv = resolveAttrValue(context, attributeResourceId);
        return tv != null ? tv.data : defaultValue;
    }

    /**
     * 增加null判断后再调用SettingsEx.Secure.putIntForUser方法。
     *
     * @param context Context
     * @param key String
     * @param value int
     * @return boolean
     */
    public static boolean putSecureIntSafely(Context context, String key, int value) {
        // Missing arguments give false instead of an exception, the same result as a failed write.
        if (Objects.isNull(context) || Objects.isNull(key)) {
            return false;
        }
        try {
            // Writes for the calling user's id; the two named exceptions and any other exception
            // are logged and all of them end in false.
            return SettingsEx.Secure.putIntForUser(context.getContentResolver(), key, value, UserHandleEx.myUserId());
        } catch (NoExtAPIException | SecurityException e) {
            Logger.error(e);
        } catch (Exception error) {
            Logger.error(error);
        }
        return false;
    }

    @ColorInt
    public static int getViewAttrColor(@NonNull View view, @AttrRes int attr) {
        // The view's canonical class name only feeds the error text; an attribute the theme lacks
        // throws IllegalArgumentException from getAttrDataOrThrow.
        return getAttrDataOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    @NonNull
    public static Map<String, String> parseQueryParams(@NonNull Uri url) {
        // Splits the still-encoded query so that %26 and %3D inside a value cannot break pairs;
        // each key and value is decoded only after splitting. Example "a=1&b&=x&c=%20": a maps to
        // "1", b to "", the pair "=x" has an empty key and is skipped, and c maps to " ". A
        // repeated key keeps its first position in the LinkedHashMap but takes the last value.
        String query = url.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }

        Map<String, String> params = new LinkedHashMap<>();
        int currentPosition = 0;

        do {
            int queryEndPos = query.indexOf('&', currentPosition);
            if (queryEndPos == -1) {
                queryEndPos = query.length();
            }

            // Find end of key=value pair.
            int idx = -1;

            // An '=' counts only if it lies inside the current pair; an '=' found past the next
            // '&' belongs to a later pair, so the whole current pair becomes a key with an empty
            // value.
            int equalEndPos = query.indexOf('=', currentPosition);
            if (equalEndPos <= queryEndPos && equalEndPos != -1) {
                idx = equalEndPos;
            } else {
                idx = queryEndPos;
            }

            String key = query.substring(currentPosition, idx);
            // Check for empty entries and ignore them.
            if (!TextUtils.isEmpty(key)) {
                // Only the first '=' splits, so "k=a=b" gives key "k" and value "a=b".
                String value = "";
                if (idx != queryEndPos) {
                    value = query.substring(idx + 1, queryEndPos);
                }
                // Decode the key & value and append to the map
                params.put(Uri.decode(key), Uri.decode(value));
            }

            // Move to next character after &
            currentPosition = queryEndPos + 1;
        } while (currentPosition < query.length());

        // A trailing '&' ends the loop without an extra entry because currentPosition then equals
        // the length; an empty query string makes one pass, finds an empty key and returns an
        // empty map.
        return Collections.unmodifiableMap(params);
    }

    @NonNull
    public static Optional<HwColumnSystem> createColumnSystem(@Nullable Context context) {
        if (context == null) {
            return Optional.empty();
        }
        HwColumnSystem hwColumnSystem;
        try {
            // The layout spec string is passed as is; the constructor's IllegalArgumentException
            // turns into an empty Optional, while any other exception reaches the caller.
            hwColumnSystem = new HwColumnSystem(context, "c4m12g12-c6m16g12-c6m24g12");
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
        return Optional.of(hwColumnSystem);
    }

    @NonNull
    public static Optional<DeviceCardProvider> getDeviceCardProvider() {
        // ARouter returns null when no implementation of the interface is registered, which
        // becomes an empty Optional; getLegalProvider below follows the same scheme.
        return Optional.ofNullable(ARouter.getInstance().navigation(DeviceCardProvider.class));
    }

    @NonNull
    public static Optional<LegalProvider> getLegalProvider() {
        return Optional.ofNullable(ARouter.getInstance().navigation(LegalProvider.class));
    }

    /**
     * Reads the orientation with the first parser that knows the image.
     *
     * @param parsers List of ImageHeaderParser
     * @param inputStream InputStream
     * @param byteArrayPool ArrayPool
     * @return int
     * @throws IOException IOException
     */
    public static int getImageOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream,
                                          @NonNull ArrayPool byteArrayPool) throws IOException {
        // -1 is also the value a parser returns for an image it does not recognise, so callers see
        // one "unknown" result.
        if (inputStream == null) {
            return -1;
        }

        // Every parser must start at the first byte, which needs mark/reset; streams without it
        // are wrapped in Glide's buffering stream, which borrows its arrays from byteArrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }

        // Wrap the InputStream so any streams that don't support mark/reset still work properly.
        inputStream.mark(5242880);
        // Parsers are tried in list order and the first result other than -1 wins. Example: parser
        // A returns -1, the stream is reset, parser B reads from the start again and returns 6, so
        // 6 is returned. An empty list gives -1.
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(inputStream, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // reset runs before a return and after a parser exception too; if reset itself
                // throws, for example because a parser read past the mark limit, that IOException
                // replaces the parser's result or exception.
                inputStream.reset();
            }
        }

        return -1;
    }

    /**
     * Reads the image type with the first parser that knows the image.
     *
     * @param parsers List of ImageHeaderParser
     * @param inputStream InputStream
     * @param byteArrayPool ArrayPool
     * @return ImageType
     * @throws IOException IOException
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
                                                           @Nullable InputStream inputStream,
                                                           @NonNull ArrayPool byteArrayPool) throws IOException {
        // Same probing scheme as getImageOrientation, with UNKNOWN as the "not recognised" marker;
        // getType is not handed the pool.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }

        // Wrap the InputStream so any streams that don't support mark/reset still work properly.
        inputStream.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // The stream is reset in the finally block before a found type is returned, so
                // each parser sees the image from its first byte.
                ImageHeaderParser.ImageType type = parser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * hasBomb starts as true, so a null intent and any Throwable in the probe both count as a
     * bomb; only a probe that completes clears it.
     */
    public static boolean hasIntentBomb(Intent intent) {
        boolean hasBomb = true;
        if (intent == null) {
            ActivityLog.error("IntentUtils", "intent is null");
        } else if (intent instanceof SafeIntent) {
            ActivityLog.info("IntentUtils", "safe intent");
            hasBomb = ((SafeIntent) intent).hasIntentBomb();
        } else {
            try {
                // reading an extra throws if the intent's extras can't be read
                intent.getStringExtra("ANYTHING");
                hasBomb = false;
            } catch (Throwable e) {
                // hasBomb stays true
            }
        }
        // Logs once for every true result, including the null-intent case that already logged
        // above.
        if (hasBomb) {
            ActivityLog.error("IntentUtils", "hasIntentBomb");
        }
        return hasBomb;
    }

    /**
     * Upper-cases first so lowercase input decodes too. Each pair gives one byte: the first digit
     * is decoded and shifted left four bits, then the second digit is XORed in. Example "a1": "A"
     * is 10, shifted to 0xA0, XOR 1 gives 0xA1 (byte -95). For an odd length the last character is
     * dropped, so "ABC" yields the single byte 0xAB.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        String hexStr = hexString.toUpperCase(Locale.ENGLISH);
        byte[] bytes = new byte[hexStr.length() / 2];
        try {
            byte[] hexChars = hexStr.getBytes("UTF-8");
            for (int i = 0; i < hexStr.length() / 2; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (Byte.decode("0x" + new String(new byte[]{hexChars[pos]}, "UTF-8")).byteValue() << 4);
                bytes[i] ^= Byte.decode("0x" + new String(new byte[]{hexChars[pos + 1]}, "UTF-8")).byteValue();
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            EncryptLog.error("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }
        return bytes;
    }

    /**
     * Produces lowercase, two digits per byte; masking with 0xFF stops sign extension, so byte -95
     * becomes "a1" and byte 5 becomes "05". The output decodes back through hexStringToBytes. Null
     * or empty input gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not a Context's, so per-context configuration overrides
        // are ignored. Example: density 2.75 and 10 dp give 27.5, rounded to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean bindAbility(Context context, Intent intent, ServiceConnection conn) {
        // Every call shares the single AbilityProxy instance.
        AbilityProxy ap = AbilityProxy.INSTANCE;
        // Only the context is checked; intent is read right after without a null check.
        if (context == null) {
            Log.e("AbilityProxy", "AbilityProxy::connectAbility intent is null!");
            throw new IllegalArgumentException("context or intent is null, can't connect ability");
        }

        boolean ret = true;
        // With the install-on-demand extra set, the work runs on a new thread and true is returned
        // at once, so the result then only says the task was started; otherwise the result is
        // connectAbility's own answer.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("ohos.extra.param.key.INSTALL_ON_DEMAND")) {
            if (intent.getExtras().getBoolean("ohos.extra.param.key.INSTALL_WITH_BACKGROUND")) {
                // The flag value is added as is when the background extra is also set.
                intent.addFlags(Integer.MIN_VALUE);
            }
            Thread installThread = new Thread(new FreeInstallTask(ap, intent, context, conn));
            AbilityProxy.ExceptionHandler handler = new AbilityProxy.ExceptionHandler();
            // The handler is set before start so an exception thrown inside FreeInstallTask
            // reaches it instead of the default handler.
            installThread.setUncaughtExceptionHandler(handler);
            installThread.start();
        } else {
            ret = ap.connectAbility(context, intent, conn);
        }
        return ret;
    }

    /**
     * Each element goes on its own line, prefixed with four spaces and "at", and every line, the
     * last included, ends with a newline; an empty array gives "".
     */
    public static String stackTraceToString(StackTraceElement[] stackTraceElements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            sb.append("    at ").append(stackTraceElement.toString()).append("\n");
        }

        return sb.toString();
    }

    @NonNull
    public static Response buildErrorResponse(@NonNull Request request, @NonNull String message) {
        // Same as buildHttpErrorResponse with the code fixed at 901.
        return buildHttpErrorResponse(request, 901, message);
    }

    /**
     * Builds an OkHttp Response without any network call: an empty body typed application/json,
     * the caller's request, HTTP/1.1 and the given code and message. OkHttp's builder throws
     * IllegalStateException at build for a negative code.
     */
    @NonNull
    public static Response buildHttpErrorResponse(@NonNull Request request, int code, @NonNull String message) {
        Logger.warnFormat("http error.code={};message={}", code, message);
        Response.Builder builder = new Response.Builder();
        builder.body(ResponseBody.create(MediaType.get("application/json"), ""));
        builder.request(request);
        builder.code(code);
        builder.protocol(Protocol.HTTP_1_1);
        builder.message(message);
        return builder.build();
    }

    /**
     * Rethrows virtual machine errors, ThreadDeath and LinkageError unchanged and returns normally
     * for anything else, so callers can handle the rest; the casts keep these unchecked, so no
     * throws clause is needed.
     */
    public static void rethrowIfFatal(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    public static void reportGroupItemClick(String contentId) {
        // A null or blank id sends no event; otherwise one GROUP_ITEM_CLICK event carrying the id
        // is reported.
        if (ViewUtils.isBlankOrNullString(contentId)) {
            return;
        }
        BdEventReporter bdEventReporter = BdEventHelper.createBdEvent(BdEventType.GROUP_ITEM_CLICK);
        bdEventReporter.setContentId(contentId);
        bdEventReporter.report();
    }

    @Nullable
    public static PorterDuffColorFilter createColorFilter(@NonNull Drawable drawable, @Nullable ColorStateList tint,
                                                          @Nullable PorterDuff.Mode tintMode) {
        // null means "no filter", so callers can clear a tint when either part is missing.
        if (tint == null || tintMode == null) {
            return null;
        }
        // Picks the tint color for the drawable's current state set; a list with no match returns
        // its default color, with transparent used only as the fallback argument.
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Returns 0 for a null context or a missing resource; getDimensionPixelOffset truncates, so
     * 10.7 px becomes 10.
     */
    public static int getDimenPixelOffsetSafely(Context context, @DimenRes int resId) {
        int diamen = 0;
        if (context != null) {
            try {
                diamen = context.getResources().getDimensionPixelOffset(resId);
            } catch (Resources.NotFoundException e) {
                return diamen;
            }
        }
        return diamen;
    }

    /**
     * Uses the system density like dpToPx; a non-positive density returns 0 instead of dividing.
     * Example: 28 px at density 2.75 gives about 10.18 dp.
     */
    public static float pxToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        if (scale <= 0) {
            return 0;
        }

        return px / scale;
    }

    /**
     * The Primary reader and getPrimaryCache open the store named AppConfigKeys.spName, and the
     * Secondary pair opens permanentSpName, so a value written through one editor is read back
     * through its matching reader.
     */
    public static PrefsReader getPrimaryPrefs() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).reader(AppConfigKeys.spName);
    }

    public static PrefsReader getSecondaryPrefs() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).reader(AppConfigKeys.permanentSpName);
    }

    public static PrefsEditor getPrimaryCache() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).editor(AppConfigKeys.spName);
    }

    public static PrefsEditor getSecondaryCache() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).editor(AppConfigKeys.permanentSpName);
    }

    public static int getSubjectRedDotNum() {
        // A missing key reads as 0, the same as a stored zero; getGroupRedDotNum follows the same
        // rule.
        return getPrimaryPrefs().getInt("subject_red_dot_num", 0);
    }

    public static int getGroupRedDotNum() {
        return getPrimaryPrefs().getInt("group_red_dot_num", 0);
    }

    public static String getAppNameTitle(Context context) {
        if (Objects.isNull(context)) {
            return "";
        }
        // The first branch returns a pattern with one %s slot after the app name, while the second
        // returns a resource string as is.
        return AppVersionInfo.isSmartProduct() ? context.getString(R.string.app_name) + ": %s"
            : context.getString(R.string.app_name_huawei_colon);
    }

    /**
     * Check argument valid.
     *
     * @param value check value
     * @param message illegal message
     */
    public static void checkArgument(boolean value, @NonNull String message) {
        if (!value) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Expects low <= high. Examples: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; with
     * low above high the result depends on which test value meets first.
     */
    public static int clamp(int value, int low, int high) {
        return value < low ? low : Math.min(value, high);
    }

    @IntRange(from = 0)
    public static int requireNonNegative(int value) {
        // Zero passes; the exception carries no message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * An AbstractMethodError arises when the parent's class has no implementation of this
     * interface method at runtime; it is logged and reported as "fling not consumed".
     */
    public static boolean onNestedFlingCompat(ViewParent parent, View target, float velocityX,
                                              float velocityY, boolean consumed) {
        try {
            return parent.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (AbstractMethodError e) {
            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                + "method onNestedFling", e);
            return false;
        }
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T object, @NonNull Object message) {
        // message may be any object; String.valueOf turns a null message into "null".
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static boolean onNestedPreFlingCompat(ViewParent parent, View target, float velocityX,
                                                 float velocityY) {
        // Same fallback as onNestedFlingCompat: a missing implementation logs and returns false.
        try {
            return parent.onNestedPreFling(target, velocityX, velocityY);
        } catch (AbstractMethodError e) {
            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                + "method onNestedPreFling", e);
            return false;
        }
    }

    /**
     * A NestedScrollingParent2 receives the event type; any other parent is only called for type 0
     * (ViewCompat.TYPE_TOUCH), so non-touch pre-scrolls are dropped for it and consumed stays
     * untouched.
     */
    public static void onNestedPreScrollCompat(ViewParent parent, View target, int dx, int dy,
                                               int[] consumed, int type) {
        if (parent instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parent).onNestedPreScroll(target, dx, dy, consumed, type);
        } else if (type == 0) {
            try {
                parent.onNestedPreScroll(target, dx, dy, consumed);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parent
                    + " does not implement interface method onNestedPreScroll", e);
            }
        }
    }

    public static void onNestedScrollCompat(ViewParent parent, View target,
                                            int dxConsumed, int dyConsumed, int dxUnconsumed,
                                            int dyUnconsumed, int type, @NonNull int[] consumed) {
        // A NestedScrollingParent3 reports its own consumption through consumed, so this branch
        // returns before the manual marking below.
        if (parent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3) parent).onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type, consumed);
            return;
        }

        // For every other parent all unconsumed distance is marked consumed before dispatch, even
        // when the call below is skipped. Example: consumed {0, 0} with dyUnconsumed 30 becomes
        // {0, 30}.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;

        if (parent instanceof NestedScrollingParent2) {
            ((NestedScrollingParent2) parent).onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);
        } else if (type == 0) {
            try {
                parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed,
                    dyUnconsumed);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface "
                    + "method onNestedScroll", e);
            }
        }
    }

    public static void playTogetherWithTotalDuration(@NonNull AnimatorSet animatorSet,
                                                     @NonNull List<Animator> animators) {
        // The total is the latest end time among the children. Example: A with delay 100 ms and
        // duration 200 ms, B with delay 0 and duration 250 ms, gives 300 ms.
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // an empty animator stretches the set to the longest child
        Animator fakeAnimator = ValueAnimator.ofInt(0, 0);
        fakeAnimator.setDuration(totalDuration);
        // The caller's list is changed: the filler goes in at index 0, so the list must be mutable
        // and grows by one on every call.
        animators.add(0, fakeAnimator);
        animatorSet.playTogether(animators);
    }

    @Nullable
    public static Intent getParentActivityIntentCompat(@NonNull Activity sourceActivity) {
        // The platform lookup comes first; the manifest lookup below runs only when it finds
        // nothing.
        Intent parentIntent = sourceActivity.getParentActivityIntent();
        if (parentIntent != null) {
            return parentIntent;
        }
        String parentName;
        try {
            // A lookup failure for the source activity itself becomes an IllegalArgumentException,
            // while a failure for the parent is logged and gives null.
            parentName = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        ComponentName target = new ComponentName(sourceActivity, parentName);
        try {
            // A parent with no parent of its own gets a launcher intent (ACTION_MAIN with
            // CATEGORY_LAUNCHER); any other parent gets a plain component intent.
            if (getParentActivityName(sourceActivity, target) == null) {
                return Intent.makeMainActivity(target);
            } else {
                return new Intent().setComponent(target);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '"
                + parentName + "' in manifest");
            return null;
        }
    }

    @Nullable
    public static Intent getParentActivityIntent(@NonNull Context context,
                                                 @NonNull ComponentName componentName) throws android.content.pm.PackageManager.NameNotFoundException {
        // Same rule as getParentActivityIntentCompat without the platform lookup, but the parent
        // takes componentName's package and NameNotFoundException reaches the caller.
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }

        ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        } else {
            return new Intent().setComponent(target);
        }
    }

    @Nullable
    public static String getParentActivityName(@NonNull Context context,
                                               @NonNull ComponentName componentName) throws android.content.pm.PackageManager.NameNotFoundException {
        // The flags value is passed as is; activityInfo.metaData is read below when the manifest
        // attribute is absent.
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, 640);
        String parentActivity = activityInfo.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }

        final Bundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        // The meta-data key is only consulted when parentActivityName is null.
        parentActivity = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A name starting with '.' is relative and gets the context's package prepended, not
        // componentName's: package "a.b" and ".Main" give "a.b.Main".
        if (parentActivity.charAt(0) == '.') {
            parentActivity = context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

    public static void navigateAndFinish(Activity activity, @Nullable String entrance) {
        if (activity == null) {
            return;
        }
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        // String.valueOf turns a null entrance into the text "null", so the extra is always
        // present.
        builder.put("entrance", String.valueOf(entrance));
        PageNavigator.startIndexActivity(activity, builder.build());

        // finish runs 500 ms later through ThreadUtils, so the activity stays alive while the
        // index page starts.
        ThreadUtils.runDelayed(activity::finish, 500L);
    }

    public static void navigateRecommend(final Context context, boolean withSpec, String entrance) {
        if (context == null) {
            return;
        }
        JumpBundle.JumpBundleBuilder builder = JumpBundle.builder();
        // Same entrance handling as navigateAndFinish, plus the boolean flag; the calling context
        // is not finished.
        builder.put("entrance", String.valueOf(entrance));
        builder.put("recommend", withSpec);
        PageNavigator.startIndexActivity(context, builder.build());
    }

    /**
     * These factories fix the initial capacity at 16, or 0 for newEmptyArrayList, and return new
     * mutable instances on every call.
     */
    public static <E> List<E> newArrayList() {
        return new java.util.ArrayList<>(16);
    }

    public static <E> List<E> newEmptyArrayList() {
        return new java.util.ArrayList<>(0);
    }

    public static <E> Set<E> newHashSet() {
        return new HashSet<>(16);
    }

    public static <K, V> Map<K, V> newHashMap() {
        return new java.util.HashMap<>(16);
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap() {
        return new LinkedHashMap<>(16);
    }

    public static int getAttrDataOrThrow(@NonNull Context context,
                                         @AttrRes int attributeResourceId, @NonNull String errorMessageComponentName) {
        // A theme that lacks the attribute throws with a message naming the component and the
        // attribute's resource name; getResourceName itself throws NotFoundException for an
        // unknown id.
        TypedValue tv = resolveAttrValue(context, attributeResourceId);
        if (tv != null) {
            return tv.data;
        }
        throw new IllegalArgumentException(
            String.format(
                "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                errorMessageComponentName,
                context.getResources().getResourceName(attributeResourceId)));
    }

    public static boolean getAttrBoolean(@NonNull Context context, @AttrRes int attributeResourceId,
                                         boolean defaultValue) {
        TypedValue tv = resolveAttrValue(context, attributeResourceId);
        // Only a TYPE_INT_BOOLEAN value counts; a resolved value of any other type still returns
        // defaultValue. Any non-zero data means true.
        if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            return tv.data != 0;
        }
        return defaultValue;
    }

    @Nullable
    public static TypedValue resolveAttrValue(@NonNull Context context, @AttrRes int attributeId) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references to the final value; a fresh TypedValue is created on
        // each call, and null means the theme has no such attribute.
        return context.getTheme().resolveAttribute(attributeId, typedValue, true) ? typedValue : null;
    }

    public static String mapCardTypeCode(String cardType) {
        // A null or blank card type maps to "".
        if (ViewUtils.isBlankOrNullString(cardType)) {
            return "";
        }

        // This one id, compared ignoring case, maps straight to "19" without the resource lookup.
        if (ViewUtils.isEqualIgnoreCase("SF-10044789_f6510", cardType)) {
            return "19";
        }
        ResourceTypeManager resMgr = ResourceTypeManager.getInstance();
        String cardTypeStr = resMgr.getResourceName(cardType);
        // "ug" and "ugsection" share "2", "invalid" maps to "", and any other name gives "0".
        switch (cardTypeStr) {
            case "banner":
                return "1";
            case "ug":
            case "ugsection":
                return "2";
            case "subject":
                return "3";
            case "tipsvideo":
                return "20";
            case "invalid":
                return "";
            default:
                return "0";
        }
    }

    /**
     * Whether the OS version is blank or unknown, EMUI 11.1 and later or MagicUI 4.1 and later.
     *
     * @return boolean
     */
    public static boolean isSupportedOsVersion() {
        String osVersion = AppConfig.getConfig().getOsVersion();
        if (ViewUtils.isBlankOrNullString(osVersion)) {
            // A blank version string counts as supported.
            return true;
        }
        List<Integer> versions = newArrayList();
        if (!ViewUtils.isBlankOrNullString(osVersion)) {
            String upperVersion = osVersion.toUpperCase(Locale.ENGLISH);
            // The lazy prefix takes the fewest word characters before the first digit run. Example
            // "ABC11.1.0": group 1 is "11.1.0", giving [11, 1, 0]; a part that fails to parse
            // becomes 0.
            Matcher matcher = Pattern.compile("\\w+?(\\d+(\\.\\d+)*)\\w*", Pattern.CASE_INSENSITIVE)
                .matcher(upperVersion);
            if (matcher.find() && matcher.groupCount() >= 1) {
                String versionNumber = matcher.group(1);
                if (!ViewUtils.isBlankOrNullString(versionNumber)) {
                    String[] parts = versionNumber.split("\\.");
                    for (String part : parts) {
                        versions.add(ViewUtils.toIntOrDefault(part, 0));
                    }
                }
            }
        }
        if (isCollectionEmpty(versions)) {
            return true;
        }
        // Fewer than two numbers means the version cannot be compared, so it counts as supported.
        if (versions.size() < 2) {
            return true;
        }
        int major = versions.get(0);
        int minor = versions.get(1);
        boolean isEmui = ViewUtils.containsString(osVersion.toUpperCase(Locale.ENGLISH), "EMUI");
        boolean isMagicUi = ViewUtils.containsString(osVersion.toUpperCase(Locale.ENGLISH), "MAGICUI");
        // A string containing neither of the two names counts as supported; when both appear, the
        // first name's rule applies.
        if (!isEmui && !isMagicUi) {
            return true;
        }
        // Major and minor fold into one number: 11.1 gives 111, which meets the first threshold
        // exactly, and 4.0 gives 40, which is below 41.
        int version = major * 10 + minor;
        if (isEmui) {
            return version >= 111;
        }
        return version >= 41;
    }

    @NonNull
    public static OkHttpClient.Builder createHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // In OkHttp a value of 0 means no timeout, so only connecting is bounded, at 15 seconds.
        builder.readTimeout(0L, TimeUnit.SECONDS);
        builder.writeTimeout(0L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        // Added as an application interceptor, so it sees every call made by clients built from
        // this builder.
        builder.addInterceptor(new AuthCheckInterceptor());
        try {
            SecureX509TrustManager sslParams4Client =
                SecureTrustManagerFactory.create(ActivityManagerHelper.getApplication());
            builder.sslSocketFactory(new SecureSslSocketFactory(sslParams4Client), sslParams4Client);
            builder.hostnameVerifier(new StrictHostnameVerifier());
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | KeyManagementException e) {
            Logger.errorFormat("OkHttp certification config failed\uFF01{}", e.getClass().getSimpleName());
        }
        return builder;
    }

    /**
     * add two longs and clamp at Long.MAX_VALUE
     *
     * @param a 1st long
     * @param b 2nd long
     * @return a + b
     */
    public static long saturatedAdd(long a, long b) {
        // A negative sum is taken as overflow and capped. Example: Long.MAX_VALUE plus 1 wraps
        // negative and returns Long.MAX_VALUE; 5 plus 3 returns 8.
        long result = a + b;
        return result < 0 ? Long.MAX_VALUE : result;
    }

    /**
     * Adds n to the requested amount unless it is already unbounded.
     *
     * @param requested requested amount
     * @param n amount to add
     * @return the amount before adding
     */
    public static long addRequested(@io.reactivex.rxjava3.annotations.NonNull AtomicLong requested, long n) {
        // Retries until no other thread changed the value between read and write; Long.MAX_VALUE
        // means unbounded and is never changed. Example: current 5 and n 3 store 8 and return 5.
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, saturatedAdd(current, n)));
        return current;
    }

    /**
     * Takes n from the requested amount unless it is unbounded.
     *
     * @param requested requested amount
     * @param n amount produced
     * @return the amount left
     */
    public static long produced(@io.reactivex.rxjava3.annotations.NonNull AtomicLong requested, long n) {
        // Same loop for subtraction, but it returns the new value; MAX_VALUE stays unbounded.
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            // Producing more than was requested is reported to RxJavaPlugins.onError and the
            // amount is clamped to 0. Example: current 5 and n 7 give -2, report "More produced
            // than requested: -2", and store 0.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
        return update;
    }

    /**
     * In these checks null counts as empty.
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !(map == null || map.isEmpty());
    }

    public static boolean isCharSequenceEmpty(CharSequence chars) {
        return chars == null || chars.length() == 0;
    }

    public static boolean isLegacyEmui() {
        return BuildEx.VERSION.EMUI_SDK_INT < 21;
    }

    public static Context getHianalyticsContext() {
        return ConfigCenter.getInstance().config.context;
    }

    /**
     * A missing tag becomes "" so callers never get null.
     */
    public static String getHaTag() {
        String tag = ConfigCenter.getInstance().config.tag;
        return tag == null ? "" : tag;
    }

    public static boolean isNearZero(float floatVal) {
        // Strict comparison: 1e-5f itself is not near zero, while 9e-6f is.
        return Math.abs(floatVal) < 1e-05F;
    }

    public static AppState getAnalyticsConfig(String serviceTag) {
        return ConfigCache.getInstance().getState(serviceTag);
    }

    public static CollectorPolicy getCollectorPolicy(String serviceTag) {
        // null when no state is cached for serviceTag.
        AppState config = getAnalyticsConfig(serviceTag);
        if (config != null) {
            return config.getConfig();
        }
        return null;
    }

    public static PolicyConfig getPolicyConfig(String serviceTag) {
        return ConfigCache.getInstance().getPolicyConfig(serviceTag);
    }

    public static IStoragePolicy getStoragePolicy(String serviceTag) {
        return ConfigCache.getInstance().getStoragePolicy(serviceTag);
    }

    public static StorageHandler getStorageHandler(String serviceTag) {
        // the events of every service tag share one database; none before the SDK has a context
        Context context = getHianalyticsContext();
        // Null when the SDK context is unset or the tag has no registered service; otherwise the
        // shared instance is returned whatever the tag.
        return context == null || !ConfigCache.getInstance().hasService(serviceTag)
                ? null : StorageHandler.getInstance(context);
    }

    public static TagConfig getAnalyticsConfigItem(String serviceTag, String tag) {
        // null when no app config exists for serviceTag or it has no entry for tag.
        AppConfigRecord appConfig = ConfigCenter.getInstance().getAppConfig(serviceTag);
        if (appConfig != null) {
            return appConfig.getTagConfig(tag);
        }
        return null;
    }

    public static DeviceIdRecord getAnalyticsValue(String serviceTag, String tag) {
        // Walks the same chain as getAnalyticsConfigItem and returns null when either level is
        // missing.
        AppConfigRecord appConfig = ConfigCenter.getInstance().getAppConfig(serviceTag);
        if (appConfig != null) {
            TagConfig config = appConfig.getTagConfig(tag);
            if (config != null) {
                return config.getDeviceIds();
            }
        }
        return null;
    }

    /**
     * Three outcomes: PERMISSION_DENIED when the runtime check fails, -2 when the matching app op
     * is not allowed, and PERMISSION_GRANTED otherwise.
     */
    public static int checkPermissionOp(@NonNull Context context, @NonNull String permission) {
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        final String packageName = context.getPackageName();

        int permissionCheck = context.checkPermission(permission, pid, uid);
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String opPerm = AppOpsManager.permissionToOp(permission);
        // A permission with no app op needs only the runtime check.
        if (opPerm == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        String pkgName = packageName;
        // Without a package name the first package sharing the uid is used; a uid with no packages
        // is denied.
        if (pkgName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            pkgName = packages[0];
        }

        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
        // noteProxyOpNoThrow records the op use for pkgName and reports denial as a mode instead
        // of throwing; any mode other than MODE_ALLOWED, ignored included, counts as denied.
        if (appOpsManager.noteProxyOpNoThrow(opPerm, pkgName) != AppOpsManager.MODE_ALLOWED) {
            // denied by app op
            return -2;
        }

        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only IOException is swallowed and logged; runtime exceptions from close still reach the
     * caller. The other close helpers below follow the same rule with their own loggers.
     */
    public static void closeQuietlySecure(@Nullable java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                Log.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static void closeQuietlyHiLog(@Nullable java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                HiLog.w("StreamUtil", "closeQuietly(): Exception when " + "closing the " + "closeable!");
            }
        }
    }

    public static void closeQuietlyNullable(@Nullable java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }

        // Delegates to closeQuietlySecure.
        closeQuietlySecure(closeable);
    }

    public static void closeStreamSecure(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                SecureLogger.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static void closeOutputStreamSecure(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                SecureLogger.e("IOUtil", "closeSecure IOException");
            }
        }
    }

    /**
     * copy to stream with interrupt check.
     *
     * @return copied bytes count.
     * @throws IOException
     */
    public static long copyStream(InputStream inputStream,
                                  OutputStream outputStream,
                                  IoUtils.OnInterruptedCallback callback) throws IOException {
        // A null input returns 0 without touching the output.
        if (inputStream == null) {
            return 0;
        } else {
            byte[] buffer = new byte[4096];
            long totalLength = 0;
            while (true) {
                if (callback != null) {
                    // The interrupt flag is only checked when a callback is given;
                    // Thread.interrupted clears it, and 0 is returned even if bytes were already
                    // copied.
                    if (Thread.interrupted()) {
                        callback.onInterrupted();
                        return 0;
                    }
                }
                // The loop ends when read returns -1 at end of stream; the output is neither
                // flushed nor closed here.
                int length = inputStream.read(buffer);
                if (length > 0) {
                    outputStream.write(buffer, 0, length);
                    totalLength += length;
                    continue;
                }
                break;
            }
            return totalLength;
        }
    }

    public static String getShellClassName(AbilityBase ability) {
        String shellSuffixName = "";
        // the type's position picks the shell component
        switch (ability.getType().ordinal()) {
            case 1:
                shellSuffixName = "ShellActivity";
                break;
            case 2:
                shellSuffixName = "ShellService";
                break;
            case 3:
                shellSuffixName = "ShellProvider";
                break;
            default:
                Log.w("AbilityDataConverter", "convertToAbilityData unknown type");
                return "";
        }

        // The suffix is appended to the full name: "a.b.Main" with ordinal 1 gives
        // "a.b.MainShellActivity".
        return ability.getFullName().concat(shellSuffixName);
    }

    /** When failed to convert to shellInfo return null */
    public static ShellInfo toShellInfo(AbilityBase abilityInfo) {
        if (abilityInfo == null || abilityInfo.getFullName() == null) {
            Log.e("AbilityDataConverter", "convertToShellInfo param invalid");
            return null;
        }

        ShellInfo shellInfo = new ShellInfo();
        shellInfo.ability = abilityInfo;

        String className = abilityInfo.getClassName();
        String fullName = abilityInfo.getFullName();
        // buildType only counts for a shared config; otherwise it is "", which takes the else
        // branch, and so does null or "1.0".
        boolean sharedAbility = AbilityConfig.isShared();
        String buildType = sharedAbility ? AbilityConfig.buildType : "";
        if (buildType != null && !"".equals(buildType) && !buildType.equals("1.0")) {
            // A shell name is used only when it is non-empty and differs from the full name;
            // otherwise the name is derived by getShellClassName.
            String showName =
                (abilityInfo.getShellName() != null
                    && !abilityInfo.getShellName().isEmpty()
                    && !abilityInfo.getShellName().equals(abilityInfo.getFullName()))
                    ? abilityInfo.getShellName()
                    : getShellClassName(abilityInfo);
            shellInfo.className = showName;

            String iconPath = "";
            // iconPath is only read from AbilityInfo instances; other types keep "" and fall back
            // to the class name.
            if (abilityInfo instanceof AbilityInfo) {
                iconPath = ((AbilityInfo) abilityInfo).iconPath;
            }

            // Example: iconPath "Label" with class name "Main" gives "Label", while an empty
            // iconPath gives "Main".
            String showLabel =
                (iconPath == null || iconPath.isEmpty() || iconPath.equals(abilityInfo.getClassName()))
                    ? abilityInfo.getClassName()
                    : iconPath;
            shellInfo.displayName = showLabel;
        } else {
            // In the default case the display name is the class name and the shell class name is
            // derived from the type.
            shellInfo.displayName = abilityInfo.getClassName();
            shellInfo.className = getShellClassName(abilityInfo);
        }
        return shellInfo;
    }

    @ColorInt
    public static int blendColor(@ColorInt int color, @ColorInt int overlay,
                                 @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The overlay's own alpha is scaled by the factor before compositing. Example: opaque
        // black at 0.5 gives alpha 128 (127.5 rounded), which over opaque white yields roughly mid
        // gray.
        int blendAlpha = Math.round(Color.alpha(overlay) * alpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, blendAlpha), color);
    }

    public static void setCardBackground(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(R.drawable.hwlistdrawable_round_rectangle_card_bg);
    }

    /**
     * 判断两个page是否为相同的页面
     *
     * @param page page
     * @param otherPage otherPage
     * @return boolean
     */
    public static boolean isSamePage(final Bundle page, final Bundle otherPage) {
        // The same reference, both null included, is the same page.
        if (page == otherPage) {
            return true;
        }
        // When one side is null, the other must lack both keys, which getInt reads as -1.
        if (page == null) {
            return otherPage.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                && otherPage.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        }
        if (otherPage == null) {
            return page.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                && page.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        }
        // Missing keys read as -1, so a bundle holding an explicit -1 matches one without the key.
        // Example: page 2 with size 10 on both sides gives true.
        return page.getInt(MediaBrowser.EXTRA_PAGE, -1)
            == otherPage.getInt(MediaBrowser.EXTRA_PAGE, -1)
                && page.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1)
                    == otherPage.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1);
    }

    /**
     * Ignores its argument, null included.
     */
    public static boolean alwaysTrue(String[] data) {
        return true;
    }

}
