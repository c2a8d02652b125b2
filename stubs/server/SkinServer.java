/*
 * Stand-in for the two skin servers that ApiServiceFactory names (the package repository and the
 * skin server): a local HTTP server that computes its answers from a data file, one skin a line
 * (id, name, category, skin type, description, separated by tabs).
 *
 *   java stubs/server/SkinServer.java [port] [data file]
 *
 * storage/data_skin.JSON: the latest skins, those of skin type 1, all in one page.
 * api/reslist/skins?page=N: the other skins, PER_PAGE a page, from page 0.
 * storage/upload/images/NAME.png: a solid image in a colour made from NAME.
 * storage/upload/files/NAME.zip: a skin pack, one top folder NAME holding skins/NAME.txt.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SkinServer {

    private static final int PER_PAGE = 5;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/skins.tsv");
        List<String[]> skins = Files.readAllLines(data).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#"))
                .map(line -> line.split("\t"))
                .collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, skins);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("SkinServer: http://localhost:" + port + "/ serving " + skins.size() + " skins from " + data);
    }

    private static void answer(HttpExchange exchange, List<String[]> skins) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path.equals("/storage/data_skin.JSON")) {
            List<String[]> latest = skins.stream().filter(s -> s[3].equals("1")).collect(Collectors.toList());
            sendJson(exchange, page(latest, 0, Math.max(latest.size(), 1), base + "storage/data_skin.JSON"));
        } else if (path.equals("/api/reslist/skins")) {
            int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 0;
            List<String[]> others = skins.stream().filter(s -> !s[3].equals("1")).collect(Collectors.toList());
            sendJson(exchange, page(others, page, PER_PAGE, base + "api/reslist/skins"));
        } else if (path.startsWith("/storage/upload/images/") && path.endsWith(".png")) {
            String name = path.substring("/storage/upload/images/".length(), path.length() - 4);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.7f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.startsWith("/storage/upload/files/") && path.endsWith(".zip")) {
            String name = path.substring("/storage/upload/files/".length(), path.length() - 4);
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry(name + "/skins/" + name + ".txt"));
                out.write(("Skin pack " + name + "\n").getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            send(exchange, 200, "application/zip", zip.toByteArray());
        } else {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One page of skins in the servers' envelope.
     */
    private static String page(List<String[]> skins, int page, int perPage, String url) {
        int from = Math.min(page * perPage, skins.size());
        int to = Math.min(from + perPage, skins.size());
        int lastPage = Math.max((skins.size() + perPage - 1) / perPage - 1, 0);
        String data = skins.subList(from, to).stream().map(SkinServer::skin).collect(Collectors.joining(","));
        return "{\"code\":200,\"data\":{\"current_page\":" + page + ",\"data\":[" + data + "]"
                + ",\"first_page_url\":\"" + url + "?page=0\",\"from\":" + from + ",\"last_page\":" + lastPage
                + ",\"last_page_url\":\"" + url + "?page=" + lastPage + "\""
                + ",\"next_page_url\":" + (page < lastPage ? "\"" + url + "?page=" + (page + 1) + "\"" : "null")
                + ",\"path\":\"" + url + "\",\"per_page\":" + perPage
                + ",\"prev_page_url\":" + (page > 0 ? "\"" + url + "?page=" + (page - 1) + "\"" : "null")
                + ",\"to\":" + to + ",\"total\":" + skins.size() + "}}";
    }

    private static String skin(String[] skin) {
        String slug = skin[1].toLowerCase().replaceAll("[^a-z0-9]+", "_");
        return "{\"id\":" + skin[0] + ",\"name\":" + quote(skin[1]) + ",\"category\":" + quote(skin[2])
                + ",\"skin_type\":" + quote(skin[3]) + ",\"desc\":" + quote(skin[4])
                + ",\"images\":[\"" + slug + ".png\",\"" + slug + "_back.png\"],\"files\":[\"" + slug + ".zip\"]"
                + ",\"rewarded\":false,\"user_id\":1,\"created_at\":null,\"updated_at\":null,\"deleted_at\":null}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
