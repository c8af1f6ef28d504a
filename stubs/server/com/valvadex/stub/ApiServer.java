/*
 * Stand-in for the app's API server (the real one is not available). It keeps all state in memory
 * (field `data`), loaded fresh on every start() from stubs/server/data.json relative to the working
 * directory, or from the file named by -Dstub.data=..., with "{base}" read as the server's own
 * address; every reply is computed from that state.
 * Protocol: POST /<path> with a JSON object of params; replies {"code":0,"msg":"ok","data":...}
 * or {"code":1,"msg":"<reason>"}. GET /img/<name>.png returns a one-colour placeholder image.
 * Run alone from the project's root as README.md's "Start the app" shows, with the port as an
 * optional argument (default 8787).
 * In tests: ApiServer s = ApiServer.start(8787); ... s.stop();
 */
package com.valvadex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class ApiServer {
    public final JsonObject data;
    private final HttpServer http;

    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    private ApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static ApiServer start(int port) {
        try {
            Path file = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
            JsonObject data = JsonParser.parseString(Files.readString(file).replace("{base}", "http://127.0.0.1:" + port + "/")).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer server = new ApiServer(http, data);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Stand-in API server listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (path.startsWith("img/") && path.endsWith(".png")) {
            type = "image/png";
            // a selected tab icon ("_on") is blue, anything else a grey-blue of its own
            out = png(8, path.contains("_on") ? 0x3D7BE8 : 0x607080 + (path.hashCode() & 0x1F1F1F));
        } else {
            JsonObject reply;
            try {
                JsonObject p = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (data) {
                    reply = route(path, p);
                }
            } catch (Fail f) {
                reply = error(f.getMessage());
            } catch (RuntimeException e) {
                reply = error("bad request: " + e);
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, JsonObject p) {
        JsonObject u = user(str(p, "token"));
        JsonObject shop = data.getAsJsonObject("shop");
        JsonObject r = new JsonObject();
        switch (path) {
            case "service/CheckSetting": {
                // version_update.status: 0 when the app's "version" is the stored latest, else 1
                JsonObject settings = data.getAsJsonObject("settings").deepCopy();
                JsonObject update = settings.getAsJsonObject("version_update");
                update.addProperty("status", str(update, "version").equals(str(p, "version")) ? 0 : 1);
                return ok(settings);
            }
            case "Service/gonggaoList":
                return ok(data.get("announcements"));
            case "Service/Getlogad": {
                arr(data, "launches").add(p.deepCopy());
                JsonObject f = data.getAsJsonObject("first_open").deepCopy();
                JsonElement vid = f.remove("video_id");
                JsonObject v = vid == null ? null : find(arr(data, "videos"), x -> s(x.get("id")).equals(s(vid)));
                if (v != null) f.add("video", video(v, u));
                return ok(f);
            }
            case "Advert/click":
                arr(data, "ad_clicks").add(str(p, "advert_id"));
                return ok(JsonNull.INSTANCE);
            case "live/checkConversa": {
                String showid = str(p, "showid");
                r.addProperty("code", 0);
                r.addProperty("msg", "ok");
                r.addProperty("status", has(arr(data, "calls"), showid) ? 0 : 1);
                return r;
            }
            case "user/sync-device":
                if (u != null) u.addProperty("device_id", str(p, "device_id"));
                else obj(data, "devices").addProperty(str(p, "token"), str(p, "device_id"));
                return ok(JsonNull.INSTANCE);
            case "Shop/index":
                r.add("banner", shop.get("banner"));
                r.add("cateres", shop.get("categories"));
                return ok(r);
            case "Shop/catgoods": {
                String cat = str(p, "catid");
                if (find(arr(shop, "categories"), x -> s(x.get("id")).equals(cat)) == null) throw new Fail("unknown category");
                List<JsonElement> goods = new ArrayList<>();
                for (JsonObject g : objs(arr(shop, "goods"), x -> s(x.get("catid")).equals(cat))) {
                    JsonObject item = g.deepCopy();
                    item.remove("catid");
                    goods.add(item);
                }
                int page = num(p, "p", 1);
                JsonObject g = new JsonObject();
                g.add("data", page(goods, page, 6));
                g.addProperty("current_page", page);
                g.addProperty("last_page", lastPage(goods.size(), 6));
                r.add("goods", g);
                return ok(r);
            }
            case "myvideo/banner":
                r.add("banner", data.get("video_banner"));
                return ok(r);
            case "myvideo/lists": {
                int page = num(p, "page", 1);
                boolean follow = num(p, "productType", 1) == 2;
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject v : objs(arr(data, "videos"), x -> !follow || follows(u, s(x.get("uid"))))) {
                    list.add(video(v, u));
                }
                r.addProperty("current_page", page);
                r.add("data", page(list, page, 6));
                r.addProperty("last_page", lastPage(list.size(), 6));
                r.addProperty("per_page", 6);
                r.addProperty("total", list.size());
                return ok(r);
            }
            case "myvideo/info":
                return ok(video(videoById(str(p, "video_id")), u));
            case "myvideo/add": {
                JsonObject me = me(u);
                String id = s(videoById(str(p, "video_id")).get("id"));
                JsonArray mine = arr(me, "my_videos");
                if (!has(mine, id)) mine.add(id);
                return ok(JsonNull.INSTANCE);
            }
            case "user/center":
                return ok(info(me(u)));
            case "user/login": {
                int max = 1000;
                for (JsonObject x : objs(arr(data, "users"), x -> true)) max = Math.max(max, Integer.parseInt(s(x.get("uid"))));
                String uid = String.valueOf(max + 1);
                String nickname = str(p, "nickname").isEmpty() ? "User" + uid : str(p, "nickname");
                JsonObject n = new JsonObject();
                n.addProperty("uid", uid);
                n.addProperty("token", "tok-" + UUID.randomUUID());
                n.addProperty("nickname", nickname);
                n.addProperty("avatar", "http://127.0.0.1:" + port() + "/img/avatar" + uid + ".png");
                n.addProperty("gender", 0);
                n.addProperty("is_agent", 0);
                n.addProperty("agent", "");
                n.addProperty("astatus", 1);
                n.add("follows", new JsonArray());
                n.add("rewards", new JsonArray());
                n.addProperty("reg_time", System.currentTimeMillis() / 1000);
                arr(data, "users").add(n);
                for (String k : new String[] {"token", "uid", "nickname"}) r.add(k, n.get(k));
                return ok(r);
            }
            case "dazhaohu/alllists": {
                JsonObject me = me(u);
                JsonArray users = new JsonArray();
                for (JsonObject x : objs(arr(data, "users"), x -> x != me)) {
                    if (users.size() < 6) users.add(info(x));
                }
                r.add("list", data.get("greetings"));
                r.add("users", users);
                return ok(r);
            }
            case "dazhaohu/send": {
                JsonObject me = me(u);
                JsonObject content = JsonParser.parseString(str(p, "content")).getAsJsonObject();
                JsonArray to = new JsonArray();
                for (JsonObject t : objs(arr(content, "touids"), x -> true)) to.add(t.get("uid"));
                if (to.isEmpty()) throw new Fail("no recipients");
                JsonElement greeting = content.get("content");
                r.add("from", me.get("uid"));
                r.add("to", to);
                r.add("greeting_id", greeting != null && greeting.isJsonObject() ? greeting.getAsJsonObject().get("id") : JsonNull.INSTANCE);
                arr(data, "greetings_sent").add(r);
                return ok(JsonNull.INSTANCE);
            }
            case "user/SetGender": {
                JsonObject me = me(u);
                int gender = num(p, "gender", 0);
                if (gender != 1 && gender != 2) throw new Fail("invalid gender");
                me.addProperty("gender", gender);
                return ok(JsonNull.INSTANCE);
            }
            case "user/CancelAccount":
                if (u == null) throw new Fail("unknown token");
                arr(data, "users").remove(u);
                return ok(JsonNull.INSTANCE);
            case "agent/agentuserStatus": {
                int status = num(p, "status", 0);
                if (status != 1 && status != 2) throw new Fail("invalid status");
                String copyuid = str(p, "copyuid");
                JsonObject target = find(arr(data, "users"), x -> s(x.get("uid")).equals(copyuid));
                if (target == null) throw new Fail("unknown user");
                target.addProperty("astatus", status);
                return ok(JsonNull.INSTANCE);
            }
            case "agent/userlist": {
                JsonObject me = me(u);
                if (num(me, "is_agent", 0) != 1) throw new Fail("not an agent");
                String uid = s(me.get("uid"));
                JsonArray list = new JsonArray();
                for (JsonObject x : objs(arr(data, "users"), x -> s(x.get("agent")).equals(uid))) {
                    JsonObject row = new JsonObject();
                    row.add("uid", x.get("uid"));
                    row.add("user_token", x.get("token"));
                    row.add("nickname", x.get("nickname"));
                    row.add("avatar", x.get("avatar"));
                    row.add("astatus", x.get("astatus"));
                    list.add(row);
                }
                r.add("list", list);
                return ok(r);
            }
            case "live/lists": {
                int type = num(p, "type", 1);
                int gender = num(p, "gender", 0);
                int page = num(p, "page", 1);
                if (type < 1 || type > 5) throw new Fail("invalid type");
                List<JsonObject> users = objs(arr(data, "users"), x -> (type == 5 || x != u)
                        && (type != 4 || follows(u, s(x.get("uid"))))
                        && (gender == 0 || num(x, "gender", 0) == gender));
                if (type == 2) users.sort(Comparator.comparing(x -> s(x.get("uid"))));
                if (type == 3) users.sort(Comparator.comparingLong((JsonObject x) -> x.get("reg_time").getAsLong()).reversed());
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject x : users) list.add(info(x));
                r.add("banner", data.get("live_banner"));
                r.add("data", page(list, page, 6));
                r.addProperty("current_page", page);
                r.addProperty("last_page", lastPage(list.size(), 6));
                return ok(r);
            }
            case "user/rewardlog": {
                JsonArray rewards = arr(me(u), "rewards");
                List<JsonElement> list = new ArrayList<>();
                rewards.forEach(list::add);
                int page = num(p, "page", 1);
                r.addProperty("current_page", page);
                r.addProperty("total_page", lastPage(list.size(), 6));
                r.addProperty("total_count", list.size());
                r.addProperty("page_size", 6);
                r.add("list", page(list, page, 6));
                return ok(r);
            }
            default:
                throw new Fail("unknown path");
        }
    }

    // ---- state helpers ----

    private JsonObject user(String token) {
        return token.isEmpty() ? null : find(arr(data, "users"), x -> s(x.get("token")).equals(token));
    }

    private static JsonObject me(JsonObject u) {
        if (u == null) throw new Fail("not signed in");
        return u;
    }

    private static boolean follows(JsonObject u, String uid) {
        return u != null && has(arr(u, "follows"), uid);
    }

    private JsonObject videoById(String id) {
        JsonObject v = find(arr(data, "videos"), x -> s(x.get("id")).equals(id));
        if (v == null) throw new Fail("video not found");
        return v;
    }

    /** VideoBean: the stored video plus userinfo computed from its owner and the requesting user. */
    private JsonObject video(JsonObject v, JsonObject requester) {
        JsonObject bean = v.deepCopy();
        String uid = s(v.get("uid"));
        JsonObject owner = find(arr(data, "users"), x -> s(x.get("uid")).equals(uid));
        JsonObject info = new JsonObject();
        info.addProperty("nickname", owner == null ? "" : s(owner.get("nickname")));
        info.addProperty("avatar", owner == null ? "" : s(owner.get("avatar")));
        info.addProperty("isattent", follows(requester, uid) ? 1 : 0);
        bean.add("userinfo", info);
        return bean;
    }

    /** UserInfoItem. */
    private static JsonObject info(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"uid", "nickname", "avatar", "gender", "is_agent", "mobile", "isauth", "isauthor_auth"}) o.add(k, u.get(k));
        return o;
    }

    // ---- JSON helpers ----

    private static JsonObject ok(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    /** String form of a value; integral numbers lose any ".0", so 3, 3.0 and "3" all read as "3". */
    private static String s(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        return s(o.get(key));
    }

    private static int num(JsonObject o, String key, int def) {
        String v = str(o, key).trim();
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("invalid " + key);
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonObject)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static List<JsonObject> objs(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject() && keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(JsonArray a, Predicate<JsonObject> match) {
        List<JsonObject> found = objs(a, match);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (s(e).equals(value)) return true;
        }
        return false;
    }

    private static JsonArray page(List<JsonElement> list, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(list.size(), from + size); i++) out.add(list.get(i));
        return out;
    }

    private static int lastPage(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    // ---- placeholder image: an n x n solid RGB PNG ----

    private static byte[] png(int n, int rgb) {
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
