/*
 * Answers HTTP calls by running each request through serve: the query string and the form body are
 * decoded into one map, with a body value replacing a query value of the same key, and that map is
 * kept per path for lastRequest. The path is then tried against the route patterns in the order
 * routes() registered them; the first full match handles it, and a path no pattern matches gets
 * status 404 with the body {}. Each handler, and the serialising of its answer, runs under the
 * instance lock that state() also takes. Handlers read and change the objects parsed from the seed
 * in place, so a change lasts for later calls until a new server is built. The nextId counter
 * supplies the numbers in new avatar paths, order ids and card ids.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's API server, which is not to be had: it serves one signed-in user,
 * whatever the token, from in-memory state seeded from seed.json, and does the work each call
 * asks for. Every answer is {"code":0,"msg":"ok","data":...}; a refused call has a non-zero code
 * and the reason in msg. Start it on its own with main (port, default 8360), or in-process with
 * start(0) on a free loopback port.
 */
public class ApiServer {

    public static final int ERR_BALANCE = 1001;
    public static final int ERR_PARAMS = 1002;
    public static final int ERR_NOT_FOUND = 1003;
    public static final int ERR_STOCK = 1004;

    interface Route {
        Object handle(Map<String, String> params, Matcher path) throws ApiException;
    }

    static class ApiException extends Exception {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final JSONObject state;
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> requests = new ConcurrentHashMap<>();
    private int nextId = 100;

