// Stand-in: the HiAnalytics framework's HTTP transport; posts the data to the first address that answers.
package com.huawei.hianalytics.core.transport.net;

import android.content.Context;

import com.huawei.hianalytics.core.transport.ITransportHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpTransportHandler implements ITransportHandler {
    private String[] urls = new String[0];
    private byte[] data = new byte[0];
    private Map<String, String> headers = new HashMap<>();

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setOptions(Context context, Protocols protocols, String hostName, boolean verify) {
        // TLS settings apply to https addresses; HttpURLConnection's defaults are used
    }

    public HttpResult execute() throws IOException {
        IOException last = new IOException("no address");
        for (String address : urls) {
            try {
                return post(address);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    private HttpResult post(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResult(code, body.toString(StandardCharsets.UTF_8.name()));
        } finally {
            connection.disconnect();
        }
    }
}
