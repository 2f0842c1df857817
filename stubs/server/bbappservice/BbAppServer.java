package bbappservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own back end, the service bbAppService, which can't be had; it lives in
 * stubs/ only. It answers every call of HttpPostService at the same path with JSON (status,
 * message, data) and keeps users, babies, posts, follows and likes in memory. Uploaded files are
 * saved to a temp dir and served back at url() + "files/<name>".
 */
public class BbAppServer {

    private final HttpServer server;
    private final Path dir;
    private final String questions;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JSONObject> babies = new HashMap<>();
    private final List<JSONObject> posts = new ArrayList<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private int nextId = 1;
    private int nextFile = 1;

    private BbAppServer(int port) throws IOException {
        dir = Files.createTempDirectory("bbappservice");
        questions = new String(readAll(BbAppServer.class.getResourceAsStream("questions.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BbAppServer start(int port) {
        try {
            return new BbAppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        File[] files = dir.toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        dir.toFile().delete();
    }

    public static void main(String[] args) {
        BbAppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Path f = dir.resolve(path.substring(7));
                if (dir.equals(f.getParent()) && Files.isRegularFile(f)) {
                    String type = URLConnection.guessContentTypeFromName(f.toString());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<String> files = new ArrayList<>();
            readParams(ex, p, files);
            String action = ex.getRequestURI().getRawQuery();
            JSONObject reply;
            try {
                reply = act(action == null ? "" : action, p, files);
            } catch (RuntimeException e) {
                reply = reply(500, "服务器错误：" + e, null);
            }
            send(ex, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JSONObject act(String a, Map<String, String> p, List<String> files) {
        String uid = p.get("userid");
        String fid = p.get("followid");
        switch (a) {
            case "register": {
                if (byTel(p.get("tel")) != null) {
                    return reply(300, "手机号已注册", null);
                }
                JSONObject u = new JSONObject(true);
                String id = "" + nextId++;
                u.put("id", id);
                u.put("username", p.get("username"));
                u.put("tel", p.get("tel"));
                u.put("userimgurl", files.isEmpty() ? "" : files.get(0));
                users.put(id, u);
                passwords.put(id, p.get("password"));
                return reply(200, "注册成功", u);
            }
            case "login": {
                JSONObject u = byTel(p.get("tel"));
                if (u == null || !passwords.get(u.getString("id")).equals(p.get("password"))) {
                    return reply(300, "账号或密码错误", null);
                }
                return reply(200, "登录成功", u);
            }
            case "updateuserinfo":
            case "updatepassword": {
                JSONObject u = users.get(p.get("id"));
                JSONObject d = new JSONObject(true);
                d.put("flag", "0");
                if (u == null) {
                    d.put("msg", "用户不存在");
                    return reply(300, "用户不存在", d);
                }
                d.putAll(u);
                if (a.equals("updatepassword")) {
                    if (!passwords.get(u.getString("id")).equals(p.get("passwordold"))) {
                        d.put("msg", "原密码错误");
                        return reply(300, "原密码错误", d);
                    }
                    passwords.put(u.getString("id"), p.get("passwordnew"));
                } else {
                    if (p.get("username") != null) {
                        u.put("username", p.get("username"));
                    }
                    if (!files.isEmpty()) {
                        u.put("userimgurl", files.get(0));
                    }
                    d.putAll(u);
                }
                d.put("flag", "1");
                d.put("msg", "修改成功");
                return reply(200, "修改成功", d);
            }
            case "babyregister": {
                if (!users.containsKey(uid)) {
                    return reply(300, "用户不存在", null);
                }
                JSONObject b = new JSONObject(true);
                b.put("id", "" + nextId++);
                b.put("userid", uid);
                b.put("bbname", p.get("bbname"));
                b.put("bbtime", p.get("bbtime"));
                b.put("bbgender", Integer.parseInt(p.get("bbgender").trim()));
                b.put("type", p.get("type"));
                b.put("bbimgurl", files.isEmpty() ? "" : files.get(0));
                babies.put(uid, b);
                return reply(200, "添加成功", b);
            }
            case "findBbInfo":
                return reply(200, "查询成功", babies.get(uid));
            case "setArticle": {
                if (!users.containsKey(uid)) {
                    return reply(300, "用户不存在", null);
                }
                JSONObject post = new JSONObject(true);
                post.put("id", "" + nextId++);
                post.put("userid", uid);
                post.put("imgurls", String.join(";", files));
                post.put("context", p.get("context"));
                post.put("type", p.get("type"));
                post.put("times", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                posts.add(0, post);
                return reply(200, "发布成功", item(post));
            }
            case "findAllArticles": {
                List<JSONObject> l = postsBy(null);
                int count = Integer.parseInt(p.get("count"));
                int from = Math.min((Integer.parseInt(p.get("page")) - 1) * count, l.size());
                return reply(200, "查询成功", new ArrayList<>(l.subList(from, Math.min(from + count, l.size()))));
            }
            case "findArticleUserIds":
                return reply(200, "查询成功", postsBy(Collections.singleton(uid)));
            case "tofindArticleUserIds":
                return reply(200, "查询成功", postsBy(Collections.singleton(fid)));
            case "findFollowsAllArticles":
                return reply(200, "查询成功", postsBy(followsOf(uid)));
            case "deleteArticle": {
                JSONObject post = post(p.get("id"));
                if (post == null) {
                    return reply(300, "帖子不存在", null);
                }
                posts.remove(post);
                likes.remove(post.getString("id"));
                return reply(200, "删除成功", null);
            }
            case "setfollow":
                if (!users.containsKey(fid) || !users.containsKey(uid)) {
                    return reply(300, "用户不存在", null);
                }
                if (followsOf(uid).remove(fid)) {
                    return reply(301, "已取消关注", null);
                }
                followsOf(uid).add(fid);
                return reply(200, "关注成功", null);
            case "isfollow":
                return followsOf(uid).contains(fid) ? reply(202, "已关注", null) : reply(200, "未关注", null);
            case "findAllFollows": {
                List<JSONObject> l = new ArrayList<>();
                for (String id : followsOf(uid)) {
                    l.add(brief(users.get(id)));
                }
                return reply(200, "查询成功", l);
            }
            case "toAllFollows": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject u : users.values()) {
                    if (followsOf(u.getString("id")).contains(fid)) {
                        l.add(brief(u));
                    }
                }
                return reply(200, "查询成功", l);
            }
            case "updatelike": {
                if (post(p.get("id")) == null) {
                    return reply(300, "帖子不存在", "帖子不存在");
                }
                Set<String> l = likes.computeIfAbsent(p.get("id"), k -> new HashSet<>());
                if (l.remove(uid)) {
                    return reply(200, "取消点赞", "取消点赞");
                }
                l.add(uid);
                return reply(200, "点赞成功", "点赞成功");
            }
            case "findAllBbMmsCs":
                return reply(200, "查询成功", JSON.parseArray(questions));
            default:
                return reply(404, "未知接口：" + a, null);
        }
    }

    private static JSONObject reply(int status, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private JSONObject byTel(String tel) {
        for (JSONObject u : users.values()) {
            if (u.getString("tel").equals(tel)) {
                return u;
            }
        }
        return null;
    }

    private JSONObject post(String id) {
        for (JSONObject post : posts) {
            if (post.getString("id").equals(id)) {
                return post;
            }
        }
        return null;
    }

    private Set<String> followsOf(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static JSONObject brief(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.get("id"));
        o.put("username", u.get("username"));
        o.put("userimgurl", u.get("userimgurl"));
        return o;
    }

    /** Posts newest first, of the given authors (all when null), each with its author's name and avatar. */
    private List<JSONObject> postsBy(Collection<String> authors) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject post : posts) {
            if (authors == null || authors.contains(post.getString("userid"))) {
                l.add(item(post));
            }
        }
        return l;
    }

    private JSONObject item(JSONObject post) {
        JSONObject o = new JSONObject(true);
        o.putAll(post);
        JSONObject u = users.get(post.getString("userid"));
        o.put("username", u == null ? "" : u.get("username"));
        o.put("userimgurl", u == null ? "" : u.get("userimgurl"));
        return o;
    }

    /** Form fields, or multipart fields plus the URLs of the saved file parts in order. */
    private void readParams(HttpExchange ex, Map<String, String> p, List<String> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        } else if (type.startsWith("multipart/")) {
            byte[] sep = ("--" + attr(type + ";", "boundary=\"?([^\";]+)")).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(body, sep, 0);
            while (i >= 0 && body.length > i + sep.length + 1 && body[i + sep.length] != '-') {
                int start = i + sep.length + 2;
                int end = indexOf(body, sep, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (end < 0 || headEnd < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, end - 2);
                String file = attr(head, "filename=\"([^\"]*)\"");
                if (file != null) {
                    files.add(save(file, data));
                } else {
                    String value = new String(data, StandardCharsets.UTF_8);
                    if (head.toLowerCase().contains("json") && value.startsWith("\"")) {
                        value = JSON.parseObject(value, String.class);
                    }
                    p.put(attr(head, "[; ]name=\"([^\"]*)\""), value);
                }
                i = end;
            }
        }
    }

    private String save(String name, byte[] data) throws IOException {
        int dot = name.lastIndexOf('.');
        String file = nextFile++ + (dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "");
        Files.write(dir.resolve(file), data);
        return url() + "files/" + file;
    }

    private static String attr(String s, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
