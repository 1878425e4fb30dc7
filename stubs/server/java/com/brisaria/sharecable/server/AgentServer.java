package com.brisaria.sharecable.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

/**
 * Replacement of the app's HTTP server, which can't be had here: a small server on loopback that
 * does the real work of each endpoint the app calls, over stored data seeded from server-data.json.
 * Requests: form field dt = the fields as JSON, RSA-encrypted with this server's own public key
 * (the app is pointed at it by the settings sharecable.server.url and sharecable.server.publicKey);
 * utk inside dt is the session token. Answers are plain JSON: respCode ("00" ok, "PE15" session
 * expired, other codes with respDesc as the message), respDesc and data. SMS codes go to its log.
 */
public class AgentServer {
    public static final String PREFIX = "/share-app/v1";

    /** An answer other than success: its code and the message that the app shows. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its decrypted fields and the agent whose session it carries. */
    public static class Call {
        public final Map<String, String> fields;
        public Store.Agent agent;

        Call(Map<String, String> fields) {
            this.fields = fields;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int intField(String name, int fallback) {
            try {
                return Integer.parseInt(field(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Whether the value is the field's; an absent or empty field matches every value. */
        public boolean matches(String name, String value) {
            return field(name).isEmpty() || field(name).equals(value);
        }

        /** Whether the value holds the field's text; an absent or empty field matches every value. */
        public boolean contains(String name, String value) {
            return field(name).isEmpty() || value != null && value.contains(field(name));
        }
    }

    public interface Route {
        Object handle(Call call) throws Fail;
    }

    private final Gson gson = new Gson();
    private final KeyPair keys;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths that are answered without a session token. */
    private final List<String> open = new ArrayList<>();
    private final Map<String, Store.Agent> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    /** Paths whose requests fail, by the HTTP status they get (0: dropped unanswered). */
    private final Map<String, Integer> failing = Collections.synchronizedMap(new HashMap<>());
    private final FileStore files = new FileStore();
    private HttpServer http;
    public Store store;

    public AgentServer() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        reset();
        new AccountRoutes(this).register();
        new CommonRoutes(this).register();
        new NoticeTransferRoutes(this).register();
        new MineRoutes(this).register();
        new EquipmentRoutes(this).register();
        new StatisticRoutes(this).register();
        new SubAgentRoutes(this).register();
        new OrderRoutes(this).register();
        new EarningRoutes(this).register();
        new MerchantRoutes(this).register();
        new AddMerchantRoutes(this).register();
    }

    /** Starts on a free loopback port. */
    public AgentServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/share-open/file/fileUploadWithImg", files::upload);
        http.createContext("/file/", files::download);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Puts the stored data back to the seed, ends every session and drops the uploaded files. */
    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(
                AgentServer.class.getResourceAsStream("server-data.json"), StandardCharsets.UTF_8)) {
            store = gson.fromJson(in, Store.class);
            store.datesFromToday();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        failing.clear();
        smsCodes.clear();
        files.clear();
    }

    /** One page of the list as the app's ListData, by the request's pageNo (from 1) and pageSize. */
    public static Map<String, Object> page(List<?> all, Call call) {
        int size = Math.max(1, call.intField("pageSize", 20));
        int no = Math.max(1, call.intField("pageNo", 1));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        page.put("rowsCount", all.size());
        page.put("pageNo", no);
        page.put("pageSize", size);
        page.put("pageCount", (all.size() + size - 1) / size);
        page.put("startIndex", Math.min(all.size(), (no - 1) * size));
        page.put("hasNext", no * size < all.size());
        return page;
    }

    /** An amount with two decimals. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The asking agent's merchant named by the field mchId. */
    public Store.Merchant merchantOf(Call call) throws Fail {
        Store.Merchant merchant = store.merchant(call.intField("mchId", 0));
        if (merchant == null || merchant.dirAgentId != call.agent.agentId) {
            throw new Fail("ME01", "商户不存在");
        }
        return merchant;
    }

    /** The devices that the agent holds, of the model (modelNo) and with the SN part (deviceSn) asked. */
    public List<Store.Equipment> devicesOf(int agentId, Call call) {
        return store.devices.stream()
                .filter(d -> d.agentId == agentId && call.matches("modelNo", d.modelNo)
                        && call.contains("deviceSn", d.deviceSn))
                .collect(Collectors.toList());
    }

    public void route(String path, Route route) {
        routes.put(PREFIX + path, route);
    }

    public void openRoute(String path, Route route) {
        route(path, route);
        open.add(PREFIX + path);
    }

    public List<String> log() {
        return log;
    }

    /**
     * Makes every request to the path fail until answer(path): with the HTTP status, or with 0
     * dropped unanswered, as by a broken connection.
     */
    public void fail(String path, int status) {
        failing.put(PREFIX + path, status);
    }

    public void answer(String path) {
        failing.remove(PREFIX + path);
    }

    /** Opens a session for the agent and returns its token. */
    public synchronized String session(Store.Agent agent) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, agent);
        return token;
    }

    /** 'Sends' a fresh SMS code to the phone: it is written to the log. */
    public synchronized void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log.add("SMS to " + phone + ": " + code);
    }

    /** Checks the code last sent to the phone; a code is good once. */
    public synchronized void checkCode(String phone, String code) throws Fail {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail("SE02", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Integer status = failing.get(exchange.getRequestURI().getPath());
        if (status != null) {
            if (status > 0) {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            answer.put("data", answer(exchange.getRequestURI().getPath(), readForm(exchange)));
            answer.put("respCode", "00");
            answer.put("respDesc", "成功");
        } catch (Fail fail) {
            answer.put("respCode", fail.code);
            answer.put("respDesc", fail.getMessage());
        } catch (Exception e) {
            answer.put("respCode", "SE99");
            answer.put("respDesc", "系统错误");
            log.add("error: " + e);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answer(String path, Map<String, String> form) throws Exception {
        Map<String, String> fields = "true".equals(form.get("isept"))
                ? gson.fromJson(decrypt(form.get("dt")), new TypeToken<Map<String, String>>() {
                }.getType())
                : new HashMap<>();
        Call call = new Call(fields);
        call.agent = sessions.get(call.field("utk"));
        if (call.agent == null && !open.contains(path)) {
            throw new Fail("PE15", "登录已过期,请重新登录");
        }
        Route route = routes.get(path);
        if (route == null) {
            throw new Fail("SE04", "接口不存在");
        }
        log.add(path + " " + fields);
        return route.handle(call);
    }

    private Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** RSA with PKCS#1 padding, block after block of the key's size, as the app encrypts. */
    private String decrypt(String dt) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] data = Base64.getDecoder().decode(dt);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 256) {
            out.write(cipher.doFinal(data, offset, Math.min(256, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
