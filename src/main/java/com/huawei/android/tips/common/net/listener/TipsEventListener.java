/*
 * Gathers per-call details from OkHttp's event callbacks and reports them as an HA event when a
 * call ends with a response or fails. The details are the start time, the remote address, the
 * request host, selected header and body parameters, the byte counts and the response code.
 * callStart resets the timer and the response code; requestHeadersEnd parses the parameters;
 * responseHeadersEnd stores the code that allows callEnd to report. The event type chosen at
 * construction decides which fields are filled, and the factory methods create a new listener for
 * each call.
 */
package com.huawei.android.tips.common.net.listener;

import static ability.install.AppUtils.newArrayList;
import static ability.install.AppUtils.newHashMap;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.huawei.android.tips.base.json.JsonConverter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.NetUtils;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.analytics.HaTagManager;
import com.huawei.android.tips.common.component.stats.ha.HaEventBuilder;
import com.huawei.android.tips.common.component.stats.ha.HaEventType;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Reports the results of network calls as HA events
 *
 */
public class TipsEventListener extends EventListener {
    /**
     * Header names copied into the reported parameters; a request header is kept only when its
     * name matches one of these exactly.
     */
    @NonNull
    private static final List<String> commonParams = newArrayList();

    static {
        // Generic API parameters that require an association to put.
        commonParams.add("emui");
        commonParams.add("lang");
        commonParams.add("docVersion");
        commonParams.add("productRegion");
    }

    /**
     * must filtered keys
     */
    @NonNull
    static final List<String> filteredKeys = newArrayList();

    static {
        // An entry with one of these exact keys makes isReportable return false.
        filteredKeys.add("access_token");
        filteredKeys.add("searchWord");
    }

    public static final int ZERO = 0;

    /**
     * Fixed at construction; reportEvent fills fields for NET_API_CALL and NET_RES_CALL, and
     * returns without reporting for any other type.
     */
    private final HaEventType haEventType;
    private String requestId;
    private Map<String, String> requestParams = newHashMap();
    /**
     * -1 means no response headers were seen. callEnd reports nothing while it stays -1.
     */
    private int responseCode = -1;
    private String responseMessage = "";
    private String requestPath;
    /**
     * Running sum of request and response body bytes, reported as the download size; e.g. sending
     * 200 bytes and receiving 5000 reports 5200.
     */
    private long byteCount;
    /**
     * Stays empty until response headers arrive, then holds the dl-from header or "unknown"; only
     * resource events report it.
     */
    private String downloadSource = "";
    /**
     * Set in callStart, so the report shows whether a base activity existed when the call began,
     * not when it ended.
     */
    private boolean isAppActive = false;
    private long startTime;
    /**
     * Set by connectFailed or connectionAcquired, whichever ran last; it stays null when neither
     * produced an address, and it is reported as the server IP.
     */
    private String remoteHost;

    /**
     * Creates a listener that reports events of the given type
     *
     */
    public TipsEventListener(HaEventType haEventType) {
        // Also reset in callStart, so the total time is measured from the latest reset.
        this.startTime = SystemClock.uptimeMillis();
        this.haEventType = haEventType;
    }

    private String extractPath(String url) {
        if (ViewUtils.isBlankOrNullString(url)) {
            return "";
        }

        Uri parse = Uri.parse(url);
        if (parse == null) {
            return "";
        }

        String path = parse.getPath();
        if (ViewUtils.isBlankOrNullString(path)) {
            return "";
        }

        return path;
    }

    private void parseRequestParams(Request request) throws UnsupportedEncodingException {
        // Cleared first, so parameters from an earlier request on this listener do not carry into
        // this report.
        requestParams.clear();

        Headers requestHeaders = request.headers();

        Headers headers = request.headers();
        // The case-insensitive set keeps one spelling per header name, the first one seen. The
        // filter then compares that spelling with commonParams case-sensitively, and get returns
        // the header's last value.
        TreeSet<String> treeset = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int count = headers.size();
        for (int i = 0; i < count; ++i) {
            treeset.add(headers.name(i));
        }

        Collections.unmodifiableSet(treeset)
                .stream()
                .filter(commonParams::contains)
                .forEach(s -> requestParams.put(s, requestHeaders.get(s)));

        // The body is copied into an in-memory buffer and read as UTF-8 text, then parsed as a
        // form or as JSON into a string map; with no body, this whole step is skipped.
        Optional.ofNullable(request.body())
                .map(requestBody -> {
                    Map<String, String> requestBodyParams = newHashMap();
                    try {
                        Buffer body = new Buffer();
                        requestBody.writeTo(body);
                        String requestBodyString = body.readUtf8();
                        MediaType type = requestBody.contentType();

                        // MediaType equality needs exactly this type string, charset included; any
                        // other content type, even a differently written form type, goes to the
                        // JSON branch.
                        if (Objects.equals(type, MediaType.get("application/x-www-form-urlencoded; charset=UTF-8"))) {
                            requestBodyParams = TipsEventListener.parseFormBody(requestBodyString);
                        } else {
                            // Each top-level JSON value is stored as its JSON text, so
                            // {"a":"x","b":2} gives a → "\"x\"" with the quotes kept and b → "2";
                            // a null parse result adds nothing.
                            Optional.ofNullable((Map) JsonConverter.getGson().fromJson(requestBodyString, new HeaderTypeToken(this).getType()))
                                    .ifPresent(new HeaderMapCopier(requestBodyParams));
                        }
                    } catch (IOException | JsonParseException e) {
                        // After a write or parse failure, the map is returned as it stands, so the
                        // header parameters gathered above are still reported.
                        Logger.error("requestBody convert json failed");
                    }
                    return requestBodyParams;
                }).map(Map::entrySet)
                .map(Collection::stream)
                .ifPresent(new RequestParamsCollector(this));

        // Only the "request" parameter is URL-decoded as UTF-8, e.g. "a%20b+c" becomes "a b c";
        // when it is missing or empty, the method stops here.
        String originRequest = requestParams.get("request");
        if (TextUtils.isEmpty(originRequest)) {
            return;
        }
        String decodeRequest = URLDecoder.decode(originRequest, StandardCharsets.UTF_8.name());
        requestParams.put("request", decodeRequest);

    }

