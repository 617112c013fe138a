// A stand-in for the distribution server, for local runs and tests: a small working replacement
// on 127.0.0.1 serving the DistributionServices paths under /DistributionServices/ and the
// microservice paths under /micro/, with its data seeded from stubs/seed.json (read relative to
// the project directory). Sign-in is a plain stand-in: the seeded name and password.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Requests name the user by the "usertoken" header (validate and refresh: the usertoken query
 * value). Errors answer {"responseCode", "responseMsg", "invalidFields": {field: code}} with the
 * HTTP status equal to responseCode; an unknown token gives 401 with usertoken 103.
 */
public class StubServer {
    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int nextSession = 1;

    /**
     * Starts on the given port, 0 for a free one.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            users.put(user.get("userName").getAsString(), user);
            for (JsonElement token : user.getAsJsonArray("tokens")) {
                tokens.put(token.getAsString(), user);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The DistributionServices root (KitabooSDK.setServiceUrl, KitabooServiceAPI.init). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/DistributionServices/";
    }

    /** The microservice root (KitabooSDK.setServiceUrlMicroservices). */
    public String microserviceUrl() {
        return "http://127.0.0.1:" + getPort() + "/micro/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server: " + stub.baseUrl() + " and " + stub.microserviceUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("HEAD")) {
            // TimeReceiver reads the server's clock from the Date header.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        int status = 200;
        JsonObject reply;
        try {
            reply = route(exchange);
        } catch (Failure failure) {
            status = failure.status;
            reply = failure.reply;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("usertoken");
        if (path.endsWith("/authenticateUser")) {
            return login(body(exchange));
        } else if (path.contains("/ext/api/user/") && path.endsWith("/validateUserToken")) {
            JsonObject user = user(query.get("usertoken"));
            tokens.remove(query.get("usertoken"));
            return field("userToken", newToken(user));
        } else if (path.endsWith("/validateUserToken")) {
            user(query.get("usertoken"));
            return message("Valid token");
        } else if (path.endsWith("/fetchSession")) {
            return field("sessions", user(token).get("sessions"));
        } else if (path.endsWith("/user/all/deleteSession")) {
            JsonArray sessions = user(token).getAsJsonArray("sessions");
            if (sessions.size() == 0) {
                throw new Failure(400, "Data Already Deleted", null, 0);
            }
            sessions.asList().clear();
            return message("All sessions deleted");
        } else if (path.endsWith("/user/deleteSession")) {
            JsonArray sessions = user(token).getAsJsonArray("sessions");
            if (!sessions.asList().removeIf(s -> s.getAsJsonObject().get("sessionId").getAsString().equals(query.get("sessionID")))) {
                throw new Failure(400, "Data Already Deleted", null, 0);
            }
            return message("Session deleted");
        } else if (path.endsWith("/books/v2/categories")) {
            user(token);
            return field("categories", seed.get("categories"));
        } else if (path.endsWith("/book/bookInfo")) {
            user(token);
            for (JsonElement book : seed.getAsJsonArray("books")) {
                if (book.getAsJsonObject().get("ebookID").getAsString().equals(query.get("bookID"))) {
                    JsonObject entry = field("book", book);
                    JsonArray bookList = new JsonArray();
                    bookList.add(entry);
                    return field("bookList", bookList);
                }
            }
            throw new Failure(404, "Book not found", "bookID", 105);
        } else if (path.endsWith("/partner/auth/partner/details")) {
            return field("data", user(token).get("institutes"));
        } else if (path.endsWith("/auth/user/partner/switch")) {
            JsonObject user = user(token);
            JsonElement partner = body(exchange).get("partnerReferenceId");
            for (JsonElement institute : user.getAsJsonArray("institutes")) {
                if (institute.getAsJsonObject().get("partnerReferenceId").equals(partner)) {
                    return field("userToken", newToken(user));
                }
            }
            throw new Failure(400, "Institute not found", "partnerReferenceId", 104);
        }
        throw new Failure(404, "No such service", null, 0);
    }

    /**
     * At the session limit the reply says so and no session is opened; a token is given either way.
     */
    private JsonObject login(JsonObject body) {
        JsonObject user = users.get(body.get("userName").getAsString());
        if (user == null || !user.get("password").equals(body.get("password"))) {
            throw new Failure(401, "Invalid credentials", "password", 101);
        }
        JsonArray sessions = user.getAsJsonArray("sessions");
        boolean limitReached = sessions.size() >= user.get("sessionLimit").getAsInt();
        if (!limitReached) {
            JsonObject session = new JsonObject();
            session.addProperty("sessionId", "s-new-" + nextSession++);
            session.addProperty("deviceName", "Android");
            session.addProperty("lastActive", System.currentTimeMillis());
            sessions.add(session);
        }
        JsonObject reply = field("user", user.get("profile"));
        reply.addProperty("userToken", newToken(user));
        reply.addProperty("sessionLimitReached", limitReached);
        reply.addProperty("responseMsg", limitReached ? "Session limit reached" : "Signed in");
        return reply;
    }

    private JsonObject user(String token) {
        JsonObject user = tokens.get(token);
        if (user == null) {
            throw new Failure(401, "Invalid user token", "usertoken", 103);
        }
        return user;
    }

    private String newToken(JsonObject user) {
        String token = "token-" + UUID.randomUUID();
        tokens.put(token, user);
        return token;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject field(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject field(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static JsonObject message(String text) {
        return field("responseMsg", text);
    }

    /** An error reply; field null gives empty invalidFields. */
    private static class Failure extends RuntimeException {
        final int status;
        final JsonObject reply = new JsonObject();

        Failure(int status, String message, String field, int code) {
            this.status = status;
            reply.addProperty("responseCode", status);
            reply.addProperty("responseMsg", message);
            JsonObject invalidFields = new JsonObject();
            if (field != null) {
                invalidFields.addProperty(field, code);
            }
            reply.add("invalidFields", invalidFields);
        }
    }
}
