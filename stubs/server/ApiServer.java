// Stand-in for the app's HTTP API server (https://api.example/): serves every path of network.Api from memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Every answer is {code, msg, data}: code is the text "200" for BaseInfo/BaseListInfo paths and the
 * number 200 for BaseEntity paths. Errors: -1002 wrong signature, -1004 bad request, -1006 login
 * needed (token/memberId missing or unknown).
 */
public class ApiServer {
    static final int BAD_SIGN = -1002, BAD_REQUEST = -1004, NEED_LOGIN = -1006;

    static class Video {
        String id, title, introduction, description, date, country;
        int year, viewCount;
        List<String> types, genres, tags, youtubeIds;
    }

    static class Member {
        String id, identifier, nickname, avatar, email, sex, birth = "", status = "1";
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        byte[] avatarBytes;
        String avatarType;
    }

    static class Comment {
        String id, videoId, memberId, replyToMemberId, text;
        long time;
        final Set<String> likes = new HashSet<>();
        final List<Comment> replies = new ArrayList<>();
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: decoded query values, body and the member its token names (or null). */
    static class Req {
        final Map<String, List<String>> query;
        final byte[] raw;
        final String body, type;
        Member member;

        Req(Map<String, List<String>> query, byte[] raw, String type) {
            this.query = query;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.type = type;
        }

        String str(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, Collections.emptyList())) {
                if (!v.isEmpty()) out.add(v);
            }
            return out;
        }

