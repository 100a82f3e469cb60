/*
 * Stand-in for the app's own server, which can't be had here: it serves only the send-code
 * endpoint, POST app/getmobile with the form field "mobile". The SMS gateway is stood in for by
 * the console, where each code is printed. Run: java stubs/SmsServer.java [port] (default 8080).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SmsServer {

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/getmobile", SmsServer::getMobile);
        server.start();
        System.out.println("SmsServer on http://127.0.0.1:" + port + "/");
    }

    private static void getMobile(HttpExchange exchange) throws IOException {
        String mobile = "";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("mobile")) {
                mobile = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        if (mobile.matches("1\\d{10}")) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            CODES.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            reply(exchange, "{\"code\":\"2000000\",\"msg\":\"验证码已发送\"}");
        } else {
            reply(exchange, "{\"code\":\"4000001\",\"msg\":\"手机号码有误\"}");
        }
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
