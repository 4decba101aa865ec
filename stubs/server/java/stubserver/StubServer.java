/*
 * Stand-in for the app's backend server, which can't be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) over stubserver/data.json that answers every endpoint of
 * app.network.ApiService with real logic: filters and paging, search, SMS secrets and codes (the
 * code is printed to this log), logins, user data, feedback and reviews kept in memory, orders
 * that stay unpaid (nothing here pays one). It also serves the files its data points at: plain
 * PNG placeholders and HLS audio (a playlist per goods over one short tone segment). URLs in its
 * answers are built from the request's Host, so they point at this server.
 *
 * Tests: StubServer.ensureStarted() (once per JVM; sets the system property lkjy.baseUrl, which
 * app.config.AppConfig.BASE_URL reads). By hand: java stubserver.StubServer [port] (0 = any).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String BASE_URL_PROPERTY = "lkjy.baseUrl";
    /** Length of stubserver/tone.ts; an audio goods' playlist repeats it to its duration. */
    static final int SEGMENT_SECONDS = 3;

    /**
     * Starts the server once per JVM on a free loopback port and points lkjy.baseUrl at it. When
     * the property is already set (a server of this JVM, possibly loaded by another class loader,
     * set it), that URL is used as it is.
     */
    public static synchronized String ensureStarted() {
        if (System.getProperty(BASE_URL_PROPERTY) == null) {
            start(0);
        }
        return System.getProperty(BASE_URL_PROPERTY);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts the server before any test when registered as Surefire's JUnit listener. */
    public static class Listener extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            ensureStarted();
        }
    }

    /** The server start() started last; tests reach its data through it (e.g. to mark an order paid). */
    static StubServer running;

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            running = server;
            System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> secrets = new HashMap<>();   // SMS secret -> mobile
    private final Map<String, String> smsCodes = new HashMap<>();  // mobile -> code
    private final Map<String, Long> snsAccounts = new HashMap<>(); // "type:account" -> user id
    private final Random random = new Random();
    private long nextId = 100000;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(Objects.requireNonNull(in), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        data.add("feedback", new JsonArray());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- HTTP ----

    /** An answer other than success: its status and message go out as {"code", "message"}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters (query and form), JSON body, and the base URL of this server. */
    static class Req {
        String method, path, base, auth;
        Map<String, String> params = new HashMap<>();
        JsonObject json;
        Matcher match;

        boolean is(String m, String regex) {
            if (!method.equals(m)) {
                return false;
            }
            match = Pattern.compile(regex).matcher(path);
            return match.matches();
        }

        Long lng(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        }

        Integer integer(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }

        String str(String name) {
            return params.get(name);
        }

        String text(String name) {
            return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            if (type.startsWith("application/json") && !body.isEmpty()) {
                r.json = new JsonParser().parse(body).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, r.params);
            }
            if (r.path.startsWith("/files/")) {
                contentType = fileType(r.path);
                out = file(r);
            } else {
                out = obj("code", 200, "message", "ok", "data", answer(r)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error(500, String.valueOf(e));
        }
        System.out.println("[stub-server] " + r.method + " " + r.path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- endpoints ----

    private JsonElement answer(Req r) {
        if (r.is("GET", "/res/city/list")) return data.get("cities");
        if (r.is("GET", "/res/library")) return library(r);
        if (r.is("GET", "/res/classroom")) return classroom(r);
        if (r.is("GET", "/res/goods/list")) return goodsList(r);
        if (r.is("GET", "/res/goods/(\\d+)/source/list")) return sources(r, Long.parseLong(r.match.group(1)));
        if (r.is("GET", "/res/goods/(\\d+)")) return goodsDetail(r, Long.parseLong(r.match.group(1)));
        if (r.is("GET", "/res/series/list")) return seriesList(r);
        if (r.is("GET", "/res/organization/([^/]+)")) return organization(r, r.match.group(1));
        if (r.is("GET", "/res/search/v1")) return search(r);
        if (r.is("GET", "/res/review/list")) return reviewList(r);
        if (r.is("POST", "/res/review/send")) return sendReview(r);
        if (r.is("GET", "/client/user/app/version/info")) return version(r);
        if (r.is("POST", "/client/user/sms/secret")) return smsSecret(r);
        if (r.is("POST", "/client/user/sms/send")) return smsSend(r);
        if (r.is("POST", "/client/user/login")) return login(r);
        if (r.is("GET", "/client/user/info")) return user(r.lng("id")).deepCopy();
        if (r.is("POST", "/client/user/(\\d+)/info/update")) return updateUser(r, Long.parseLong(r.match.group(1)));
        if (r.is("POST", "/client/user/binding/mobile")) return bindMobile(r);
        if (r.is("POST", "/client/user/feedback")) return feedback(r);
        if (r.is("GET", "/client/user/vip/info")) return vipInfo(r);
        if (r.is("POST", "/client/pay/alipay/order/create")) return alipayOrder(r);
        if (r.is("POST", "/client/pay/wxpay/order/create")) return wxPayOrder(r);
        if (r.is("GET", "/client/pay/status/verify")) return verifyPay(r);
        if (r.is("GET", "/client/user/purchase/history")) return purchaseHistory(r);
        if (r.is("GET", "/client/user/point/history")) return pointHistory(r);
        if (r.is("GET", "/client/user/point/total")) return pointTotal(r);
        if (r.is("GET", "/client/user/collection/list")) return collections(r);
        throw new Fail(404, "没有这个接口：" + r.method + " " + r.path);
    }

    /** Rows by type: 1 series, 2 categories, 3 books, 4 audio series; each lists what carries its id as librarySectionId. */
    private JsonElement library(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : all("library")) {
            long id = num(row, "id");
            int type = (int) num(row, "type");
            List<JsonObject> items;
            if (type == 2) {
                items = all("categories", o -> has(o, "librarySectionId") && num(o, "librarySectionId") == id);
            } else if (type == 3) {
                items = all("goods", o -> has(o, "librarySectionId") && num(o, "librarySectionId") == id);
            } else {
                items = all("series", o -> has(o, "librarySectionId") && num(o, "librarySectionId") == id);
            }
            JsonArray contents = new JsonArray();
            for (JsonObject item : items) {
                JsonObject c = new JsonObject();
                if (type == 3) {
                    c.addProperty("id", num(item, "goodsId"));
                    c.addProperty("name", str(item, "goodsName"));
                    c.addProperty("image", image(r, "goods-" + num(item, "goodsId")));
                } else {
                    c.addProperty("id", num(item, "id"));
                    c.addProperty("name", str(item, type == 2 ? "name" : "seriesName"));
                    c.addProperty("image", image(r, (type == 2 ? "category-" : "series-") + num(item, "id")));
                }
                contents.add(c);
            }
            rows.add(row(id, type, str(row, "name"), items.size(), contents));
        }
        return rows;
    }

    /** The classroom of cityCode (none or 0: all cities): banners, category icons, a row per category, a row per institution. */
    private JsonElement classroom(Req r) {
        long city = r.lng("cityCode") == null ? 0 : r.lng("cityCode");
        JsonArray rows = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonObject b : all("banners", o -> num(o, "cityId") == 0 || num(o, "cityId") == city)) {
            JsonObject c = b.deepCopy();
            c.remove("cityId");
            c.addProperty("image", image(r, "banner-" + num(b, "resType") + "-" + num(b, "id")));
            banners.add(c);
        }
        if (banners.size() > 0) {
            rows.add(row(0, 0, "", banners.size(), banners));
        }
        List<JsonObject> categories = all("categories", o -> has(o, "classroom"));
        JsonArray icons = new JsonArray();
        for (JsonObject cat : categories) {
            icons.add(content(num(cat, "id"), str(cat, "name"), null, image(r, "category-" + num(cat, "id"))));
        }
        rows.add(row(0, 1, "", icons.size(), icons));
        for (JsonObject cat : categories) {
            List<JsonObject> series = all("series", o -> num(o, "categoryId") == num(cat, "id") && inCity(o, city));
            if (series.isEmpty()) {
                continue; // a category with no series in this city gets no row
            }
            JsonArray contents = new JsonArray();
            for (JsonObject s : series.subList(0, Math.min(6, series.size()))) {
                contents.add(content(num(s, "id"), str(s, "seriesName"), str(s, "seriesDesc"), image(r, "series-" + num(s, "id"))));
            }
            rows.add(row(num(cat, "id"), 2, str(cat, "name"), series.size(), contents));
        }
        for (JsonObject org : all("institutions", o -> city == 0 || num(o, "cityId") == city)) {
            JsonArray contents = new JsonArray();
            contents.add(content(Long.parseLong(str(org, "id")), str(org, "orgName"), str(org, "orgDesc"), image(r, "org-" + str(org, "id"))));
            rows.add(row(Long.parseLong(str(org, "id")), 3, str(org, "orgName"), 1, contents));
        }
        return rows;
    }

    private JsonElement goodsList(Req r) {
        Long catId = r.lng("catId"), seriesId = r.lng("seriesId"), sectionId = r.lng("librarySectionId");
        Integer onlyAudio = r.integer("onlyAudio"), catType = r.integer("catType");
        // a library row of books (its "more") is asked for as a series by the row's id
        List<JsonObject> goods = all("goods", g -> (catId == null || catId(g) == catId)
                && (seriesId == null || num(g, "seriesId") == seriesId || num(g, "librarySectionId") == seriesId)
                && (sectionId == null || has(g, "librarySectionId") && num(g, "librarySectionId") == sectionId)
                && (onlyAudio == null || onlyAudio != 1 || num(g, "duration") > 0)
                && (catType == null || num(g, "catType") == catType));
        return obj("goodsList", page(r, goods, g -> goods(r, g)), "count", goods.size());
    }

    private JsonElement goodsDetail(Req r, long goodsId) {
        JsonObject g = find("goods", "goodsId", goodsId, "内容不存在");
        List<JsonObject> others = all("goods", o -> num(o, "seriesId") == num(g, "seriesId") && num(o, "goodsId") != goodsId);
        JsonObject detail = goods(r, g);
        detail.add("othersInSeries", page(r, others, o -> goods(r, o)));
        detail.addProperty("countOthersInSeries", others.size());
        return detail;
    }

    private JsonElement sources(Req r, long goodsId) {
        find("goods", "goodsId", goodsId, "内容不存在");
        JsonArray out = new JsonArray();
        for (JsonObject s : all("sources", o -> num(o, "goodsId") == goodsId)) {
            JsonObject o = s.deepCopy();
            o.remove("goodsId");
            o.addProperty("url", "audio".equals(str(s, "type"))
                    ? r.base + "files/audio/" + goodsId + ".m3u8" : image(r, "source-" + num(s, "id")));
            out.add(o);
        }
        return out;
    }

    /** Series of categoryId; with a cityId other than 0, those of that city and the nationwide ones. */
    private JsonElement seriesList(Req r) {
        Long categoryId = r.lng("categoryId");
        long city = r.lng("cityId") == null ? 0 : r.lng("cityId");
        List<JsonObject> series = all("series", s -> Objects.equals(num(s, "categoryId"), categoryId) && inCity(s, city));
        return obj("seriesList", page(r, series, s -> series(r, s)), "count", series.size());
    }

    private JsonElement organization(Req r, String id) {
        JsonObject org = all("institutions", o -> id.equals(str(o, "id"))).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "机构不存在"));
        List<JsonObject> series = all("series", s -> id.equals(str(s, "orgId")));
        return obj("organization", institution(r, org), "series", page(r, series, s -> series(r, s)), "countSeries", series.size());
    }

    /** Goods, series and institutions whose name holds the keyword, in any case. */
    private JsonElement search(Req r) {
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        if (keyword.isEmpty()) {
            throw new Fail(400, "请输入搜索关键词");
        }
        Predicate<String> hit = name -> name != null && name.toLowerCase().contains(keyword);
        return obj("goodsList", map(all("goods", g -> hit.test(str(g, "goodsName"))), g -> goods(r, g)),
                "seriesList", map(all("series", s -> hit.test(str(s, "seriesName"))), s -> series(r, s)),
                "orgList", map(all("institutions", o -> hit.test(str(o, "orgName"))), o -> institution(r, o)));
    }

    private JsonElement reviewList(Req r) {
        Long goodsId = r.lng("goodsId");
        List<JsonObject> reviews = all("reviews", v -> Objects.equals(num(v, "goodsId"), goodsId));
        reviews.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id"))); // newest first
        return obj("reviews", page(r, reviews, JsonObject::deepCopy), "count", reviews.size());
    }

    private JsonElement sendReview(Req r) {
        JsonObject user = user(r.json == null || !r.json.has("userId") ? null : r.json.get("userId").getAsLong());
        long goodsId = r.json.get("goodsId").getAsLong();
        find("goods", "goodsId", goodsId, "内容不存在");
        String content = r.text("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Fail(400, "评论内容不能为空");
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", nextId++);
        review.addProperty("goodsId", goodsId);
        review.addProperty("username", str(user, "nickname") != null ? str(user, "nickname") : str(user, "username"));
        review.addProperty("content", content);
        review.addProperty("createdTime", now());
        data.getAsJsonArray("reviews").add(review);
        return null;
    }

    private JsonElement version(Req r) {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        v.addProperty("url", r.base + "files/app/update.apk");
        return v;
    }

    /** A secret for a mobile, as long as the mobile at least: the app XORs the mobile with it. */
    private JsonElement smsSecret(Req r) {
        String mobile = r.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail(400, "手机号不能为空");
        }
        StringBuilder secret = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        while (secret.length() < Math.max(16, mobile.length())) {
            secret.append(chars.charAt(random.nextInt(chars.length())));
        }
        secrets.put(secret.toString(), mobile);
        return gson(secret.toString());
    }

    /** target is the mobile XOR the Bearer secret, char by char; the code goes to this log. */
    private JsonElement smsSend(Req r) {
        String secret = r.auth != null && r.auth.startsWith("Bearer ") ? r.auth.substring(7) : "";
        String mobile = secrets.remove(secret);
        if (mobile == null) {
            throw new Fail(401, "验证码令牌无效");
        }
        char[] target = String.valueOf(r.str("target")).toCharArray();
        for (int i = 0; i < target.length && i < secret.length(); i++) {
            target[i] ^= secret.charAt(i);
        }
        if (!mobile.equals(new String(target))) {
            throw new Fail(400, "手机号校验失败");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(400, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /** type 0: mobile and SMS code; 1 WeChat, 2 QQ: the SNS account. An unknown account signs up. */
    private JsonElement login(Req r) {
        int type = r.json == null || !r.json.has("type") ? -1 : r.json.get("type").getAsInt();
        String account = r.text("account");
        if (account == null || account.isEmpty()) {
            throw new Fail(400, "账号不能为空");
        }
        JsonObject user;
        if (type == 0) {
            checkCode(account, r.text("smsCode"));
            user = all("users", u -> account.equals(str(u, "mobile"))).stream().findFirst().orElse(null);
            if (user == null) {
                user = newUser("用户" + account.substring(Math.max(0, account.length() - 4)), null, 0);
                user.addProperty("mobile", account);
            }
        } else if (type == 1 || type == 2) {
            Long id = snsAccounts.get(type + ":" + account);
            if (id != null) {
                user = user(id);
            } else {
                user = newUser("sns" + type + "_" + account, r.text("snsNickname"), type);
                snsAccounts.put(type + ":" + account, num(user, "id"));
            }
        } else {
            throw new Fail(400, "不支持的登录方式");
        }
        return obj("token", token(), "userInfo", user.deepCopy());
    }

    private JsonObject newUser(String username, String nickname, int binding) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("username", username);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", "0");
        JsonArray bindings = new JsonArray();
        bindings.add(binding);
        user.add("binding", bindings);
        user.addProperty("vipState", 0);
        data.getAsJsonArray("users").add(user);
        return user;
    }

    private JsonElement updateUser(Req r, long id) {
        JsonObject user = user(id);
        if (r.str("nickname") != null) {
            user.addProperty("nickname", r.str("nickname"));
        }
        if (r.str("avatar") != null) {
            user.addProperty("avatar", r.str("avatar"));
        }
        return null;
    }

    private JsonElement bindMobile(Req r) {
        JsonObject user = user(r.lng("userId"));
        String mobile = r.str("mobile");
        checkCode(mobile, r.str("smsCode"));
        if (!all("users", u -> mobile.equals(str(u, "mobile")) && u != user).isEmpty()) {
            throw new Fail(409, "该手机号已绑定其他账号");
        }
        user.addProperty("mobile", mobile);
        if (!user.getAsJsonArray("binding").contains(gson(0))) {
            user.getAsJsonArray("binding").add(0);
        }
        return null;
    }

    private JsonElement feedback(Req r) {
        user(r.json == null || !r.json.has("userId") ? null : r.json.get("userId").getAsLong());
        if (r.text("content") == null || r.text("content").trim().isEmpty()) {
            throw new Fail(400, "反馈内容不能为空");
        }
        data.getAsJsonArray("feedback").add(r.json);
        System.out.println("[stub-server] feedback: " + r.json);
        return null;
    }

    private JsonElement vipInfo(Req r) {
        JsonObject user = user(r.lng("userId"));
        JsonObject vip = data.getAsJsonObject("vip").deepCopy();
        vip.addProperty("userId", num(user, "id"));
        vip.add("vipState", user.get("vipState"));
        vip.add("activationTime", user.get("vipActivationTime"));
        vip.add("expirationTime", user.get("vipExpirationTime"));
        return vip;
    }

    /** commodityType 1: a VIP plan by id (0: the first plan); 2: a priced goods. */
    private JsonObject newOrder(Req r) {
        JsonObject user = user(r.lng("userId"));
        Integer type = r.integer("commodityType");
        long id = r.lng("commodityId") == null ? 0 : r.lng("commodityId");
        String name;
        double price;
        if (Objects.equals(type, 1)) {
            List<JsonObject> plans = new ArrayList<>();
            data.getAsJsonObject("vip").getAsJsonArray("vipTypes").forEach(p -> plans.add(p.getAsJsonObject()));
            JsonObject plan = plans.stream().filter(p -> id == 0 || num(p, "id") == id).findFirst()
                    .orElseThrow(() -> new Fail(404, "会员套餐不存在"));
            name = "VIP会员" + str(plan, "tag");
            price = plan.get("price").getAsDouble();
        } else if (Objects.equals(type, 2)) {
            JsonObject goods = find("goods", "goodsId", id, "内容不存在");
            price = goods.get("price").getAsDouble();
            if (price <= 0) {
                throw new Fail(400, "免费内容无需购买");
            }
            name = str(goods, "goodsName");
        } else {
            throw new Fail(400, "不支持的商品类型");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", nextId++);
        order.addProperty("userId", num(user, "id"));
        order.addProperty("commodityType", type);
        order.addProperty("commodityId", id);
        order.addProperty("name", name);
        order.addProperty("price", String.format("%.2f", price));
        order.addProperty("paid", false);
        order.addProperty("time", now());
        data.getAsJsonArray("orders").add(order);
        return order;
    }

    private JsonElement alipayOrder(Req r) {
        JsonObject order = newOrder(r);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", String.valueOf(num(order, "orderId")));
        biz.addProperty("total_amount", str(order, "price"));
        biz.addProperty("subject", str(order, "name"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // Unlike an order string from a real Alipay merchant backend, this one is not signed:
        // Alipay's app-pay string carries an RSA2 signature made with the merchant's private key
        // over the other parameters, under a registered app_id. Here app_id and sign are the fixed
        // text "stub", so the string can't start a real payment. It only carries the order id,
        // amount and subject that newOrder recorded.
        return gson("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&version=1.0&sign_type=RSA2"
                + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8) + "&sign=stub");
    }

    private JsonElement wxPayOrder(Req r) {
        JsonObject order = newOrder(r);
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "stub-wechat-app");
        pay.addProperty("partnerid", "stub-partner");
        pay.addProperty("prepayid", "wx" + num(order, "orderId"));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("noncestr", token().substring(0, 16));
        pay.addProperty("package", "Sign=WXPay");
        // WeChat Pay signs the app's payment request with an MD5 or HMAC-SHA256 digest of the
        // sorted key=value pairs plus the merchant's API key, and its prepayid comes from WeChat's
        // own order API. Here the sign is just the upper-case hex of String.hashCode over the JSON
        // built so far, and appid, partnerid and prepayid are made up locally, so WeChat would not
        // accept the request as a real payment.
        pay.addProperty("sign", Integer.toHexString(pay.toString().hashCode()).toUpperCase());
        return obj("orderId", num(order, "orderId"), "payRequest", pay);
    }

    /** 1 (PayHandler.STATUS_SUCCESS) when the order is paid, else 2 (STATUS_PENDING). */
    private JsonElement verifyPay(Req r) {
        Long userId = r.lng("userId"), orderId = r.lng("orderId");
        JsonObject order = all("orders", o -> Objects.equals(num(o, "orderId"), orderId)).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "订单不存在"));
        if (!Objects.equals(num(order, "userId"), userId)) {
            throw new Fail(403, "订单不属于该用户");
        }
        if (!Objects.equals(num(order, "commodityType"), r.lng("commodityType"))
                || !Objects.equals(num(order, "commodityId"), r.lng("commodityId"))) {
            throw new Fail(400, "订单信息不符");
        }
        return gson(order.get("paid").getAsBoolean() ? 1 : 2);
    }

    private JsonElement purchaseHistory(Req r) {
        long userId = num(user(r.lng("userId")), "id");
        List<JsonObject> paid = all("orders", o -> num(o, "userId") == userId && o.get("paid").getAsBoolean());
        paid.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return obj("records", page(r, paid, o -> {
            boolean vip = num(o, "commodityType") == 1;
            String name = has(o, "name") ? str(o, "name")
                    : str(find("goods", "goodsId", num(o, "commodityId"), "内容不存在"), "goodsName");
            return obj("orderId", num(o, "orderId"), "type", vip ? "VIP会员" : "课程", "name", name, "time", str(o, "time"));
        }), "count", paid.size());
    }

    private JsonElement pointHistory(Req r) {
        long userId = num(user(r.lng("userId")), "id");
        List<JsonObject> points = all("points", p -> num(p, "userId") == userId);
        return obj("records", page(r, points, p -> {
            JsonObject o = p.deepCopy();
            o.remove("userId");
            return o;
        }), "totalCount", points.size());
    }

    private JsonElement pointTotal(Req r) {
        long userId = num(user(r.lng("userId")), "id");
        return gson(all("points", p -> num(p, "userId") == userId).stream().mapToLong(p -> num(p, "hvalue")).sum());
    }

    /** The user's collected goods; type 1 lessons, 2 books, else all. */
    private JsonElement collections(Req r) {
        long userId = num(user(r.lng("userId")), "id");
        Integer type = r.integer("type");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject c : all("collections", c -> num(c, "userId") == userId)) {
            JsonObject g = find("goods", "goodsId", num(c, "goodsId"), "内容不存在");
            if (type == null || type == 0 || num(g, "catType") == type) {
                goods.add(g);
            }
        }
        return obj("records", page(r, goods, g -> obj("goodsId", num(g, "goodsId"), "goodsName", str(g, "goodsName"),
                "goodsDesc", str(g, "goodsDesc"), "image", image(r, "goods-" + num(g, "goodsId")),
                "catType", num(g, "catType"), "star", num(g, "star"), "publisher", str(g, "publisher"))),
                "totalCount", goods.size());
    }

    // ---- files ----

    private static String fileType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (path.endsWith(".ts")) return "video/mp2t";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private byte[] file(Req r) {
        Matcher m;
        if ((m = Pattern.compile("/files/img/([\\w-]+)\\.png").matcher(r.path)).matches()) {
            return png(m.group(1));
        }
        if ((m = Pattern.compile("/files/audio/(\\d+)\\.m3u8").matcher(r.path)).matches()) {
            long id = Long.parseLong(m.group(1));
            JsonObject g = find("goods", "goodsId", id, "内容不存在");
            return playlist((int) Math.max(1, Math.ceil(num(g, "duration") / (double) SEGMENT_SECONDS)));
        }
        if (r.path.equals("/files/audio/tone.ts")) {
            try (InputStream in = StubServer.class.getResourceAsStream("tone.ts")) {
                return Objects.requireNonNull(in).readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (r.path.equals("/files/app/update.apk")) {
            // Unlike a real update APK, these bytes hold no manifest, code or signing data.
            // Android's package installer can't install them, so the file is only usable to check
            // that a download happens.
            return new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; // an empty zip
        }
        throw new Fail(404, "文件不存在");
    }

    /** The tone segment segments times; a discontinuity before each repeat restarts its timestamps. */
    private static byte[] playlist(int segments) {
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < segments; i++) {
            s.append(i > 0 ? "#EXT-X-DISCONTINUITY\n" : "").append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\ntone.ts\n");
        }
        return s.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 64x64 PNG of one colour, picked from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- data helpers ----

    private static String image(Req r, String name) {
        return r.base + "files/img/" + name + ".png";
    }

    private JsonObject goods(Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("librarySectionId");
        o.addProperty("catId", catId(g));
        o.addProperty("image", image(r, "goods-" + num(g, "goodsId")));
        if (num(g, "duration") > 0) {
            o.addProperty("audioSrc", r.base + "files/audio/" + num(g, "goodsId") + ".m3u8");
        }
        return o;
    }

    private JsonObject series(Req r, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("librarySectionId");
        o.addProperty("image", image(r, "series-" + num(s, "id")));
        return o;
    }

    private JsonObject institution(Req r, JsonObject org) {
        JsonObject o = org.deepCopy();
        o.addProperty("logo", image(r, "org-" + str(org, "id")));
        return o;
    }

    /** A goods' category is its series'. */
    private long catId(JsonObject g) {
        return num(find("series", "id", num(g, "seriesId"), "系列不存在"), "categoryId");
    }

    private static boolean inCity(JsonObject series, long city) {
        return city == 0 || num(series, "cityId") == 0 || num(series, "cityId") == city;
    }

    private JsonObject user(Long id) {
        return all("users", u -> Objects.equals(num(u, "id"), id)).stream().findFirst()
                .orElseThrow(() -> new Fail(404, "用户不存在"));
    }

    private JsonObject find(String list, String key, long id, String missing) {
        return all(list, o -> num(o, key) == id).stream().findFirst().orElseThrow(() -> new Fail(404, missing));
    }

    private List<JsonObject> all(String list) {
        return all(list, o -> true);
    }

    private List<JsonObject> all(String list, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The page asked for by page (from 1) and pageSize; all of it when either is missing. */
    private static JsonArray page(Req r, List<JsonObject> list, Function<JsonObject, JsonElement> out) {
        Integer size = r.integer("pageSize"), page = r.integer("page");
        int from = 0, to = list.size();
        if (size != null && page != null) {
            from = Math.min(list.size(), Math.max(0, page - 1) * size);
            to = Math.min(list.size(), from + size);
        }
        return map(list.subList(from, to), out);
    }

    private static JsonArray map(List<JsonObject> list, Function<JsonObject, JsonElement> out) {
        JsonArray a = new JsonArray();
        list.stream().map(out).collect(Collectors.toList()).forEach(a::add);
        return a;
    }

    private static JsonObject row(long id, int type, String name, int count, JsonArray contents) {
        return obj("id", id, "type", type, "name", name, "count", count, "data", contents);
    }

    private static JsonObject content(long id, String name, String desc, String image) {
        return obj("id", id, "name", name, "desc", desc, "image", image);
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], gson(keyValues[i + 1]));
        }
        return o;
    }

    private static JsonElement gson(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value);
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static long num(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String token() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