    private ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        state = JSON.parseObject(new String(readAll(in), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        routes();
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("API stand-in on " + api.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters of the last request to a path, as the server received them. */
    public Map<String, String> lastRequest(String path) {
        return requests.get(path);
    }

    /** The server's state (the seed's objects as they stand now). */
    public synchronized JSONObject state() {
        return state;
    }

    private void route(String path, Route route) {
        routes.put(Pattern.compile(path), route);
    }

    private void routes() {
        route("/account/info", (p, m) -> user());

        route("/account/avatar", (p, m) -> {
            if (empty(p.get("image"))) {
                throw new ApiException(ERR_PARAMS, "请选择图片");
            }
            String avatar = "/img/avatar/upload_" + nextId++ + ".png";
            state.getJSONObject("uploads").put(avatar, p.get("image"));
            user().put("avatar", avatar);
            return avatar;
        });
        route("/account/nickname", (p, m) -> {
            if (empty(p.get("name"))) {
                throw new ApiException(ERR_PARAMS, "昵称不能为空");
            }
            user().put("name", p.get("name"));
            return null;
        });
        route("/account/area", (p, m) -> {
            user().put("area", p.get("area"));
            user().put("province_code", p.get("province_code"));
            user().put("city_code", p.get("city_code"));
            return null;
        });
        route("/app/version", (p, m) -> state.getJSONObject("app"));
        route("/account/balance/records", (p, m) -> page(p, user().getString("balance"), state.getJSONArray("balance_records")));
        route("/account/credit/records", (p, m) -> page(p, user().getString("credit"), state.getJSONArray("credit_records")));

        route("/goods/info", (p, m) -> goods(p.get("id")));
        route("/goods/list", (p, m) -> goodsList(p));
        route("/discount/activity", (p, m) -> state.getJSONObject("discount"));
        route("/goods/sku", (p, m) -> {
            JSONObject goods = goods(p.get("id"));
            if (goods.containsKey("product")) {
                return goods.getJSONObject("product");
            }
            // a goods without specs: one product with no props
            JSONObject only = new JSONObject(true);
            only.put("id", "p" + goods.getString("id"));
            only.put("goods_id", goods.getString("id"));
            only.put("stock", goods.getString("stock"));
            only.put("price", goods.getString("price"));
            only.put("props", "");
            only.put("props_str", "");
            JSONObject product = new JSONObject(true);
            product.put("stock", goods.getString("stock"));
            product.put("price", goods.getString("price"));
            product.put("cstPhotoUrl", goods.getString("img"));
            product.put("cstPrice", "￥" + goods.getString("price"));
            product.put("cstStock", "库存" + goods.getString("stock"));
            product.put("props", new JSONArray());
            product.put("products", new JSONArray(Collections.singletonList(only)));
            return product;
        });
        route("/cart/add", (p, m) -> {
            JSONObject item = checkStock(p);
            state.getJSONArray("cart").add(item);
            return item;
        });
        route("/order/buy_now", (p, m) -> {
            JSONObject line = checkStock(p);
            JSONObject goods = goods(p.get("goods_id"));
            JSONObject order = new JSONObject(true);
            order.put("order_id", "D" + nextId++);
            order.put("order_sn", "2026" + order.getString("order_id"));
            order.put("status", "topay");
            order.put("order_status_text", "待付款");
            order.put("refund_status", "0");
            order.put("goods_num", line.getString("quantity"));
            order.put("amount", new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getString("quantity"))).toPlainString());
            order.put("shipment_fee", goods.getString("postage"));
            order.put("detail_url", "/h5/order/" + order.getString("order_id"));
            for (String button : new String[]{"btn_delaySend", "btn_deliver", "btn_receipt", "btn_viewLogistics"}) {
                order.put(button, "0");
            }
            order.put("btn_toPay", "1");
            line.put("img", goods.getString("img"));
            order.put("goods", new JSONArray(Collections.singletonList(line)));
            state.getJSONArray("orders").add(0, order);
            JSONObject answer = new JSONObject(true);
            answer.put("order_id", order.getString("order_id"));
            return answer;
        });

        route("/message/status", (p, m) -> find(state.getJSONArray("messages"), "is_read", "0") == null ? "0" : "1");
        route("/message/list", (p, m) -> {
            JSONArray list = new JSONArray();
            for (Object message : state.getJSONArray("messages")) {
                if (((JSONObject) message).getString("type").equals(p.get("type"))) {
                    list.add(message);
                }
            }
            return list;
        });
        route("/message/read", (p, m) -> {
            JSONObject message = find(state.getJSONArray("messages"), "id", p.get("id"));
            if (message == null) {
                throw new ApiException(ERR_NOT_FOUND, "消息不存在");
            }
            message.put("is_read", "1");
            return null;
        });
        route("/referee/info", (p, m) -> {
            JSONObject referee = find(state.getJSONArray("referees"), "account", p.get("account"));
            if (referee == null) {
                throw new ApiException(ERR_NOT_FOUND, "推荐人不存在");
            }
            return referee;
        });
        route("/referee/bind", (p, m) -> {
            if (find(state.getJSONArray("referees"), "id", p.get("id")) == null) {
                throw new ApiException(ERR_NOT_FOUND, "推荐人不存在");
            }
            user().put("referee_id", p.get("id"));
            return null;
        });

        route("/order/list", (p, m) -> {
            JSONArray list = new JSONArray();
            for (Object order : state.getJSONArray("orders")) {
                if (empty(p.get("status")) || ((JSONObject) order).getString("status").equals(p.get("status"))) {
                    list.add(order);
                }
            }
            return page(p, null, list).getJSONArray("list");
        });
        route("/order/receipt", (p, m) -> {
            JSONObject order = order(p.get("order_id"), "btn_receipt");
            order.put("status", "finish");
            order.put("order_status_text", "已完成");
            order.put("btn_receipt", "0");
            return "已确认收货";
        });
        route("/order/delay_send", (p, m) -> {
            order(p.get("order_id"), "btn_delaySend").put("btn_delaySend", "0");
            return "已延迟发货";
        });
        route("/order/remind", (p, m) -> {
            order(p.get("order_id"), "btn_deliver");
            return "已提醒卖家发货";
        });
        route("/order/logistics", (p, m) -> {
            JSONObject order = order(p.get("order_id"), "btn_viewLogistics");
            JSONObject logistics = (JSONObject) order.getJSONObject("logistics").clone();
            logistics.put("goods", order.getJSONArray("goods"));
            return logistics;
        });

        route("/tweeter/info", (p, m) -> tweeter().getJSONObject("info"));
        route("/tweeter/team", (p, m) -> page(p, tweeter().getJSONObject("info").getString("team_count"), tweeter().getJSONArray("team")));
        route("/tweeter/orders", (p, m) -> {
            JSONArray list = new JSONArray();
            for (Object order : tweeter().getJSONArray("orders")) {
                JSONObject o = (JSONObject) order;
                if (o.getString("type").equals(p.get("type")) && ("-1".equals(p.get("status")) || o.getString("status").equals(p.get("status")))) {
                    list.add(o);
                }
            }
            return page(p, null, list);
        });
        route("/tweeter/order", (p, m) -> {
            JSONObject order = find(tweeter().getJSONArray("orders"), "order_id", p.get("id"));
            if (order == null) {
                throw new ApiException(ERR_NOT_FOUND, "订单不存在");
            }
            return order;
        });
        route("/vip/card", (p, m) -> state.getJSONObject("vip").getJSONObject("card"));
        route("/vip/levels", (p, m) -> state.getJSONObject("vip").getJSONArray("levels"));
        route("/vip/order", (p, m) -> {
            JSONObject level = find(state.getJSONObject("vip").getJSONArray("levels"), "id", p.get("level_id"));
            if (level == null || find(level.getJSONArray("months"), "id", p.get("month_id")) == null) {
                throw new ApiException(ERR_PARAMS, "请选择会员卡");
            }
            JSONObject order = new JSONObject(true);
            order.put("order_id", "V" + nextId++);
            order.put("level_id", p.get("level_id"));
            order.put("month_id", p.get("month_id"));
            order.put("paid", false);
            state.getJSONObject("vip").put("last_order", order);
            return order;
        });

        route("/withdraw/banks", (p, m) -> state.getJSONArray("banks"));
        route("/withdraw/cards", (p, m) -> cards());
        route("/withdraw/card/add", (p, m) -> {
            if (empty(p.get("account_name")) || empty(p.get("account_no")) || empty(p.get("bank_code"))) {
                throw new ApiException(ERR_PARAMS, "请填写完整的银行卡信息");
            }
            JSONObject card = new JSONObject(true);
            card.put("id", String.valueOf(nextId++));
            for (String key : new String[]{"account_name", "account_no", "bank_code", "bank_name", "brabank_name", "city_code", "province_code"}) {
                card.put(key, p.get(key));
            }
            JSONObject bank = find(state.getJSONArray("banks"), "code", p.get("bank_code"));
            card.put("url", bank == null ? "" : bank.getString("logo"));
            card.put("is_default", cards().isEmpty() ? "1" : "0");
            cards().add(card);
            return card;
        });
        route("/withdraw/card/([^/]+)/delete", (p, m) -> {
            JSONObject card = card(m.group(1));
            cards().remove(card);
            if ("1".equals(card.getString("is_default")) && !cards().isEmpty()) {
                cards().getJSONObject(0).put("is_default", "1");
            }
            return cards();
        });
        route("/withdraw/apply", (p, m) -> {
            card(p.get("bank_id"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.get("amount"));
            } catch (RuntimeException e) {
                throw new ApiException(ERR_PARAMS, "请输入正确的金额");
            }
            BigDecimal balance = new BigDecimal(user().getString("balance"));
            if (amount.signum() <= 0 || !"0".equals(p.get("type"))) {
                throw new ApiException(ERR_PARAMS, "请输入正确的金额");
            }
            if (amount.compareTo(balance) > 0) {
                throw new ApiException(ERR_BALANCE, "余额不足");
            }
            user().put("balance", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            JSONObject record = new JSONObject(true);
            record.put("memo", "提现");
            record.put("cash", amount.negate().toPlainString());
            record.put("type", "3");
            record.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            state.getJSONArray("balance_records").add(0, record);
            return user().getString("balance");
        });
    }

    /** A page of a list by offset and limit, with the list's total: {"total": ..., "list": [...]}. */
    static JSONObject page(Map<String, String> p, String total, JSONArray all) {
        int offset = Math.min(all.size(), parseInt(p.get("offset"), 0));
        int limit = parseInt(p.get("limit"), 20);
        JSONObject page = new JSONObject(true);
        page.put("total", total);
        page.put("list", new JSONArray(all.subList(offset, Math.min(all.size(), offset + limit))));
        return page;
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Goods whose title holds "title", only the newest with is_latest "1", only the discount's with discount "1"; sorted, then paged. */
    private JSONArray goodsList(Map<String, String> p) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray discountGoods = state.getJSONObject("discount").getJSONArray("goods");
        for (int i = 0; i < state.getJSONArray("goods").size(); i++) {
            JSONObject goods = state.getJSONArray("goods").getJSONObject(i);
            if ((empty(p.get("title")) || goods.getString("title").contains(p.get("title")))
                    && (!"1".equals(p.get("is_latest")) || "1".equals(goods.getString("is_latest")))
                    && (!"1".equals(p.get("discount")) || discountGoods.contains(goods.getString("id")))) {
                list.add(goods);
            }
        }
        String key = "csale".equals(p.get("sort_type")) ? "total_csale" : empty(p.get("sort_type")) ? "goods_sort" : p.get("sort_type");
        Comparator<JSONObject> order = "shelve_at".equals(key)
                ? Comparator.comparing((JSONObject g) -> g.getString(key))
                : Comparator.comparing((JSONObject g) -> new BigDecimal(g.getString(key)));
        list.sort("asc".equals(p.get("sort_direction")) ? order : order.reversed());
        return page(p, null, new JSONArray(new ArrayList<Object>(list))).getJSONArray("list");
    }

    /** An order whose button flag is "1", else the action is refused. */
    private JSONObject order(String id, String button) throws ApiException {
        JSONObject order = find(state.getJSONArray("orders"), "order_id", id);
        if (order == null) {
            throw new ApiException(ERR_NOT_FOUND, "订单不存在");
        }
        if (!"1".equals(order.getString(button))) {
            throw new ApiException(ERR_PARAMS, "当前订单不能进行此操作");
        }
        return order;
    }

    private JSONObject goods(String id) throws ApiException {
        JSONObject goods = find(state.getJSONArray("goods"), "id", id);
        if (goods == null) {
            throw new ApiException(ERR_NOT_FOUND, "商品不存在");
        }
        return goods;
    }

    /** The goods line a cart or order takes: its quantity checked against the stock of its props' product, or of the goods. */
    private JSONObject checkStock(Map<String, String> p) throws ApiException {
        JSONObject goods = goods(p.get("goods_id"));
        String stock = goods.getString("stock");
        String price = goods.getString("price");
        if (!empty(p.get("props"))) {
            JSONObject product = goods.containsKey("product") ? find(goods.getJSONObject("product").getJSONArray("products"), "props", p.get("props")) : null;
            if (product == null) {
                throw new ApiException(ERR_PARAMS, "请选择规格");
            }
            stock = product.getString("stock");
            price = product.getString("price");
        }
        int quantity = parseInt(p.get("quantity"), 0);
        if (quantity < 1) {
            throw new ApiException(ERR_PARAMS, "请选择数量");
        }
        if (quantity > parseInt(stock, 0)) {
            throw new ApiException(ERR_STOCK, "库存不足");
        }
        JSONObject line = new JSONObject(true);
        line.put("goods_id", goods.getString("id"));
        line.put("title", goods.getString("title"));
        line.put("quantity", String.valueOf(quantity));
        line.put("props", p.get("props"));
        line.put("price", price);
        return line;
    }

    private JSONObject tweeter() {
        return state.getJSONObject("tweeter");
    }

    private JSONObject user() {
        return state.getJSONObject("user");
    }

    private JSONArray cards() {
        return state.getJSONArray("cards");
    }

    private JSONObject card(String id) throws ApiException {
        JSONObject card = find(cards(), "id", id);
        if (card == null) {
            throw new ApiException(ERR_NOT_FOUND, "银行卡不存在");
        }
        return card;
    }

    static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), "UTF-8")));
        requests.put(path, params);
        String text = "{}";
        int status = 404;
        for (Map.Entry<Pattern, Route> route : routes.entrySet()) {
            Matcher m = route.getKey().matcher(path);
            if (m.matches()) {
                status = 200;
                JSONObject answer = new JSONObject(true);
                synchronized (this) {
                    try {
                        answer.put("data", route.getValue().handle(params, m));
                        answer.put("code", 0);
                        answer.put("msg", "ok");
                    } catch (ApiException e) {
                        answer.put("code", e.code);
                        answer.put("msg", e.getMessage());
                    }
                    // written inside the lock: the handlers return live state
                    text = answer.toJSONString();
                }
                break;
            }
        }
        byte[] body = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
