// Stand-in: the web side of the tips server: card pages (/card/FUNNUM.html) made from the card
// template and the resource list, and each card's offline archive (/zip/FUNNUM.zip) holding that
// page as index.html. An unknown card answers 404.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WebRoutes {
    public void register(HttpServer server) {
        server.createContext("/card/", exchange -> {
            String page = page(name(exchange, "/card/", ".html"));
            send(exchange, page == null ? null : page.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
        });
        server.createContext("/zip/", exchange -> {
            String page = page(name(exchange, "/zip/", ".zip"));
            send(exchange, page == null ? null : zip(page), "application/zip");
        });
    }

    private static String name(HttpExchange exchange, String prefix, String suffix) {
        String path = exchange.getRequestURI().getPath().substring(prefix.length());
        return path.endsWith(suffix) ? path.substring(0, path.length() - suffix.length()) : "";
    }

    /** The card template filled with the card's funNum and title, or null for an unknown card. */
    static String page(String funNum) throws IOException {
        String resources = new String(Files.readAllBytes(ContentRoutes.dataDir().resolve("resources.json")),
            StandardCharsets.UTF_8);
        for (JsonElement item : JsonParser.parseString(resources).getAsJsonObject().getAsJsonArray("resourceList")) {
            JsonObject resource = item.getAsJsonObject();
            if (funNum.equals(resource.get("funNum").getAsString())) {
                String template = new String(Files.readAllBytes(ContentRoutes.dataDir().resolve("card.html")),
                    StandardCharsets.UTF_8);
                return template.replace("${funNum}", funNum)
                    .replace("${title}", resource.get("title").getAsString())
                    .replace("${server}", System.getProperty(ContentServer.URL_PROPERTY, "/"));
            }
        }
        return null;
    }

    private static byte[] zip(String page) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(page.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(body == null ? 404 : 405, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
