package com.mimelin.yemeksepeti.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the chain's ordering services (the token host and the web-services host), which
 * cannot be reached from here: one local HTTP server that serves both hosts' paths, answers in the
 * services' {@code "d"} envelope and does the work from the requests, on the data in
 * {@code data.json} beside this class. Failures are non-2xx replies whose {@code "d"} carries
 * {@code ErrorType}, {@code Notification} and {@code FriendlyNotification}. It serves the image
 * hosts too: a GET of a picture's path gets a small PNG of one colour made from the path.
 * <p>
 * Start on its own: {@code main [port]} (0 or nothing: a free port); the app is pointed at it with
 * the system property {@code ordering.services.host=http://127.0.0.1:<port>}.
 */
public class StandInServer {

    static final String OAUTH = "/OpenAuthentication/OAuthService.svc";
    static final String OAUTH_USER = "/OpenAuthentication/UserService.svc";
    static final String RESTAURANT_APP = "/YS.WebServices/RestaurantAppService.svc";

    static final String USER_SERVICE = "/YS.WebServices/UserService.svc";
    static final String CATALOG = "/YS.WebServices/CatalogService.svc";
    static final String ORDER = "/YS.WebServices/OrderService.svc";
    static final String PAYMENT = "/YS.WebServices/PaymentService.svc";

    /** Auth error types the app tells apart (AuthServiceErrorType). */
    static final int USER_NOT_FOUND = 1;
    static final int INVALID_PARAMETER = 3;
    static final int TOKEN_NOT_FOUND = 7;

    /** A call's work: the request body (or the query, for a GET) in, the "d" payload out. */
    interface Handler {
        JsonElement handle(JsonObject request) throws Fault;
    }

    /** A failed call, answered with a non-2xx status and the error in "d". */
    static class Fault extends Exception {
        final int status;
        final int errorType;

        Fault(int status, int errorType, String notification) {
            super(notification);
            this.status = status;
            this.errorType = errorType;
        }
    }

    private final Gson gson = new Gson();
    final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Anonymous user id by the token issued to it. */
    private final Map<String, String> anonymousUsers = new HashMap<>();
    /** Signed-in user by the token issued at login. */
    private final Map<String, JsonObject> signedInUsers = new HashMap<>();
    private HttpServer server;
    /** The base address, once started; the full image URLs of the replies name it. */
    String address;
    /** The restaurant calls, whose products the order calls price. */
    final RestaurantCalls restaurants;
    /** The order calls, whose card payments a test may approve. */
    public final OrderCalls orders;

    public StandInServer() {
        data = new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();

        handle(OAUTH + "/LoginAnonymous", this::loginAnonymous);
        handle(OAUTH + "/Login", this::login);
        handle(OAUTH_USER + "/GetAnonymousUserByToken", this::getAnonymousUserByToken);
        handle(OAUTH_USER + "/GetUserByToken", this::getUserByToken);
        handle(RESTAURANT_APP + "/GetBranches", this::getBranches);
        new UserCalls(this);
        restaurants = new RestaurantCalls(this);
        orders = new OrderCalls(this);
    }

    /**
     * The id of the user whose token the request's {@code ysRequest} carries: a signed-in user's
     * UserId, or an anonymous user's id. Other tokens fail with TokenNotFound.
     */
    String userId(JsonObject request) throws Fault {
        String token = string(request.getAsJsonObject("ysRequest"), "Token");
        JsonObject user = signedInUsers.get(token);
        if (user != null) {
            return string(user, "UserId");
        }
        if (anonymousUsers.containsKey(token)) {
            return anonymousUsers.get(token);
        }
        throw new Fault(401, TOKEN_NOT_FOUND, "Token not found.");
    }

    /** The signed-in user whose token the request's {@code ysRequest} carries. */
    JsonObject signedInUser(JsonObject request) throws Fault {
        JsonObject user = signedInUsers.get(string(request.getAsJsonObject("ysRequest"), "Token"));
        if (user == null) {
            throw new Fault(401, 8, "Not logged in.");
        }
        return user;
    }

    /** Adds the handler of one call, by its path under the host. */
    void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on the given port (0: a free one) of 127.0.0.1; returns the base address. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Handler handler = handlers.get(uri.getPath());
        if (handler == null && uri.getPath().matches(".*\\.(jpg|png)")) {
            picture(exchange, uri.getPath());
            return;
        }
        int status = 200;
        JsonObject reply = new JsonObject();
        if (handler == null) {
            status = 404;
            reply.addProperty("Message", "No such call: " + uri.getPath());
        } else {
            try {
                synchronized (this) {
                    reply.add("d", handler.handle(request(exchange)));
                }
            } catch (Fault fault) {
                status = fault.status;
                JsonObject error = new JsonObject();
                error.addProperty("ErrorType", fault.errorType);
                error.addProperty("Notification", fault.getMessage());
                error.addProperty("FriendlyNotification", fault.getMessage());
                reply.add("d", error);
            } catch (RuntimeException e) {
                status = 400;
                reply.addProperty("Message", "Bad request: " + e);
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers with a 64x48 PNG in one colour, its hue taken from the path. */
    private static void picture(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.7f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The JSON body of a POST, or the query parameters of a GET as one object. */
    private static JsonObject request(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonObject query = new JsonObject();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.addProperty(URLDecoder.decode(kv[0], "UTF-8"),
                            kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            return query;
        }
        JsonElement body = new JsonParser().parse(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    // ---- OAuthService / OAuthUserService ------------------------------------------------------

    private void checkApiKey(JsonObject request) throws Fault {
        if (!data.get("apiKey").getAsString().equals(string(request, "apiKey"))) {
            throw new Fault(401, 2, "Unknown client.");
        }
    }

    private JsonElement loginAnonymous(JsonObject request) throws Fault {
        checkApiKey(request);
        String token = "AT-" + UUID.randomUUID();
        anonymousUsers.put(token, "anon-" + UUID.randomUUID());
        return result(anonymousUser(token));
    }

    private JsonElement getAnonymousUserByToken(JsonObject request) throws Fault {
        String token = string(request, "token");
        if (!anonymousUsers.containsKey(token)) {
            throw new Fault(404, TOKEN_NOT_FOUND, "Token not found.");
        }
        return result(anonymousUser(token));
    }

    private JsonObject anonymousUser(String token) {
        JsonObject user = new JsonObject();
        user.addProperty("AnonymousUserId", anonymousUsers.get(token));
        user.add("Token", token(token, 0));
        return user;
    }

    private JsonElement login(JsonObject request) throws Fault {
        checkApiKey(request);
        JsonObject account = account("Email", string(request, "userName"));
        if (account == null || !account.get("Password").getAsString().equals(string(request, "password"))) {
            throw new Fault(401, USER_NOT_FOUND, "User name or password is incorrect.");
        }
        return result(signIn(account));
    }

    /** The account of the data's "users" whose field holds the value (in any case), or null. */
    JsonObject account(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a login token to the account; returns the user as the services show it. */
    JsonObject signIn(JsonObject account) {
        String token = "LT-" + UUID.randomUUID();
        JsonObject user = new JsonObject();
        for (String key : new String[]{"UserId", "Email", "Name", "Surname"}) {
            user.add(key, account.get(key));
        }
        user.add("UserName", account.get("Email"));
        user.add("Token", token(token, 2));
        signedInUsers.put(token, user);
        return user;
    }

    private JsonElement getUserByToken(JsonObject request) throws Fault {
        JsonObject user = signedInUsers.get(string(request, "token"));
        if (user == null) {
            throw new Fault(404, TOKEN_NOT_FOUND, "Token not found.");
        }
        return result(user);
    }

    private static JsonObject token(String tokenId, int scope) {
        JsonObject token = new JsonObject();
        token.addProperty("TokenId", tokenId);
        token.addProperty("TokenScope", scope);
        return token;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject payload = new JsonObject();
        payload.addProperty("IsSuccess", true);
        payload.addProperty("ErrorType", 0);
        payload.add("Result", result);
        return payload;
    }

    // ---- web services -------------------------------------------------------------------------

    private JsonElement getBranches(JsonObject request) throws Fault {
        JsonElement branches = data.getAsJsonObject("branches").get(string(request, "appId"));
        if (branches == null) {
            throw new Fault(400, INVALID_PARAMETER, "Unknown application.");
        }
        return resultSet(branches);
    }

    static JsonObject resultSet(JsonElement resultSet) {
        JsonObject payload = new JsonObject();
        payload.addProperty("Success", true);
        payload.add("ResultSet", resultSet);
        return payload;
    }

    /** A reply the rules refuse: the given result (false or ""), with the message for the user. */
    static JsonObject refused(JsonElement result, String message) {
        JsonObject payload = resultSet(result);
        payload.addProperty("Success", false);
        payload.addProperty("ShowNotification", true);
        payload.addProperty("Notification", message);
        payload.addProperty("FriendlyNotification", message);
        return payload;
    }

    /** A copy of the data to change for one reply (Gson 2.3 has no public deepCopy). */
    static JsonElement copy(JsonElement element) {
        return new JsonParser().parse(element.toString());
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static void main(String[] args) throws IOException {
        String address = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in services at " + address);
    }
}