    /**
     * Puts a request parameter to be reported
     *
     */
    public void putParam(Map.Entry entry) {
        // Keys and values are cast to String, and a repeated key replaces the earlier value.
        this.requestParams.put((String) entry.getKey(), (String) entry.getValue());
    }

    /**
     * Whether a request parameter may be reported
     *
     */
    static boolean isReportable(Map.Entry entry) {
        // True unless the key equals an entry of filteredKeys exactly, e.g. "access_token" is not
        // reportable but "Access_Token" is.
        return !filteredKeys.contains(entry.getKey());
    }

    /**
     * Creates a listener for API calls
     *
     */
    public static EventListener createApiListener(Call call) {
        // Each call gets a new instance, so per-call fields are never shared between calls; the
        // call argument is not read.
        return new TipsEventListener(HaEventType.NET_API_CALL);
    }

    /**
     * Creates a listener for resource calls
     *
     */
    public static EventListener createResourceListener(Call call) {
        return new TipsEventListener(HaEventType.NET_RES_CALL);
    }

    /**
     * Splits on & and then on =, keeping only pairs that have a value. For example,
     * "a=1&b&c=2=3&d=" gives {a=1, c=2}: "b" and "d=" have no second part, and anything after a
     * second = is dropped. Values are not URL-decoded, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseFormBody(String formBody) {
        String[] formParamsArray = formBody.split("&");
        Map<String, String> requestBodyParams = newHashMap();
        if (formParamsArray.length == 0) {
            return requestBodyParams;
        }
        for (String formParam : formParamsArray) {
            String[] params = formParam.split("=");
            if (params.length > 1) {
                requestBodyParams.put(params[0], params[1]);
            }
        }
        return requestBodyParams;
    }

    /**
     * Reports the call once a response code was received
     *
     */
    @Override
    public void callEnd(Call call) {
        // Reports only after responseHeadersEnd has stored a response code. A call that never got that far is not
        // reported here.
        if (call != null && call.request() != null && call.request().url() != null && responseCode != -1) {
            // The HTTP status becomes the error code text, e.g. 404 becomes "404", paired with the
            // response message.
            String errorCode = String.valueOf(responseCode);
            reportEvent(call, errorCode, responseMessage);
        }
    }

    /**
     * Called when the request fails
     *
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        if (call != null && call.request() != null && call.request().url() != null && ioe != null) {
            // A transport failure is reported with the fixed code "6000" and the exception
            // message.
            String errorCode = "6000";
            reportEvent(call, errorCode, ioe.getMessage());
        }
    }

    /**
     * Resets the state for a new call
     *
     */
    @Override
    public void callStart(Call call) {
        // Setting the code back to -1 means callEnd reports only if this call's own response
        // headers arrive.
        responseCode = -1;
        startTime = SystemClock.uptimeMillis();
        isAppActive = ActivityManagerHelper.hasBaseActivity();
    }

