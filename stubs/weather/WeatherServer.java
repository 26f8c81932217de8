/*
 * Stand-in for the weather server that the lock screen asks, which can't be had here: a small HTTP
 * server on this machine. GET /data/2.5/weather?lat=..&lon=.. answers with the weather of the
 * nearest place in stubs/weather/places.csv, in the JSON shape that WeatherModel reads (degrees
 * Celsius); GET /img/w/<icon>.png serves the placeholder icons in stubs/weather/icons. Runs and
 * tests start it and point the setting weather.url at it.
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    private static final File DIR = new File("stubs/weather");

    private WeatherServer() {}

    /** Starts the server on the loopback address and the given port (0: a free one). */
    public static HttpServer start(int port) throws IOException {
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(new File(DIR, "places.csv").toPath())) {
            if (!line.isBlank() && !line.startsWith("#")) places.add(line.split(","));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            double lat, lon;
            try {
                lat = Double.parseDouble(query.get("lat"));
                lon = Double.parseDouble(query.get("lon"));
            } catch (NullPointerException | NumberFormatException e) {
                send(exchange, 400, "text/plain", "lat and lon must be numbers".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] nearest = null;
            double nearestAngle = Double.MAX_VALUE;
            for (String[] place : places) {
                double angle = angle(lat, lon, Double.parseDouble(place[1]), Double.parseDouble(place[2]));
                if (angle < nearestAngle) {
                    nearestAngle = angle;
                    nearest = place;
                }
            }
            String json = String.format(Locale.ROOT, "{\"name\":\"%s\",\"weather\":[{\"icon\":\"%s\"}],\"main\":{\"temp\":%s}}",
                    nearest[0], nearest[4], nearest[3]);
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/w/", exchange -> {
            File icon = new File(DIR, "icons/" + new File(exchange.getRequestURI().getPath()).getName());
            if (icon.isFile()) send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            else send(exchange, 404, "text/plain", new byte[0]);
        });
        server.start();
        return server;
    }

    /** The angle between two points on the globe, in radians. */
    private static double angle(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double cos = Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(Math.toRadians(lon2 - lon1));
        return Math.acos(Math.max(-1, Math.min(1, cos)));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
