// Stand-in: the tips content server (and the collectors beside it) that the app reaches through GRS.
// A small JDK HTTP server on 127.0.0.1; the app finds it through the system property tips.server.url,
// which the GRS stand-in reads. Run: java -cp <class path> stubs.server.ContentServer [port]
package stubs.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    /** The setting the GRS stand-in reads the server's address from. */
    public static final String URL_PROPERTY = "tips.server.url";

    public static final AnalyticsRoutes ANALYTICS = new AnalyticsRoutes();

    private static HttpServer server;

    private static HttpsServer httpsServer;

    private ContentServer() {
    }

    /** Each group of routes registers its paths here: adding a group is one line. */
    private static void routes(HttpServer httpServer) {
        new ContentRoutes().register(httpServer);
        ANALYTICS.register(httpServer);
        new WebRoutes().register(httpServer);
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes a free port), sets tips.server.url to its address
     * and returns that address, e.g. "http://127.0.0.1:8765/". A running server is stopped first.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        routes(server);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /**
     * Starts the same routes over HTTPS on 127.0.0.1 (for the paths whose code insists on HTTPS),
     * with the stand-in certificate of stubs/server-data/tls. Sets tips.server.https.url to its
     * address and tips.server.cert to the certificate that the app's trust manager then accepts.
     */
    public static synchronized String startHttps(int port) throws IOException, GeneralSecurityException {
        if (httpsServer != null) {
            httpsServer.stop(0);
        }
        Path tls = ContentRoutes.dataDir().resolve("tls");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(tls.resolve("server.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        tlsContext.init(keys.getKeyManagers(), null, null);
        // The JDK's TLS classes list every EC curve when they first load; a provider put first by
        // the host (Robolectric's Conscrypt) lacks some, so it steps aside for that moment.
        Provider first = Security.getProviders()[0];
        boolean moved = !"SUN".equals(first.getName());
        if (moved) {
            Security.removeProvider(first.getName());
        }
        try {
            tlsContext.createSSLEngine();
        } finally {
            if (moved) {
                Security.insertProviderAt(first, 1);
            }
        }
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext));
        httpsServer.setExecutor(Executors.newCachedThreadPool());
        routes(httpsServer);
        httpsServer.start();
        String url = "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/";
        System.setProperty("tips.server.https.url", url);
        System.setProperty("tips.server.cert", tls.resolve("server.pem").toString());
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (httpsServer != null) {
            httpsServer.stop(0);
            httpsServer = null;
        }
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("content server at " + url + " (data: " + ContentRoutes.dataDir() + ")");
        System.out.println("content server over HTTPS at " + startHttps(0));
    }
}
