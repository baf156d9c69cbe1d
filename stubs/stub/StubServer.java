package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 over the
 * seed data in stubs/seed.json, serving only the paths the app calls. Answers are
 * {"success":..,"msg":..,"data":..} with lists in data.list, paged by "page" (from 1) and "step";
 * /pic/RRGGBB.png is a picture of that colour.
 */
public class StubServer {
    final JSONObject seed;
    final Set<Integer> members = new HashSet<>();
    final HttpServer server;

    /** Port 0 takes a free one. */
    public StubServer(int port) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        members.addAll(seed.getJSONArray("members").toJavaList(Integer.class));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** What the app's "magappx.server" setting takes. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/pic/")) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(Color.decode("#" + path.substring(5, 11)));
            graphics.fillRect(0, 0, 8, 8);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
        } else {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
                }
            }
            body = answer(path.substring(path.lastIndexOf('/') + 1), params).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    synchronized JSONObject answer(String name, Map<String, String> params) {
        switch (name) {
            case "listData": {
                JSONArray rows = seed.getJSONObject("diy").getJSONArray(params.get("id"));
                List<JSONObject> list = rows == null ? List.of() : rows.toJavaList(JSONObject.class);
                for (JSONObject row : list) {
                    if ("forum_basic_infomation".equals(row.getString("type"))) {
                        JSONObject data = row.getJSONObject("data");
                        data.put("isjoined", members.contains(data.getInteger("id")));
                    }
                }
                return page(list, params);
            }
            case "subjectList":
                return page(seed.getJSONArray("subjects").toJavaList(JSONObject.class).stream()
                        .filter(subject -> subject.getString("groupId").equals(params.get("groupId")))
                        .collect(Collectors.toList()), params);
            case "circleAttention":
            case "circleCancleAttention": {
                Integer circleId = Integer.valueOf(params.get("circle_id"));
                boolean joined = name.equals("circleAttention") ? members.add(circleId) : members.remove(circleId);
                return new JSONObject().fluentPut("success", true).fluentPut("msg", joined ? "ok" : "no change");
            }
            case "showCommentv2": {
                String contentId = params.get("content_id");
                Integer poster = seed.getJSONObject("posters").getInteger(contentId);
                String sort = params.getOrDefault("sort", "desc");
                Comparator<JSONObject> order = sort.equals("hot")
                        ? Comparator.comparing((JSONObject comment) -> comment.getInteger("applauds")).reversed()
                        : Comparator.comparing((JSONObject comment) -> comment.getLong("time"));
                return page(seed.getJSONArray("comments").toJavaList(JSONObject.class).stream()
                        .filter(comment -> comment.getString("content_id").equals(contentId))
                        .filter(comment -> !"true".equals(params.get("poster")) || comment.getInteger("user_id").equals(poster))
                        .sorted(sort.equals("desc") ? order.reversed() : order)
                        .collect(Collectors.toList()), params);
            }
            default:
                return new JSONObject().fluentPut("success", false).fluentPut("msg", "no such path: " + name);
        }
    }

    static JSONObject page(List<JSONObject> rows, Map<String, String> params) {
        int step = Integer.parseInt(params.getOrDefault("step", "10"));
        int from = Math.min(rows.size(), (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * step);
        JSONObject data = new JSONObject().fluentPut("list", rows.subList(from, Math.min(rows.size(), from + step)));
        return new JSONObject().fluentPut("success", true).fluentPut("msg", "").fluentPut("data", data);
    }
}
