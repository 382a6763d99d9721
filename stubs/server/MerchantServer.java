// Stand-in for the merchant REST server, which can't be had here: answers the five calls of the app's
// api/ApiService from a JSON data file of accounts, pay products and pay orders, computing every answer from the
// request. The data file is read again for every request, so an edit shows at once. Run: MerchantServer <port> <data.json>
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class MerchantServer {
    static class Data {
        List<Account> accounts = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static class Account {
        String username, password, accountNo, accountName, bankName, bankNetName, name;
        int settMode, settType;
    }

    static class Product {
        String id, productName;
        int productType;
    }

    /** amount is in cents, as text; createTime is yyyy-MM-dd HH:mm:ss; username is the owning account. */
    static class Order {
        String username, amount, createTime, status, productId;
        long successRefundAmount;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Path dataFile;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    MerchantServer(Path dataFile) {
        this.dataFile = dataFile;
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        MerchantServer merchant = new MerchantServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", merchant::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("merchant server stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        // Parameters come in the address and, for a form POST, in the body.
        String raw = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((raw == null ? "" : raw) + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> resp;
        try {
            resp = answer(path, query);
        } catch (NumberFormatException | ParseException e) {
            resp = envelope(1, 0, "参数错误: " + e.getMessage(), null);
        }
        byte[] body = GSON.toJson(resp).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> query) throws IOException, ParseException {
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, Data.class);
        }
        if (path.equals("/auth")) {
            for (Account account : data.accounts) {
                if (account.username.equals(query.get("username")) && account.password.equals(query.get("password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, account.username);
                    JsonObject info = new JsonObject();
                    info.addProperty("access_token", token);
                    return envelope(0, 0, "ok", info);
                }
            }
            return envelope(1, 0, "账号或密码错误", null);
        }
        String username = tokens.get(String.valueOf(query.get("access_token")));
        Account account = data.accounts.stream().filter(a -> a.username.equals(username)).findFirst().orElse(null);
        if (account == null) {
            return envelope(2, 0, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "/mch/get": {
                JsonObject me = GSON.toJsonTree(account).getAsJsonObject();
                me.remove("username");
                me.remove("password");
                return envelope(0, 1, "ok", me);
            }
            case "/common/pay_product_all": {
                int type = Integer.parseInt(query.get("productType"));
                List<Map<String, Object>> products = new ArrayList<>();
                for (Product product : data.products) {
                    if (product.productType == type) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", product.id);
                        row.put("productName", product.productName);
                        products.add(row);
                    }
                }
                return envelope(0, products.size(), "ok", products);
            }
            case "/data/count4dayIncome": {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                long amount = 0, refund = 0;
                int count = 0;
                for (Order order : data.orders) {
                    if (order.username.equals(account.username) && order.createTime.startsWith(today)
                            && (order.status.equals("2") || order.status.equals("3") || order.status.equals("4"))) {
                        amount += Long.parseLong(order.amount);
                        refund += order.successRefundAmount;
                        count++;
                    }
                }
                Map<String, Object> totals = new LinkedHashMap<>();
                totals.put("totalAmount", String.valueOf(amount));
                totals.put("totalSuccessRefundAmount", String.valueOf(refund));
                totals.put("totalCount", count);
                Map<String, Object> wrap = new LinkedHashMap<>();
                wrap.put("todayPayData", totals);
                return envelope(0, count, "ok", wrap);
            }
            case "/pay_order/list":
                return payOrders(data, account, query);
            default:
                return envelope(404, 0, "未知接口 " + path, null);
        }
    }

    private Map<String, Object> payOrders(Data data, Account account, Map<String, String> query) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String productId = query.getOrDefault("productId", "");
        String status = query.getOrDefault("status", "");
        long start = format.parse(query.get("createTimeStart")).getTime();
        long end = format.parse(query.get("createTimeEnd")).getTime();
        int type = Integer.parseInt(query.get("productType"));
        int page = Integer.parseInt(query.get("page"));
        int limit = Integer.parseInt(query.get("limit"));
        List<Order> matching = new ArrayList<>();
        for (Order order : data.orders) {
            long time = format.parse(order.createTime).getTime();
            Product product = data.products.stream().filter(p -> p.id.equals(order.productId)).findFirst().orElse(null);
            if (order.username.equals(account.username) && time >= start && time <= end
                    && (productId.isEmpty() || productId.equals(order.productId))
                    && (status.isEmpty() || status.equals(order.status))
                    && product != null && product.productType == type) {
                matching.add(order);
            }
        }
        // yyyy-MM-dd HH:mm:ss sorts as text in time order, so this puts the newest first.
        matching.sort(Comparator.comparing((Order order) -> order.createTime).reversed());
        List<Map<String, Object>> pageRows = new ArrayList<>();
        for (Order order : matching.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", order.amount);
            row.put("successRefundAmount", order.successRefundAmount);
            row.put("createTime", String.valueOf(format.parse(order.createTime).getTime()));
            row.put("status", order.status);
            row.put("productId", order.productId);
            pageRows.add(row);
        }
        return envelope(0, matching.size(), "ok", pageRows);
    }

    private static Map<String, Object> envelope(int code, int count, String msg, Object data) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("code", code);
        resp.put("count", count);
        resp.put("msg", msg);
        resp.put("data", data);
        return resp;
    }
}
