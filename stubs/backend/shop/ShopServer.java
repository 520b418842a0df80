/*
 * Stand-in for the shop's backend (PHP pages on shop.example, catalog.example, backend.example and
 * shop-api.example), which is not part of this code. It serves the pages the app calls over https on
 * 127.0.0.1:443 (stubs/hosts maps the four names there) from the seed data in stubs/backend/data,
 * held in memory: filters, inserts, updates and deletes are done for real; nothing is saved back.
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {

    static final File HOME = new File("stubs/backend");

    public static JSONArray products, customers, orders, cart, wishlist;
    private static HttpsServer server;

    /** Starts the server once, with the seed data; a later call while it runs does nothing. */
    public static synchronized void start() throws IOException, JSONException {
        if (server != null) {
            return;
        }
        if (products == null) {
            load();
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/blackjack/", ShopServer::handle);
        server.start();
    }

    /** TLS with the key that build-res.sh made in target/shop.p12. */
    private static SSLContext tls() throws IOException {
        try (FileInputStream in = new FileInputStream("target/shop.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "blackjack".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "blackjack".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** (Re)loads the seed data. */
    public static synchronized void load() throws IOException, JSONException {
        products = read("products");
        customers = read("customers");
        orders = read("orders");
        cart = read("cart");
        wishlist = read("wishlist");
    }

    private static JSONArray read(String name) throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(new File(HOME, "data/" + name + ".json").toPath()), "UTF-8"));
    }

    /** The first row whose key holds that value (compared as text), or null. */
    public static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (value != null && value.equals(row.optString(key))) {
                return row;
            }
        }
        return null;
    }

    private static JSONArray filter(JSONArray rows, Map<String, String> match) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            boolean all = true;
            for (Map.Entry<String, String> e : match.entrySet()) {
                all &= e.getValue() != null && e.getValue().equals(row.optString(e.getKey()));
            }
            if (all) {
                out.put(row);
            }
        }
        return out;
    }

    private static boolean remove(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.length(); i++) {
            if (value != null && value.equals(rows.optJSONObject(i).optString(key))) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    private static int nextId(JSONArray rows, String key) {
        int max = 0;
        for (int i = 0; i < rows.length(); i++) {
            max = Math.max(max, rows.optJSONObject(i).optInt(key));
        }
        return max + 1;
    }

    private static Map<String, String> params(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keys.length; i += 2) {
            map.put(keys[i], from.get(keys[i + 1]));
        }
        return map;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String page = exchange.getRequestURI().getPath().substring("/blackjack/".length());
            if (page.startsWith("application/ProductImage/")) {
                File image = new File(HOME, "images/" + page.substring("application/ProductImage/".length()));
                if (page.indexOf("..") < 0 && image.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "0".getBytes("UTF-8"));
                }
                return;
            }
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String body;
            synchronized (ShopServer.class) {
                body = "POST".equals(exchange.getRequestMethod()) ? post(page, params(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")))
                        : get(page, query);
            }
            send(exchange, body == null ? 404 : 200, "text/html; charset=UTF-8", (body == null ? "0" : body).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "0".getBytes("UTF-8"));
        }
    }

    private static String get(String page, Map<String, String> q) throws JSONException {
        switch (page) {
            case "kak/pro_metal.php":
                return filter(products, pick(q, "maincat", "maincat", "metal", "metal")).toString();
            case "kak/pro_style.php":
                return filter(products, pick(q, "maincat", "maincat", "style", "style")).toString();
            case "kak/cust.php":
                JSONArray found = new JSONArray();
                JSONObject customer = find(customers, "id", q.get("userid"));
                if (customer != null) {
                    JSONObject copy = new JSONObject(customer.toString());
                    copy.remove("password");
                    found.put(copy);
                }
                return found.toString();
            case "kak/order1.php":
            case "kak/0":
                return filter(orders, pick(q, "user_id", "user_id")).toString();
            default:
                return null;
        }
    }

    private static String post(String page, Map<String, String> p) throws JSONException {
        JSONObject customer = find(customers, "id", p.get("userid"));
        switch (page) {
            case "kak/add_pro.php":
                if (customer == null || find(products, "id", p.get("id")) == null) {
                    return null;
                }
                cart.put(new JSONObject().put("id", nextId(cart, "id")).put("pro_id", p.get("id"))
                        .put("userid", p.get("userid")).put("pro_qty", p.get("pro_qty")).put("size", p.get("size")));
                return "1";
            case "kak/delete_pro.php":
                return remove(cart, "id", p.get("id")) ? "1" : null;
            case "kak/delete_wish.php":
                return remove(wishlist, "id", p.get("id")) ? "1" : null;
            case "kak/order.php":
            case "kak/order_online.php":
                if (customer == null) {
                    return null;
                }
                String orderNo = String.valueOf(nextId(orders, "Order_no"));
                orders.put(new JSONObject().put("Order_no", orderNo).put("user_id", p.get("userid"))
                        .put("subtotal", p.get("subtotal")).put("ship_amt", p.get("ship_amt"))
                        .put("grand_total", p.get("grand_total")).put("payment_mode", p.get("payment_mode"))
                        .put("add_type", p.get("add_type")).put("razor_id", p.containsKey("razor_id") ? p.get("razor_id") : "")
                        .put("status", "Placed"));
                return orderNo;
            case "kak/cancel_pro.php":
                JSONArray order = filter(orders, pick(p, "Order_no", "order_no", "user_id", "userid"));
                if (order.length() == 0) {
                    return null;
                }
                order.getJSONObject(0).put("status", "Returned");
                return "1";
            case "kak/change_address.php":
                String prefix = "Home".equals(p.get("add_type")) ? "home" : "Office".equals(p.get("add_type")) ? "office"
                        : "Other".equals(p.get("add_type")) ? "other" : null;
                if (customer == null || prefix == null) {
                    return null;
                }
                for (String field : new String[]{"address1", "address2", "city", "pincode", "state", "country"}) {
                    customer.put(prefix + "_" + field, p.get("home_" + field.replace("address", "add")));
                }
                String name = p.get("name") == null ? "" : p.get("name").trim();
                if (prefix.equals("home")) {
                    int space = name.indexOf(' ');
                    customer.put("full_name", space < 0 ? name : name.substring(0, space));
                    customer.put("last_name", space < 0 ? "" : name.substring(space + 1));
                } else {
                    customer.put(prefix + "_name", name);
                }
                return "1";
            case "kak/change_pass.php":
                if (customer == null) {
                    return null;
                }
                customer.put("password", p.get("password"));
                return "1";
            case "kak/change_personal.php":
                if (customer == null) {
                    return null;
                }
                customer.put("full_name", p.get("f_name")).put("last_name", p.get("l_name"))
                        .put("email", p.get("email")).put("mobile", p.get("mobile"));
                return "1";
            default:
                return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