    /**
     * Records the remote address when connecting fails
     *
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
            IOException ioe) {
        // Keeps the address that was tried. A later successful connection in connectionAcquired overwrites it.
        Optional.ofNullable(inetSocketAddress)
                .map(InetAddressFunction.INSTANCE)
                .ifPresent(inetAddress -> remoteHost = ((InetAddress) inetAddress).getHostAddress());
    }

    /**
     * Records the remote address of the connection
     *
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Runs only for its side effects: it takes RealConnection's socket, then the socket's
        // remote InetAddress, and stores that address's host text in remoteHost. A null at any
        // step leaves remoteHost unchanged, and the returned Optional is dropped.
        Optional.ofNullable(connection)
                .map(ConnectionRouteFunction.INSTANCE)
                .map(SocketAddressFunction.INSTANCE)
                .map(address -> remoteHost = ((InetAddress) address).getHostAddress());
    }

    /**
     * Adds the transferred byte count
     *
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Adds to the same total as responseBodyEnd. That total is reported as the download size.
        this.byteCount += byteCount;
    }

    /**
     * Records the path, the parameters and the id of the request
     *
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        if (request == null) {
            return;
        }

        // The host, not the path, is kept here and reported as the domain; reportEvent takes the
        // path from the URL again.
        requestPath = request.url().host();
        try {
            // Any failure while reading the parameters is logged by exception class only, so the
            // request ID below is still recorded.
            parseRequestParams(request);
        } catch (UnsupportedEncodingException e) {
            // never catch to this
            Logger.error("request param decode failed");
        } catch (Exception e) {
            Logger.errorFormat("extract request params failed,exception:{}",
                    e.getClass().getSimpleName());
        }
        String getRequestId = request.header("X-Request-ID");
        requestId = getRequestId == null ? "" : getRequestId;

    }

    /**
     * Adds the transferred byte count
     *
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        this.byteCount += byteCount;
    }

    /**
     * Called when the response header is successfully resolved
     *
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        if (response == null) {
            return;
        }

        // Once this is set, callEnd will report the call.
        responseCode = response.code();
        responseMessage = response.message();
        // The dl-from header, or "unknown" when it is absent, is later reported as the CDN
        // provider of resource calls.
        downloadSource = response.header("dl-from", "unknown");
    }

    /**
     * Builds and sends one HA event from the fields gathered during the call; the event type picks
     * the API or resource fields, and then the shared fields are filled in.
     */
    private void reportEvent(@NonNull Call call, String errorCode, String errorMessage) {
        // Read once and used twice: as the reported connect-validated flag, and to override the
        // result code below.
        boolean isNetValidated = NetUtils.hasValidatedNetwork(ActivityManagerHelper.getApplication());
        String resultCode = errorCode;
        String resultMsg = errorMessage;
        HaEventBuilder haEventBuilder;

        if (haEventType == HaEventType.NET_API_CALL) {
            // API request
            haEventBuilder = HaTagManager.createHaEvent(HaEventType.NET_API_CALL);
            haEventBuilder.setInterfaceName(extractPath(call.request().url().toString()));
            haEventBuilder.setNetworkState(NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()).getType());
            haEventBuilder.setConnectValidated(isNetValidated ? "1" : "0");
        } else if (haEventType == HaEventType.NET_RES_CALL) {
            // Resource request
            haEventBuilder = HaTagManager.createHaEvent(HaEventType.NET_RES_CALL);
            haEventBuilder.setResourcePath(extractPath(call.request().url().toString()));
            haEventBuilder.setProtocol(call.request().url().scheme());
            haEventBuilder.setCdnFacilitator(downloadSource);
            haEventBuilder.setNetworkState(NetUtils.getNetWorkType(ActivityManagerHelper.getApplication()).getType());
            haEventBuilder.setConnectValidated(isNetValidated ? "1" : "0");
        } else {
            return;
        }

        // The codes are overridden in this order, so the last check wins. A canceled call on a
        // validated network reports "6101". A canceled call, or even a 200 response, on an
        // unvalidated network reports "6100". The original message is reported either way.
        if (ViewUtils.isEqualIgnoreCase(errorMessage, "Canceled")) {
            resultCode = "6101"; // Customized error code
        }

        if (!isNetValidated) {
            resultCode = "6100"; // Customized error code
        }

        // Measured on the uptime clock from the latest callStart, or from construction if
        // callStart never ran; the probe time below uses wall-clock milliseconds instead.
        long totalTime = SystemClock.uptimeMillis() - startTime;
        haEventBuilder.setRequestId(requestId);
        haEventBuilder.setApiRequestData(requestParams);
        haEventBuilder.setVersion("1.0");
        haEventBuilder.setModel(AppConfig.getConfig().getDeviceModel());
        haEventBuilder.setLanguage(AppConfig.getConfig().getLanguage());
        haEventBuilder.setRomVersion(AppConfig.getConfig().getRomVersion());
        haEventBuilder.setAppVersion(AppVersionInfo.getVersionName());
        haEventBuilder.setProbeTime(String.valueOf(System.currentTimeMillis()));
        haEventBuilder.setTotalTime(String.valueOf(totalTime));
        haEventBuilder.setSizeDownload(String.valueOf(byteCount));
        haEventBuilder.setErrorCode(resultCode);
        haEventBuilder.setErrorMsg(resultMsg);
        haEventBuilder.setServerIp(remoteHost);
        haEventBuilder.setDomain(requestPath);
        haEventBuilder.setHasActivity(isAppActive);
        haEventBuilder.reportNow();
    }
}
