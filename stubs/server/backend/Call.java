package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request and its answer. */
public class Call {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A file part of a multipart body. */
    public static class Part {
        public String name, fileName, contentType;
        public byte[] data;
    }

    final Backend backend;
    final HttpExchange exchange;
    public final State state;
    public final String path;
    private final Map<String, String> params = new HashMap<>();
    public final List<Part> files = new ArrayList<>();

    Call(Backend backend, HttpExchange exchange) {
        this.backend = backend;
        this.exchange = exchange;
        this.state = backend.state;
        this.path = exchange.getRequestURI().getRawPath();
    }

    void dispatch() throws IOException {
        backend.inFlight.incrementAndGet();
        try {
            Backend.Handler handler = backend.handler(path);
            if (handler == null) {
                if (Files.serve(this)) {
                    return;
                }
                send(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            readParams();
            synchronized (state) {
                handler.handle(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            backend.handled.incrementAndGet();
            backend.inFlight.decrementAndGet();
        }
    }

    // ---- request ----

    public String method() {
        return exchange.getRequestMethod();
    }

    /** A header, by name without case. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A query, form or multipart text field; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    /** A numeric field ("10" or "10.0"); the fallback when absent or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return (int) Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public double doubleParam(String name, double fallback) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** "http://host" as the app addressed it, for URLs the server hands out. */
    public String base() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1:" + backend.port() : host);
    }

    /** The member whose token came as header token/Token or query token; null when none is valid. */
    public Member member() {
        String token = header("token");
        if (token == null || token.isEmpty()) {
            token = param("token");
        }
        return token == null ? null : state.tokens.get(token);
    }

    /** The member of a valid token, or null after answering the refusal in this path's envelope. */
    public Member auth() throws IOException {
        Member member = member();
        if (member == null) {
            fail("登录已失效，请重新登录");
        }
        return member;
    }

    private void readParams() throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(type, body, params, files);
        }
    }

    private void parseForm(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers ----

    /** The /QT envelope: {IsSuccess, Data, ErrorMsg, ErrorCode}. */
    public void evc(boolean ok, Object data, String msg) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IsSuccess", ok);
        answer.put("Data", data);
        answer.put("ErrorMsg", msg);
        answer.put("ErrorCode", ok ? 0 : 1);
        json(answer);
    }

    public void evc(Object data) throws IOException {
        evc(true, data, "操作成功");
    }

    /** The /api envelope: {code, msg, info:[...]}; code 0 is success. */
    public void lzy(int code, String msg, List<?> info) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("info", info == null ? new ArrayList<>() : info);
        json(answer);
    }

    public void lzy(List<?> info) throws IOException {
        lzy(0, "成功", info);
    }

    /** A refusal in the envelope of this path (/api → code 1, else IsSuccess false). */
    public void fail(String msg) throws IOException {
        if (path.toLowerCase().startsWith("/api/")) {
            lzy(1, msg, null);
        } else {
            evc(false, null, msg);
        }
    }

    public void json(Object answer) throws IOException {
        send(200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    public void html(String page) throws IOException {
        send(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** A JSON object from alternating keys and values, keys in order. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
