// Replacement backend for the app (stand-in for its /QT and /api servers): plain JDK HTTP server,
// in-memory state, seed data from stubs/server/data. Answers by path whatever the Host, so the app's
// fixed addresses reach it through the JVM proxy setting (http.proxyHost/http.proxyPort).
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    /** One endpoint. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    public volatile State state;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    final AtomicInteger inFlight = new AtomicInteger();
    final AtomicInteger handled = new AtomicInteger();

    private Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        state = State.seeded();
        Pages.register(this);
        Social.register(this);
        Members.register(this);
        Menu.register(this);
        Login.register(this);
        Video.register(this);
        Messages.register(this);
        Tasks.register(this);
        Mine.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> new Call(this, exchange).dispatch());
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /** Forgets everything done so far: back to the seed data. */
    public void reset() throws IOException {
        state = State.seeded();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Paths compare without case, as the .NET server behind /QT did. */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    Handler handler(String path) {
        return routes.get(path.toLowerCase());
    }

    /** Requests still being answered, and the number answered so far. */
    public int inFlight() {
        return inFlight.get();
    }

    public int handled() {
        return handled.get();
    }

    /** The code drawn on the last captcha the server made. */
    public String lastCaptcha() {
        return state.lastCaptcha;
    }

    /** The last SMS code the server would have sent to this phone. */
    public String lastSms(String phone) {
        return state.smsCodes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on 127.0.0.1:" + backend.port());
    }
}