        int num(String name, int def) {
            String v = str(name);
            if (v == null) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, name + " is not a number");
            }
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD_REQUEST, name + " missing");
            return v;
        }
    }

    static class Route {
        final String[] signKeys;
        final boolean member, intCode;
        final Function<Req, Object> handler;

        Route(String[] signKeys, boolean member, boolean intCode, Function<Req, Object> handler) {
            this.signKeys = signKeys;
            this.member = member;
            this.intCode = intCode;
            this.handler = handler;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final LinkedHashMap<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, String> memberByIdentifier = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    private int seq = 1;
    /** Path and decoded query of every API request, oldest first (tests read it). */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ApiServer(int port) throws IOException {
        List<Video> list = gson.fromJson(new InputStreamReader(
                        ApiServer.class.getResourceAsStream("/server/videos.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Video>>() {}.getType());
        for (Video v : list) videos.put(v.id, v);
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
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

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private static String[] keys(String... k) {
        return k;
    }

    private void route(String path, String[] signKeys, boolean member, boolean intCode, Function<Req, Object> h) {
        routes.put(path, new Route(signKeys, member, intCode, h));
    }

    private void defineRoutes() {
        String[] ts = keys("ts"), tsVideo = keys("ts", "videoId"), tsPage = keys("ts", "page", "size");
        route("video/detail", tsVideo, false, false, this::detail);
        route("video/list", keys("ts", "page", "size", "sort"), false, false, this::videoList);
        route("video/search", keys("ts", "keyword", "page", "size"), false, true, this::search);
        route("member/login", keys("identifier", "ts", "name", "email", "gender", "avatar", "sourceType"),
                false, false, this::login);
        route("member/info", keys("ts", "nickname", "birthday", "sex"), true, false, this::changeInfo);
        route("member/avatar", null, true, false, this::changeAvatar);
        route("member/logout", ts, true, false, r -> {
            tokens.remove(r.str("token"));
            return null;
        });
        route("history/list", tsPage, true, false, r -> page(historyOf(r.member), r));
        route("history/delete", tsVideo, true, false, this::deleteHistory);
        route("complaint", ts, false, false, this::complaint);
        route("suggestion", null, false, false, this::suggestion);
        route("notice/list", tsPage, true, true, this::noticeList);
        route("notice/clear", ts, true, true, r -> {
            r.member.notices.clear();
            return null;
        });
        route("notice/count", ts, true, true, r -> map("count",
                r.member.notices.stream().filter(n -> Integer.valueOf(0).equals(n.get("isRead"))).count()));
        route("favorite/add", tsVideo, true, false, r -> {
            Video v = video(r.str("videoId"));
            r.member.favorites.remove(v.id);
            r.member.favorites.add(v.id);
            return null;
        });
        route("favorite/cancel", tsVideo, true, false, r -> {
            if (!r.member.favorites.remove(video(r.str("videoId")).id)) {
                throw new ApiError(BAD_REQUEST, "not a favourite");
            }
            return null;
        });
        route("favorite/list", tsPage, true, false, this::favoriteList);
        route("comment/list", keys("ts", "videoId", "page", "size"), false, true, this::commentList);
        route("comment/count", tsVideo, false, true, r -> {
            Video v = video(r.str("videoId"));
            int count = 0;
            for (Comment c : comments) if (c.videoId.equals(v.id)) count += 1 + c.replies.size();
            return map("videoId", v.id, "count", count);
        });
        route("comment/post", ts, true, true, this::postComment);
        route("comment/like", keys("ts", "videoId", "commentId"), true, true, this::like);
        route("comment/mine", tsPage, true, true, this::myComments);
        route("comment/delete", keys("ts", "commentId"), true, true, this::deleteComment);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("cover/")) {
                send(ex, 200, "image/png", cover(path.substring(6).replace(".png", "")));
                return;
            }
            if (path.startsWith("avatar/")) {
                Member m = members.get(path.substring(7));
                if (m == null || m.avatarBytes == null) {
                    send(ex, 404, "text/plain", "no avatar".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, m.avatarType, m.avatarBytes);
                }
                return;
            }
            Req req = new Req(parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes(),
                    ex.getRequestHeaders().getFirst("Content-Type"));
            requests.add(path + "?" + ex.getRequestURI().getQuery());
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", json(map("code", "404", "msg", "no such path: " + path)));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                checkSign(route, req);
                String token = req.str("token");
                Member m = token == null ? null : members.get(tokens.get(token));
                req.member = m != null && m.id.equals(req.str("memberId")) ? m : null;
                if (route.member && req.member == null) throw new ApiError(NEED_LOGIN, "login required");
                Object data = route.handler.apply(req);
                answer.put("code", route.intCode ? (Object) 200 : "200");
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", route.intCode ? (Object) e.code : String.valueOf(e.code));
                answer.put("msg", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", json(answer));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The client signs "k1=v1&k2=v2..." in its own key order; a null value signs as "null" and is not sent. */
    private static void checkSign(Route route, Req req) {
        if (route.signKeys == null) return;
        StringBuilder s = new StringBuilder();
        for (String k : route.signKeys) {
            if (s.length() > 0) s.append('&');
            String v = req.str(k);
            s.append(k).append('=').append(v == null ? "null" : v);
        }
        if (!md5(s.toString()).equals(req.str("sign"))) throw new ApiError(BAD_SIGN, "wrong signature");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] cover(String id) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int page = r.num("page", 0), size = r.num("size", 10);
        if (page < 0 || size < 0) throw new ApiError(BAD_REQUEST, "bad page");
        long from = (long) page * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        if (v == null) throw new ApiError(BAD_REQUEST, "no such video: " + id);
        return v;
    }

    private String coverUrl(Video v) {
        return "http://127.0.0.1:" + port() + "/cover/" + v.id + ".png";
    }

    private String nextId(String prefix) {
        return prefix + (seq++);
    }

    /** Every tag id a video answers to: row types, category, country, genres, its year and decade. */
    private static Set<String> tagIds(Video v) {
        Set<String> ids = new HashSet<>(v.types);
        ids.add(v.country);
        ids.addAll(v.genres);
        ids.add(String.valueOf(v.year));
        if (v.year < 2010) ids.add(v.year >= 2000 ? "2000" : v.year >= 1990 ? "1990" : v.year >= 1980 ? "1980" : "otherYear");
        return ids;
    }

    private Map<String, Object> listItem(Video v) {
        return map("id", v.id, "title", v.title, "cover", coverUrl(v), "introduction", v.introduction,
                "description", v.description, "episode", v.youtubeIds.size(), "viewCount", v.viewCount);
    }

    private Map<String, Object> user(Member m) {
        return map("memberId", m.id, "nickname", m.nickname, "avatar", m.avatar);
    }

    private int isFavorite(Req r, Video v) {
        return r.member != null && r.member.favorites.contains(v.id) ? 1 : 0;
    }

    // ---- videos ----

    private Object detail(Req r) {
        Video v = video(r.str("videoId"));
        if (r.member != null) {
            r.member.history.remove(v.id);
            r.member.history.put(v.id, System.currentTimeMillis());
        }
        Map<String, Object> m = listItem(v);
        m.put("tags", v.tags);
        m.put("isFavorite", isFavorite(r, v));
        m.put("youtubeIds", v.youtubeIds);
        return m;
    }

    private Object videoList(Req r) {
        List<String> wanted = r.list("tagIds");
        wanted.addAll(r.list("filterTagIds"));
        List<Video> hits = new ArrayList<>();
        for (Video v : videos.values()) if (tagIds(v).containsAll(wanted)) hits.add(v);
        Comparator<Video> order = "newest".equals(r.str("sort"))
                ? Comparator.comparing((Video v) -> v.date).thenComparing(v -> v.id).reversed()
                : Comparator.comparingInt((Video v) -> -v.viewCount).thenComparing(v -> v.id);
        hits.sort(order);
        List<Object> out = new ArrayList<>();
        for (Video v : page(hits, r)) out.add(listItem(v));
        return out;
    }

    private Object search(Req r) {
        String kw = r.str("keyword");
        List<Video> hits = new ArrayList<>();
        if (kw != null && !kw.isEmpty()) {
            for (Video v : videos.values()) if (!highlight(v.title, kw).equals(v.title)) hits.add(v);
        }
        hits.sort(Comparator.comparingInt((Video v) -> -v.viewCount).thenComparing(v -> v.id));
        List<Object> result = new ArrayList<>();
        for (Video v : page(hits, r)) {
            Map<String, Object> m = listItem(v);
            m.put("title", highlight(v.title, kw));
            m.put("tags", v.tags);
            m.put("isFavorite", isFavorite(r, v));
            result.add(m);
        }
        return map("total", hits.size(), "result", result);
    }

    /** Wraps each case-insensitive occurrence of kw in &lt;strong&gt;...&lt;/strong&gt;. */
    static String highlight(String title, String kw) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < title.length()) {
            if (title.regionMatches(true, i, kw, 0, kw.length())) {
                out.append("<strong>").append(title, i, i + kw.length()).append("</strong>");
                i += kw.length();
            } else {
                out.append(title.charAt(i++));
            }
        }
        return out.toString();
    }

    // ---- members ----

    private Object login(Req r) {
        String identifier = r.need("identifier");
        Member m = members.get(memberByIdentifier.get(identifier));
        if (m == null) {
            m = new Member();
            m.id = nextId("m");
            m.identifier = identifier;
            m.nickname = r.str("name") == null ? "會員" + m.id : r.str("name");
            m.email = r.str("email");
            m.sex = r.str("gender");
            m.avatar = r.str("avatar");
            members.put(m.id, m);
            memberByIdentifier.put(identifier, m.id);
            seedNotices(m);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return map("nickname", m.nickname, "avatar", m.avatar, "birth", m.birth, "email", m.email,
                "sex", m.sex, "status", m.status, "token", token, "memberId", m.id);
    }

    /** A welcome notice, one update notice per newest video (opens the player) and an event notice. */
    private void seedNotices(Member m) {
        long now = System.currentTimeMillis();
        m.notices.add(notice("system", "none", null, "歡迎加入", "歡迎，" + m.nickname + "！", now));
        List<Video> newest = new ArrayList<>(videos.values());
        newest.sort(Comparator.comparing((Video v) -> v.date).reversed());
        for (int i = 0; i < 3 && i < newest.size(); i++) {
            Video v = newest.get(i);
            m.notices.add(notice("video", "videoDetail", v, "更新提醒",
                    v.title + " 已更新至第" + v.youtubeIds.size() + "集", now - (i + 1) * 60_000L));
        }
        m.notices.add(notice("system", "none", null, "活動通知", "本週末會員活動開跑", now - 3_600_000L));
    }

    private Map<String, Object> notice(String type, String jump, Video v, String title, String msg, long time) {
        return map("noticeId", nextId("n"), "noticeTitle", title, "noticeMessage", msg, "noticeType", type,
                "jumpUrl", jump, "videoId", v == null ? null : v.id, "cover", v == null ? null : coverUrl(v),
                "receiveTime", time, "isRead", 0);
    }

    private Object changeInfo(Req r) {
        Member m = r.member;
        if (r.str("nickname") != null) m.nickname = r.str("nickname");
        if (r.str("birthday") != null) m.birth = r.str("birthday");
        if (r.str("sex") != null) m.sex = r.str("sex");
        return map("nickname", m.nickname, "birthday", m.birth, "sex", m.sex);
    }

    private Object changeAvatar(Req r) {
        if (r.raw.length == 0) throw new ApiError(BAD_REQUEST, "empty avatar");
        r.member.avatarBytes = r.raw;
        r.member.avatarType = r.type == null ? "application/octet-stream" : r.type;
        r.member.avatar = "http://127.0.0.1:" + port() + "/avatar/" + r.member.id + "?v=" + (seq++);
        return map("avatar", r.member.avatar);
    }

    private List<Object> historyOf(Member m) {
        List<String> ids = new ArrayList<>(m.history.keySet());
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Video v = videos.get(id);
            out.add(map("videoId", v.id, "title", v.title, "cover", coverUrl(v),
                    "episode", v.youtubeIds.size(), "watchTime", m.history.get(id)));
        }
        return out;
    }

    private Object deleteHistory(Req r) {
        String id = r.str("videoId");
        if (id == null) {
            r.member.history.clear();
        } else if (r.member.history.remove(id) == null) {
            throw new ApiError(BAD_REQUEST, "not in history: " + id);
        }
        return null;
    }

    private Object favoriteList(Req r) {
        List<String> ids = new ArrayList<>(r.member.favorites);
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : page(ids, r)) {
            Video v = videos.get(id);
            out.add(map("id", v.id, "title", v.title, "cover", coverUrl(v), "episode", v.youtubeIds.size()));
        }
        return out;
    }

    private JsonObject body(Req r) {
        try {
            JsonObject o = gson.fromJson(r.body, JsonObject.class);
            if (o == null) throw new ApiError(BAD_REQUEST, "empty body");
            return o;
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw new ApiError(BAD_REQUEST, "body is not JSON");
        }
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Object complaint(Req r) {
        JsonObject o = body(r);
        Video v = video(field(o, "videoId"));
        String reason = field(o, "complaintReason");
        if (!Arrays.asList("1", "2", "3", "4", "5", "6", "7").contains(reason)) {
            throw new ApiError(BAD_REQUEST, "bad reason");
        }
        complaints.add(map("videoId", v.id, "reason", reason, "text", field(o, "otherReasonMsg"),
                "memberId", r.member == null ? null : r.member.id));
        return null;
    }

    private Object suggestion(Req r) {
        JsonObject o = body(r);
        String text = field(o, "suggestion");
        if (text == null || text.trim().isEmpty()) throw new ApiError(BAD_REQUEST, "empty suggestion");
        suggestions.add(map("suggestion", text, "pic", field(o, "complaintReason"),
                "memberId", r.member == null ? null : r.member.id));
        return null;
    }

    private Object noticeList(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(r.member.notices);
        all.sort(Comparator.comparingLong((Map<String, Object> n) -> (Long) n.get("receiveTime")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : page(all, r)) {
            out.add(new LinkedHashMap<>(n));
            n.put("isRead", 1);
        }
        return out;
    }

    // ---- comments ----

    private Comment findComment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        throw new ApiError(BAD_REQUEST, "no such comment: " + id);
    }

    private Map<String, Object> circleItem(Comment c, Member viewer) {
        List<Object> replies = new ArrayList<>();
        for (Comment rep : c.replies) {
            replies.add(map("commentId", rep.id, "commentUser", user(members.get(rep.memberId)),
                    "replyUser", rep.replyToMemberId == null ? null : user(members.get(rep.replyToMemberId)),
                    "comment", rep.text, "commentTime", rep.time));
        }
        return map("commentId", c.id, "videoId", c.videoId, "commentUser", user(members.get(c.memberId)),
                "comment", c.text, "commentTime", c.time, "likeNum", c.likes.size(),
                "like", viewer != null && c.likes.contains(viewer.id), "hot", c.likes.size() >= 3,
                "replyList", replies);
    }

    private Object commentList(Req r) {
        Video v = video(r.str("videoId"));
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.videoId.equals(v.id)) list.add(0, c);
        List<Object> out = new ArrayList<>();
        for (Comment c : page(list, r)) out.add(circleItem(c, r.member));
        return out;
    }

    /** Type "1" answers the new comment; "2" and "3" answer the parent comment with the new reply in its list. */
    private Object postComment(Req r) {
        JsonObject o = body(r);
        String text;
        try {
            text = new String(Base64.getMimeDecoder().decode(String.valueOf(field(o, "comment"))),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(BAD_REQUEST, "comment is not Base64");
        }
        if (text.trim().isEmpty()) throw new ApiError(BAD_REQUEST, "empty comment");
        Comment c = new Comment();
        c.memberId = r.member.id;
        c.text = text;
        c.time = System.currentTimeMillis();
        String type = String.valueOf(field(o, "commentType"));
        if (type.equals("1")) {
            c.id = nextId("c");
            c.videoId = video(field(o, "videoId")).id;
            comments.add(c);
            return circleItem(c, r.member);
        }
        if (!type.equals("2") && !type.equals("3")) throw new ApiError(BAD_REQUEST, "bad commentType");
        Comment parent = findComment(field(o, "commentId"));
        if (type.equals("3")) {
            String ref = field(o, "refReplyId");
            for (Comment rep : parent.replies) if (rep.id.equals(ref)) c.replyToMemberId = rep.memberId;
            if (c.replyToMemberId == null) throw new ApiError(BAD_REQUEST, "no such reply: " + ref);
        }
        c.id = nextId("r");
        c.videoId = parent.videoId;
        parent.replies.add(c);
        return circleItem(parent, r.member);
    }

    private Object like(Req r) {
        Comment c = findComment(r.str("commentId"));
        if (!c.videoId.equals(r.str("videoId"))) throw new ApiError(BAD_REQUEST, "comment of another video");
        c.likes.add(r.member.id);
        return map("commentId", c.id, "likeNum", c.likes.size());
    }

    private Object myComments(Req r) {
        List<Comment> mine = new ArrayList<>();
        for (Comment c : comments) {
            if (c.memberId.equals(r.member.id)) mine.add(c);
            for (Comment rep : c.replies) if (rep.memberId.equals(r.member.id)) mine.add(rep);
        }
        mine.sort(Comparator.comparingLong((Comment c) -> c.time).thenComparing(c -> c.id).reversed());
        Map<String, Object> author = map("memberId", r.member.id, "nickname", r.member.nickname,
                "avatar", r.member.avatar);
        List<Object> out = new ArrayList<>();
        for (Comment c : page(mine, r)) {
            Video v = videos.get(c.videoId);
            out.add(map("commentId", c.id, "videoId", v.id, "title", v.title, "cover", coverUrl(v),
                    "comment", c.text, "commentTime", c.time, "commentUser", author));
        }
        return out;
    }

    /** Deletes one own comment or reply; without a commentId every own comment and reply. */
    private Object deleteComment(Req r) {
        String id = r.str("commentId");
        String me = r.member.id;
        boolean removed = false;
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.memberId.equals(me) && (id == null || c.id.equals(id))) {
                comments.remove(i);
                removed = true;
                continue;
            }
            removed |= c.replies.removeIf(rep -> rep.memberId.equals(me) && (id == null || rep.id.equals(id)));
        }
        if (id != null && !removed) throw new ApiError(BAD_REQUEST, "no own comment: " + id);
        return null;
    }
}
