// Stand-in (not part of the app) for the cloud service behind app/endpoints/ApiUrls: a small in-memory HTTP server on
// 127.0.0.1 that answers the app's form POSTs in the service's JSON envelope (string error_code, "0" = ok) and keeps
// what the requests store. It is no thermostat: it stores and returns values, it does not regulate anything.
// Tests: new CloudService().start(); ApiUrls.setBaseUrl(service.baseUrl()); seed with addUser/addDevice/...;
// by hand: run main(port [username password]).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CloudService {

    /** Status keys of the first family (tj610 encoding: power "4" = off, lock kept as its code). */
    public static final int FIRST_FAMILY = 1;
    /** Status keys of the second family (lock, screen_level, fan_cir, humidity_type, ...). */
    public static final int SECOND_FAMILY = 2;

    /** The key NetRequest.addAccessToken decrypts the stored token with (AES/CFB/NoPadding, IV = login timestamp). */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    /** The signing secret NetRequest wraps the fields in (the code's placeholder). */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /** Fields every request carries besides its own. */
    static final Set<String> ENVELOPE = new HashSet<String>(Arrays.asList(
            "api_id", "timestamp", "version", "isFirst", "sign", "access_token"));

    /** Commands the service relays to a thermostat: the device must be online, and with deviceWait the first post is
     *  answered "1000" (waiting for the device) and the resend (isFirst=1) is applied. */
    static final Set<String> DEVICE_COMMANDS = new HashSet<String>(Arrays.asList(
            "/tj610/temp.html", "/tj610/fan.html", "/tj610/power.html", "/device/humidity.html",
            "/tj610/device_lock.html", "/tj610/temp_unit.html", "/tj610/tempLimit.html",
            "/tj610/screen.html", "/tj610/date_format.html", "/tj610/datetime.html", "/tj610B/changeModel.html",
            "/device/config.html", "/device/setruntime.html", "/device/actionCode.html", "/tj610/update.html"));

    public static class User {
        public long id;
        public String username, password, email, phone = "", fullname = "", address = "", question = "", answer = "";
        public String createDate, loginDate = "", loginIp = "127.0.0.1";
        public final List<String> feedback = new ArrayList<String>();
        public final List<Message> messages = new ArrayList<Message>();
        public int recoverRequests;
    }

    public static class Device {
        public String id, model, code, owner, memo = "", createDate, resource = "", hardVersion = "";
        public int family;
        public boolean online = true;
        public String city = "", zone = "", wifiSsid = "", wifiPwd = "", serverAddress = "", weather;
        /** What /tj610/status.html returns. */
        public final Map<String, String> state = new LinkedHashMap<String, String>();
        public final Map<String, String> config = new LinkedHashMap<String, String>();
        public final Map<String, String> runtime = new LinkedHashMap<String, String>();
        public final Map<String, String> init = new LinkedHashMap<String, String>();
        public final Map<String, String> gps = new LinkedHashMap<String, String>();
        public final Map<String, String> factory = new LinkedHashMap<String, String>();
        public final List<Schedule> schedules = new ArrayList<Schedule>();
        public final List<Message> messages = new ArrayList<Message>();
        public final List<LogEntry> logs = new ArrayList<LogEntry>();
        public final List<String> actionCodes = new ArrayList<String>();
        public int updateRequests;
    }

    public static class Schedule {
        public long modelId;
        public String name, mode, limit, defaultHome = "0";
        public int state;
        /** {"unit":..,"items1":[{"c","h","t"}],..,"items7":[..]} */
        public JsonObject data;
    }

    public static class Message {
        public int id;
        public String type, title, content, createDate, yes = "", no = "", other = "", reply = "", replyDate = "";
        public boolean unread = true;
    }

    public static class LogEntry {
        public String action, createDate, content, isDevice;
    }

    /** A signed-in user as the app stores it: SPUtil "Timestamp" = timestamp, "Accesstoken" = accessToken. */
    public static class Session {
        public final String username, token, timestamp, accessToken;

        Session(String username, String token, String timestamp, String accessToken) {
            this.username = username;
            this.token = token;
            this.timestamp = timestamp;
            this.accessToken = accessToken;
        }
    }

    /** One request as received, for tests. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    final Map<String, String> tokens = new HashMap<String, String>();
    final Map<String, String> firmware = new HashMap<String, String>();
    final List<Request> requests = new ArrayList<Request>();
    JsonObject appVersion;
    boolean deviceWait = true;
    long nextId = 1000;
    HttpServer server;
    ExecutorService executor;

    // ------------------------------------------------------------------ life cycle

    /** Starts on a free port of 127.0.0.1. */
    public CloudService start() throws IOException {
        return start(0);
    }

    public synchronized CloudService start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-cloud");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For ApiUrls.setBaseUrl: no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ------------------------------------------------------------------ seeding and inspection (tests)

    public synchronized User addUser(String username, String password, String email) {
        User u = new User();
        u.id = nextId++;
        u.username = username;
        u.password = password;
        u.email = email;
        u.createDate = now();
        users.put(username, u);
        return u;
    }

    public synchronized User user(String username) {
        return users.get(username);
    }

    /** Signs a user in without the login screen: put timestamp/accessToken into SPUtil "Timestamp"/"Accesstoken". */
    public synchronized Session signIn(String username) {
        User u = users.get(username);
        if (u == null) {
            throw new IllegalArgumentException("no user " + username);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.format(Locale.ENGLISH, "%016d", System.currentTimeMillis());
        tokens.put(token, username);
        u.loginDate = now();
        return new Session(username, token, timestamp, encryptToken(token, timestamp));
    }

    /** A device the service knows (as made and registered) but no user has added; code null accepts any code. */
    public synchronized Device registerDevice(String deviceId, String model, int family, String code) {
        Device d = new Device();
        d.id = deviceId;
        d.model = model;
        d.family = family;
        d.code = code;
        d.createDate = now();
        d.state.put("device_id", deviceId);
        devices.put(key(deviceId), d);
        return d;
    }

    /** A device already in the user's list. */
    public synchronized Device addDevice(String username, String deviceId, String model, int family, String memo) {
        Device d = registerDevice(deviceId, model, family, null);
        d.owner = username;
        d.memo = memo;
        return d;
    }

    public synchronized Device device(String deviceId) {
        return devices.get(key(deviceId));
    }

    public synchronized void setState(String deviceId, String key, String value) {
        device(deviceId).state.put(key, value);
    }

    public synchronized String getState(String deviceId, String key) {
        return device(deviceId).state.get(key);
    }

    public synchronized void setOnline(String deviceId, boolean online) {
        device(deviceId).online = online;
    }

    /** Weather reply of /device/weather.html: {city,current,max,min,humi,state,hlist[],dlist[]}. */
    public synchronized void setWeather(String deviceId, String json) {
        device(deviceId).weather = json;
    }

    public synchronized Schedule addSchedule(String deviceId, String name, String mode, String limit, String dataJson,
                                             boolean active) {
        Device d = device(deviceId);
        Schedule s = new Schedule();
        s.modelId = nextId++;
        s.name = name;
        s.mode = mode;
        s.limit = limit;
        s.data = JsonParser.parseString(dataJson).getAsJsonObject();
        d.schedules.add(s);
        if (active) {
            activate(d, s);
        }
        return s;
    }

    public synchronized Message addDeviceMessage(String deviceId, String type, String title, String content,
                                                 String yes, String no, String other) {
        Message m = message(type, title, content);
        m.yes = yes;
        m.no = no;
        m.other = other;
        device(deviceId).messages.add(m);
        return m;
    }

    public synchronized Message addUserMessage(String username, String type, String title, String content) {
        Message m = message(type, title, content);
        users.get(username).messages.add(m);
        return m;
    }

    /** createDate "yyyy-MM-dd HH:mm:ss"; action "100".."104" as the log screen asks for it. */
    public synchronized LogEntry addLog(String deviceId, String action, String createDate, String content,
                                       boolean fromDevice) {
        LogEntry e = new LogEntry();
        e.action = action;
        e.createDate = createDate;
        e.content = content;
        e.isDevice = fromDevice ? "1" : "0";
        device(deviceId).logs.add(e);
        return e;
    }

    /** What /app/version.html offers; until set it answers "99" (no update). forced: its "excution" (forced update). */
    public synchronized void setAppVersion(String version, String url, String remark, boolean forced) {
        JsonObject o = new JsonObject();
        o.addProperty("version", version);
        o.addProperty("url", url);
        if (remark != null) {
            o.addProperty("remark", remark);
        }
        o.addProperty("size", "");
        o.addProperty("release_date", now());
        o.addProperty("os", "android");
        o.addProperty("excution", forced);
        appVersion = o;
    }

    /** Latest firmware for a model (/device/version.html "version"); the device's own is its state "fireware". */
    public synchronized void setFirmwareVersion(String model, String version) {
        firmware.put(model, version);
    }

    /** On (default): a device command is answered "1000" + timestamp first and applied when the app resends it. */
    public synchronized void setDeviceWait(boolean wait) {
        deviceWait = wait;
    }

    public synchronized List<Request> requests() {
        return new ArrayList<Request>(requests);
    }

    /** Params of the last request to the path (e.g. "/tj610/temp.html"), or null. */
    public synchronized Map<String, String> lastParams(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i).params;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ HTTP

    /** The sign the app computes: md5 of the secret, each field but sign as key+value in key order, the secret. */
    static boolean signed(Map<String, String> p) {
        StringBuilder text = new StringBuilder(SIGN_SECRET);
        for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.append(SIGN_SECRET).toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equals(p.get("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<String, String>();
            parseForm(exchange.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(exchange.getRequestBody()), "UTF-8"), p);
            synchronized (this) {
                requests.add(new Request(path, p));
                reply = dispatch(path, p);
            }
            if (reply == null) {
                status = 404;
                reply = code("99");
            }
        } catch (Exception e) {
            status = 500;
            reply = code("99");
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    JsonObject dispatch(String path, Map<String, String> p) {
        if (!signed(p)) {
            return code("2");
        }
        if (path.equals("/user/signup.html")) {
            return signup(p);
        } else if (path.equals("/user/signin.html")) {
            return signin(p);
        } else if (path.equals("/user/recover.html")) {
            User u = users.get(v(p, "username"));
            if (u == null || !v(p, "email").equalsIgnoreCase(u.email)) {
                return code("102");
            }
            u.recoverRequests++;
            return code("0");
        } else if (path.equals("/app/version.html")) {
            if (appVersion == null) {
                return code("99");
            }
            JsonObject o = appVersion.deepCopy();
            o.addProperty("error_code", "0");
            return o;
        }
        String username = tokens.get(v(p, "access_token"));
        User u = username == null ? null : users.get(username);
        if (u == null) {
            return code("3");
        }
        JsonObject o = userRequest(path, p, u);
        if (o != null) {
            return o;
        }
        if (path.equals("/device/add.html")) {
            return addDeviceRequest(p, u);
        }
        Device d = devices.get(key(v(p, "device_id")));
        if (d == null || !u.username.equals(d.owner)) {
            return path.startsWith("/device/") || path.startsWith("/tj6") ? code("204") : null;
        }
        if (DEVICE_COMMANDS.contains(path)) {
            if (!d.online) {
                return code("200");
            }
            if (deviceWait && !"1".equals(p.get("isFirst"))) {
                o = code("1000");
                o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
                return o;
            }
        }
        return deviceRequest(path, p, u, d);
    }

    // ------------------------------------------------------------------ users

    JsonObject signup(Map<String, String> p) {
        String username = v(p, "username");
        if (username.isEmpty() || v(p, "password").isEmpty() || v(p, "email").isEmpty()) {
            return code("11");
        }
        if (!v(p, "password").equals(v(p, "password2"))) {
            return code("1");
        }
        if (users.containsKey(username)) {
            return code("100");
        }
        User u = addUser(username, v(p, "password"), v(p, "email"));
        u.question = v(p, "question");
        u.answer = v(p, "answer");
        return code("0");
    }

    JsonObject signin(Map<String, String> p) {
        User u = users.get(v(p, "username"));
        if (u == null || !u.password.equals(v(p, "password"))) {
            return code("101");
        }
        Session s = signIn(u.username);
        JsonObject o = userJson(u);
        o.addProperty("access_token", s.accessToken);
        o.addProperty("timestamp", s.timestamp);
        return o;
    }

    JsonObject userRequest(String path, Map<String, String> p, User u) {
        if (path.equals("/user/info.html")) {
            return userJson(u);
        } else if (path.equals("/user/password.html")) {
            if (!u.password.equals(v(p, "password"))) {
                return code("103");
            }
            if (v(p, "newpass").isEmpty() || !v(p, "newpass").equals(v(p, "newpass2"))) {
                return code("1");
            }
            u.password = v(p, "newpass");
            return code("0");
        } else if (path.equals("/user/edit_info.html")) {
            u.email = v(p, "email");
            u.phone = v(p, "phone");
            u.fullname = v(p, "fullname");
            u.address = v(p, "address");
            return code("0");
        } else if (path.equals("/user/edit_question.html")) {
            if (!u.password.equals(v(p, "password"))) {
                return code("103");
            }
            u.question = v(p, "question");
            u.answer = v(p, "answer");
            return code("0");
        } else if (path.equals("/user/feedback.html")) {
            u.feedback.add(v(p, "content"));
            return code("0");
        } else if (path.equals("/user/deleteUser.html")) {
            users.remove(u.username);
            for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getValue().equals(u.username)) {
                    it.remove();
                }
            }
            for (Device d : devices.values()) {
                if (u.username.equals(d.owner)) {
                    d.owner = null;
                }
            }
            return code("0");
        } else if (path.equals("/user/hasNewMessage.html")) {
            JsonObject o = code("0");
            o.addProperty("size", unread(u.messages));
            return o;
        } else if (path.equals("/user/messageList.html")) {
            JsonArray list = new JsonArray();
            for (Message m : u.messages) {
                JsonObject item = new JsonObject();
                item.addProperty("id", m.id);
                item.addProperty("title", m.title);
                item.addProperty("status", m.unread ? 0 : 1);
                item.addProperty("createDate", m.createDate);
                list.add(item);
            }
            JsonObject o = code("0");
            o.add("list", list);
            return o;
        } else if (path.equals("/user/messageInfo.html")) {
            Message m = find(u.messages, v(p, "id"));
            if (m == null) {
                return code("11");
            }
            m.unread = false;
            JsonObject info = new JsonObject();
            info.addProperty("id", m.id);
            info.addProperty("msgType", m.type);
            info.addProperty("title", m.title);
            info.addProperty("createDate", m.createDate);
            info.addProperty("context", m.content);
            JsonObject o = code("0");
            o.add("userMesage", info);
            return o;
        } else if (path.equals("/user/messageDelete.html")) {
            Message m = find(u.messages, v(p, "id"));
            if (m == null) {
                return code("11");
            }
            u.messages.remove(m);
            return code("0");
        } else if (path.equals("/device/list.html")) {
            JsonArray list = new JsonArray();
            for (Device d : devices.values()) {
                if (u.username.equals(d.owner)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("device_id", d.id);
                    item.addProperty("model", d.model);
                    item.addProperty("memo", d.memo);
                    item.addProperty("create_date", d.createDate);
                    item.addProperty("resource", d.resource);
                    item.addProperty("online", d.online);
                    list.add(item);
                }
            }
            JsonObject o = code("0");
            o.add("devices", list);
            return o;
        }
        return null;
    }

    JsonObject userJson(User u) {
        JsonObject o = code("0");
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("fullname", u.fullname);
        o.addProperty("address", u.address);
        o.addProperty("login_ip", u.loginIp);
        o.addProperty("login_date", u.loginDate);
        o.addProperty("create_date", u.createDate);
        return o;
    }

    /** 11 malformed id, 202 unknown, 203 wrong code, 201 already in this list, 205 in another user's list (again
     *  with second=1 moves it here). */
    JsonObject addDeviceRequest(Map<String, String> p, User u) {
        String id = v(p, "device_id");
        if (!id.matches("[0-9A-Za-z]{8,}")) {
            return code("11");
        }
        Device d = devices.get(key(id));
        if (d == null) {
            return code("202");
        }
        if (d.code != null && !d.code.isEmpty() && !d.code.equals(v(p, "code"))) {
            return code("203");
        }
        if (u.username.equals(d.owner)) {
            return code("201");
        }
        if (d.owner != null && !"1".equals(v(p, "second"))) {
            return code("205");
        }
        d.owner = u.username;
        d.memo = v(p, "memo");
        d.code = v(p, "code");
        d.city = v(p, "city");
        d.zone = v(p, "zone");
        d.createDate = now();
        d.gps.put("latitude", v(p, "latitude"));
        d.gps.put("longitude", v(p, "longitude"));
        return code("0");
    }

    // ------------------------------------------------------------------ devices

    JsonObject deviceRequest(String path, Map<String, String> p, User u, Device d) {
        Map<String, String> s = d.state;
        boolean second = d.family == SECOND_FAMILY;
        if (path.equals("/tj610/status.html")) {
            return status(d);
        } else if (path.equals("/device/edit.html")) {
            d.memo = v(p, "memo");
            return code("0");
        } else if (path.equals("/device/delete.html")) {
            d.owner = null;
            return code("0");
        } else if (path.equals("/tj610/temp.html")) {
            put(s, "hold_temp", p.get("temp"));
            put(s, "hold", p.get("hold"));
            return status(d);
        } else if (path.equals("/tj610/fan.html")) {
            put(s, "fan", p.get("fan"));
            put(s, second ? "fan_cir" : "f_cir_mode", p.get("f_cir_mode"));
            put(s, second ? "f_c_start" : "start_t", p.get("start_t"));
            put(s, second ? "f_c_end" : "end_t", p.get("end_t"));
            put(s, second ? "f_on_time" : "f_on_t", p.get("f_on_t"));
            put(s, second ? "f_off_time" : "f_off_t", p.get("f_off_t"));
            return status(d);
        } else if (path.equals("/tj610/power.html")) {
            // first family: "4" is the off state, "0" idle
            put(s, "power", second ? p.get("power") : ("0".equals(p.get("power")) ? "4" : "0"));
            return status(d);
        } else if (path.equals("/device/humidity.html")) {
            put(s, "t_humidity", p.get("t_humidity"));
            if (second) {
                String[] parts = v(p, "t_humidity").split("-");
                if (parts.length == 3) {
                    s.put("humidity_type", parts[0]);
                    s.put("dis_humidity", parts[1]);
                    s.put("humidity_value", parts[2]);
                }
            }
            return status(d);
        } else if (path.equals("/tj610/device_lock.html")) {
            // first family: type 0 locks, 1 unlocks; second family: type 1 locks, 0 unlocks
            boolean lock = second ? "1".equals(p.get("type")) : "0".equals(p.get("type"));
            s.put("lock", lock ? "1" : "0");
            s.put("code", lock ? v(p, "code") : "");
            return status(d);
        } else if (path.equals("/tj610/temp_unit.html")) {
            put(s, "temp_unit", p.get("unit"));
            return status(d);
        } else if (path.equals("/tj610/tempLimit.html")) {
            put(s, "temp_unit", p.get("unit"));
            put(s, "t_limit", p.get("t_limit"));
            if (second) {
                put(s, "dis_warn", p.get("t_limit"));
            }
            put(s, "warn_low", p.get("low"));
            put(s, "warn_high", p.get("high"));
            put(s, "t_auto", p.get("t_auto"));
            return status(d);
        } else if (path.equals("/tj610/screen.html")) {
            put(s, second ? "screen_level" : "screen", p.get("screen"));
            put(s, second ? "screen_time" : "s_time", p.get("s_time"));
            put(s, "s_idle", p.get("s_idle"));
            return status(d);
        } else if (path.equals("/tj610/date_format.html")) {
            put(s, "date_format", p.get("format"));
            put(s, "d_hour", p.get("d_hour"));
            if (second) {
                put(s, "is24h", p.get("d_hour"));
            }
            return status(d);
        } else if (path.equals("/tj610/datetime.html")) {
            put(s, "datetime", p.get("datetime"));
            put(s, "auto_time", p.get("auto_time"));
            put(s, "d_hour", p.get("d_hour"));
            if (second) {
                put(s, "is24h", p.get("d_hour"));
            }
            return status(d);
        } else if (path.equals("/device/ssid.html")) {
            if ("1".equals(p.get("type"))) {
                d.wifiSsid = v(p, "ssid");
                d.wifiPwd = v(p, "pwd");
            }
            JsonObject o = code("0");
            o.addProperty("ssid", d.wifiSsid);
            return o;
        } else if (path.equals("/device/changeGps.html")) {
            d.city = v(p, "ct");
            d.gps.put("ct", v(p, "ct"));
            d.gps.put("latitude", v(p, "latitude"));
            d.gps.put("longitude", v(p, "longitude"));
            return code("0");
        } else if (path.equals("/device/getGps.html")) {
            JsonObject o = fields(d.gps);
            if (!d.gps.containsKey("latitude")) {
                o.addProperty("latitude", "");
                o.addProperty("longitude", "");
            }
            return o;
        } else if (path.equals("/tj610/update.html")) {
            d.updateRequests++;
            return code("0");
        } else if (path.equals("/device/version.html")) {
            String latest = firmware.get(d.model);
            if (latest == null) {
                return code("99");
            }
            JsonObject o = code("0");
            o.addProperty("version", latest);
            o.addProperty("dVersion", s.containsKey("fireware") ? s.get("fireware") : v(p, "version"));
            return o;
        } else if (path.equals("/device/deviceInfo.html")) {
            JsonObject o = code("0");
            o.addProperty("username", d.owner);
            o.addProperty("createDate", d.createDate);
            o.addProperty("city", d.city);
            o.addProperty("model", d.model);
            o.addProperty("softVersion", s.containsKey("fireware") ? s.get("fireware") : "");
            o.addProperty("hardVersion", d.hardVersion);
            return o;
        } else if (path.equals("/device/factoryInfo.html")) {
            return fields(d.factory);
        } else if (path.equals("/device/hasNewMessage.html")) {
            JsonObject o = code("0");
            o.addProperty("size", unread(d.messages));
            return o;
        } else if (path.equals("/device/allMessage.html")) {
            JsonArray list = new JsonArray();
            for (Message m : d.messages) {
                JsonObject item = new JsonObject();
                item.addProperty("msg_id", m.id);
                item.addProperty("status", m.unread ? 1 : 0);
                item.addProperty("title", m.title);
                item.addProperty("create_date", m.createDate);
                list.add(item);
            }
            JsonObject o = code("0");
            o.addProperty("size", d.messages.size());
            o.add("messages", list);
            return o;
        } else if (path.equals("/device/infoMessage.html")) {
            Message m = find(d.messages, v(p, "msg_id"));
            if (m == null) {
                return code("11");
            }
            m.unread = false;
            JsonObject o = code("0");
            o.addProperty("msg_id", m.id);
            o.addProperty("msg_type", m.type);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("create_date", m.createDate);
            o.addProperty("yes", m.yes);
            o.addProperty("no", m.no);
            o.addProperty("other", m.other);
            o.addProperty("re_content", m.reply);
            o.addProperty("re_date", m.replyDate);
            return o;
        } else if (path.equals("/device/replyMessage.html")) {
            Message m = find(d.messages, v(p, "msg_id"));
            if (m == null) {
                return code("11");
            }
            if (!m.replyDate.isEmpty()) {
                return code("302");
            }
            m.reply = v(p, "reply");
            m.replyDate = now();
            JsonObject o = code("0");
            o.addProperty("tip", m.reply);
            return o;
        } else if (path.equals("/device/deleteMessage.html")) {
            Message m = find(d.messages, v(p, "msg_id"));
            if (m == null) {
                return code("11");
            }
            d.messages.remove(m);
            return code("0");
        } else if (path.equals("/tj610/deviceLog.html")) {
            return logs(d, p);
        } else if (path.equals("/device/getConfig.html")) {
            return fields(d.config);
        } else if (path.equals("/device/config.html")) {
            d.config.putAll(own(p));
            return code("0");
        } else if (path.equals("/device/get_runtime.html")) {
            return fields(d.runtime);
        } else if (path.equals("/device/setruntime.html")) {
            d.runtime.putAll(own(p));
            return status(d);
        } else if (path.equals("/device/getInit.html")) {
            JsonObject o = fields(d.init);
            if (d.init.containsKey("auto_time")) {
                o.addProperty("auto", d.init.get("auto_time"));
            }
            return o;
        } else if (path.equals("/device/init.html")) {
            for (Map.Entry<String, String> e : own(p).entrySet()) {
                d.init.put(e.getKey().trim(), e.getValue());
            }
            put(s, "heatType", p.get("heatType"));
            put(s, "heatPumpEA", p.get("heatPumpEA"));
            put(s, "heat_stages", p.get("heatStage"));
            put(s, "cool_stages", p.get("coolStage"));
            put(s, "is24h", p.get("is24h"));
            put(s, "auto_time", p.get("auto_time"));
            put(s, "distr", p.get("distr"));
            put(s, "datetime", p.get("date"));
            s.put("isInit", "1");
            return code("0");
        } else if (path.equals("/device/actionCode.html")) {
            String c = v(p, "code");
            d.actionCodes.add(c);
            if (c.startsWith("IP=") && !c.equals("IP=?")) {
                d.serverAddress = c.substring(3);
            }
            JsonObject o = code("0");
            o.addProperty("result", c.startsWith("IP=") ? d.serverAddress : "");
            return o;
        } else if (path.equals("/device/weather.html")) {
            JsonObject o = d.weather != null ? JsonParser.parseString(d.weather).getAsJsonObject()
                    : new JsonObject();
            if (!o.has("hlist")) {
                o.add("hlist", new JsonArray());
            }
            if (!o.has("dlist")) {
                o.add("dlist", new JsonArray());
            }
            o.addProperty("error_code", "0");
            return o;
        } else if (path.equals("/tj610B/getModelList.html")) {
            JsonArray list = new JsonArray();
            for (Schedule sc : d.schedules) {
                JsonObject item = new JsonObject();
                item.addProperty("model_id", sc.modelId);
                item.addProperty("name", sc.name);
                item.addProperty("mode", sc.mode);
                item.addProperty("limit", sc.limit);
                item.addProperty("state", sc.state);
                item.addProperty("defaultHome", sc.defaultHome);
                list.add(item);
            }
            JsonObject o = code("0");
            o.add("data", list);
            return o;
        } else if (path.equals("/tj610B/getModelInfo.html")) {
            Schedule bound = schedule(d, v(p, "model_id"));
            if (bound != null) {
                activate(d, bound); // bindModel: the opened schedule becomes the device's
            }
            return scheduleInfo(d, p);
        } else if (path.equals("/tj610B/setModelInfo.html")) {
            Schedule sc = p.containsKey("model_id") ? schedule(d, v(p, "model_id")) : new Schedule();
            if (sc == null) {
                return code("11");
            }
            JsonObject data;
            try {
                data = JsonParser.parseString(v(p, "data")).getAsJsonObject();
            } catch (Exception e) {
                return code("11");
            }
            if (!p.containsKey("model_id")) {
                sc.modelId = nextId++;
                d.schedules.add(sc);
            }
            if (!data.has("unit")) {
                data.addProperty("unit", v(p, "unit"));
            }
            sc.name = v(p, "name");
            sc.mode = v(p, "mode");
            sc.limit = v(p, "limit");
            sc.data = data;
            JsonObject o = code("0");
            o.addProperty("model_id", sc.modelId);
            o.addProperty("mode_id", sc.modelId);
            o.addProperty("mode", sc.mode);
            o.addProperty("name", sc.name);
            return o;
        } else if (path.equals("/tj610B/changeModel.html")) {
            Schedule sc = schedule(d, v(p, "model_id"));
            if (sc != null) {
                activate(d, sc);
            }
            put(s, "mode", p.get("mode"));
            put(s, "distr", p.get("distr"));
            return status(d);
        } else if (path.equals("/tj610B/deleteModel.html")) {
            Schedule sc = schedule(d, v(p, "model_id"));
            if (sc == null) {
                return code("11");
            }
            d.schedules.remove(sc);
            if (String.valueOf(sc.modelId).equals(s.get("mode_id"))) {
                s.remove("mode_id");
                s.remove("mode_name");
            }
            put(s, "distr", p.get("distr"));
            return code("0");
        }
        return null;
    }

    JsonObject status(Device d) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : d.state.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        if (d.state.containsKey("temp_unit")) {
            o.addProperty("unit", d.state.get("temp_unit"));
        }
        if (d.state.containsKey("warn_high")) {
            o.addProperty("high", d.state.get("warn_high"));
        }
        if (d.state.containsKey("warn_low")) {
            o.addProperty("low", d.state.get("warn_low"));
        }
        if (!d.state.containsKey("zone")) {
            o.addProperty("zone", d.zone);
        }
        o.addProperty("device_id", d.id);
        o.addProperty("error_code", "0");
        return o;
    }

    JsonObject logs(Device d, Map<String, String> p) {
        String from = day(v(p, "start_date"));
        String to = day(v(p, "end_date"));
        List<LogEntry> hits = new ArrayList<LogEntry>();
        for (LogEntry e : d.logs) {
            String day = e.createDate.length() >= 10 ? e.createDate.substring(0, 10) : e.createDate;
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
                    && (v(p, "action").isEmpty() || v(p, "action").equals(e.action))) {
                hits.add(e);
            }
        }
        Collections.sort(hits, new Comparator<LogEntry>() {
            @Override
            public int compare(LogEntry a, LogEntry b) {
                return b.createDate.compareTo(a.createDate);
            }
        });
        int size = toInt(v(p, "size"), 10);
        int page = toInt(v(p, "page"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < hits.size() && i < page * size; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("create_date", hits.get(i).createDate);
            item.addProperty("content", hits.get(i).content);
            item.addProperty("isDevice", hits.get(i).isDevice);
            list.add(item);
        }
        JsonObject o = code("0");
        o.addProperty("total", String.valueOf(hits.size()));
        o.addProperty("totalPage", String.valueOf((hits.size() + size - 1) / size));
        o.addProperty("page", String.valueOf(page));
        o.addProperty("size", String.valueOf(size));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        o.add("data", list);
        return o;
    }

    /** "y-M-d" as the log screen's date popup sends it (no zero padding) to "yyyy-MM-dd"; other text stays. */
    static String day(String date) {
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return date;
        }
        try {
            return String.format(Locale.ENGLISH, "%04d-%02d-%02d", Integer.parseInt(parts[0]),
                    Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    /** With model_id: that schedule; without: an empty template. Temperatures in the asked unit. */
    JsonObject scheduleInfo(Device d, Map<String, String> p) {
        String unit = v(p, "unit");
        JsonObject o = code("0");
        if (!v(p, "model_id").isEmpty()) {
            Schedule sc = schedule(d, v(p, "model_id"));
            if (sc == null) {
                return code("11");
            }
            String from = sc.data.has("unit") ? sc.data.get("unit").getAsString() : unit;
            JsonObject data = sc.data.deepCopy();
            String limit = sc.limit;
            if (!unit.isEmpty() && !unit.equalsIgnoreCase(from)) {
                for (int day = 1; day <= 7; day++) {
                    JsonElement items = data.get("items" + day);
                    if (items != null && items.isJsonArray()) {
                        for (JsonElement item : items.getAsJsonArray()) {
                            JsonObject it = item.getAsJsonObject();
                            if (it.has("t")) {
                                it.addProperty("t", convertPair(it.get("t").getAsString(), unit));
                            }
                        }
                    }
                }
                data.addProperty("unit", unit);
                limit = convertPair(limit, unit);
            }
            o.add("data", data);
            o.addProperty("mode", sc.mode);
            o.addProperty("limit", limit);
            o.addProperty("model_id", sc.modelId);
            o.addProperty("name", sc.name);
            o.addProperty("state", sc.state);
            o.addProperty("defaultHome", sc.defaultHome);
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("unit", unit);
            for (int day = 1; day <= 7; day++) {
                data.add("items" + day, new JsonArray());
            }
            o.add("data", data);
            o.addProperty("mode", "3");
            o.addProperty("limit", "");
            o.addProperty("name", "");
            o.addProperty("state", 0);
            o.addProperty("defaultHome", "0");
        }
        return o;
    }

    void activate(Device d, Schedule sc) {
        for (Schedule other : d.schedules) {
            other.state = 0;
        }
        sc.state = 1;
        d.state.put("mode_id", String.valueOf(sc.modelId));
        d.state.put("mode_name", sc.name);
        d.state.put("distr", "0");
    }

    // ------------------------------------------------------------------ helpers

    /** "a-b" temperatures to the unit ("C": half degrees, "F": whole degrees); other parts stay. */
    static String convertPair(String pair, String toUnit) {
        if (pair == null) {
            return null;
        }
        String[] parts = pair.split("-");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            try {
                double t = Double.parseDouble(part);
                if ("C".equalsIgnoreCase(toUnit)) {
                    part = String.valueOf(Math.round((t - 32) * 5 / 9 * 2) / 2.0);
                } else {
                    part = String.valueOf(Math.round(t * 9 / 5 + 32));
                }
            } catch (NumberFormatException e) {
                // not a temperature: kept as it is
            }
            sb.append(i == 0 ? "" : "-").append(part);
        }
        return sb.toString();
    }

    static String encryptToken(String token, String timestamp) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(timestamp.getBytes()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(token.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Message message(String type, String title, String content) {
        Message m = new Message();
        m.id = (int) nextId++;
        m.type = type;
        m.title = title;
        m.content = content;
        m.createDate = now();
        return m;
    }

    static Message find(List<Message> list, String id) {
        for (Message m : list) {
            if (String.valueOf(m.id).equals(id)) {
                return m;
            }
        }
        return null;
    }

    static Schedule schedule(Device d, String modelId) {
        for (Schedule sc : d.schedules) {
            if (String.valueOf(sc.modelId).equals(modelId)) {
                return sc;
            }
        }
        return null;
    }

    static int unread(List<Message> list) {
        int n = 0;
        for (Message m : list) {
            if (m.unread) {
                n++;
            }
        }
        return n;
    }

    static JsonObject code(String errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", errorCode);
        return o;
    }

    static JsonObject fields(Map<String, String> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("error_code", "0");
        return o;
    }

    /** The request's own fields: without the envelope and device_id. */
    static Map<String, String> own(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!ENVELOPE.contains(e.getKey()) && !e.getKey().equals("device_id")) {
                m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    static void put(Map<String, String> m, String key, String value) {
        if (value != null) {
            m.put(key, value);
        }
    }

    static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null ? "" : s;
    }

    static String key(String deviceId) {
        return deviceId == null ? "" : deviceId.toLowerCase(Locale.ENGLISH);
    }

    static int toInt(String s, int otherwise) {
        try {
            int i = Integer.parseInt(s);
            return i > 0 ? i : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String val = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, val);
        }
    }

    /** Runs the service alone: main(port [username password]) adds that user; stop with Ctrl-C. */
    public static void main(String[] args) throws Exception {
        CloudService service = new CloudService().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 2) {
            service.addUser(args[1], args[2], args[1] + "@example.com");
        }
        System.out.println("stand-in service at " + service.baseUrl());
        Thread.currentThread().join();
    }
}
