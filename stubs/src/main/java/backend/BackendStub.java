/*
 * BackendStub: a stand-in for the app's backend servers (app.service.example, cloud.backend.example,
 * cloud.service.example, s.portal.example, ...), which cannot be had here. It serves the paths the
 * app calls, routing on the path only (app.config2.HttpRequest swaps scheme, host and port for this
 * server's when the system property icity.server is set), and computes every answer from the
 * request and its data file (system property backend.data, default
 * stubs/server/backend-data.json). The data is read once at start; state changes (issued tokens,
 * SMS codes) stay in memory. JDK HttpServer plus org.json (the Android API, on the app's class path).
 *
 * Run: java -cp <classes>:<android-all.jar> backend.BackendStub [port]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackendStub {

    /** One parsed request: params merge the query string with the form or JSON body. */
    private static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        Req(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** This server's own base URL as the client reached it. */
        String base() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1" : host);
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final JSONObject data;
    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    /** token -> phone number of the user it was issued to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** phone -> [code, expiry millis] of the SMS code waiting to be used. */
    private final Map<String, Object[]> pendingCodes = new ConcurrentHashMap<>();
    /** phone -> last code sent, kept for tests even after it is used. */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** The files /files/NAME serves: those the data file names (certificates, versions' files). */
    private final Set<String> files = new HashSet<>();

    private BackendStub(int port, Path dataFile) throws IOException, JSONException {
        this.data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        Path parent = dataFile.toAbsolutePath().getParent();
        this.dataDir = parent == null ? Paths.get(".") : parent;
        JSONObject seeded = data.optJSONObject("tokens");
        for (Iterator<String> it = seeded == null ? null : seeded.keys(); it != null && it.hasNext(); ) {
            String token = it.next();
            tokens.put(token, seeded.getString(token));
        }
        JSONObject certs = data.optJSONObject("certificates");
        for (Iterator<String> it = certs == null ? null : certs.keys(); it != null && it.hasNext(); ) {
            files.add(certs.getString(it.next()));
        }
        for (JSONObject v : list("versions")) {
            if (!v.optString("file").isEmpty()) {
                files.add(v.optString("file"));
            }
        }
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        routes();
        server.createContext("/", this::handle);
    }

    public static BackendStub start(int port) {
        Path dataFile = Paths.get(System.getProperty("backend.data", "stubs/server/backend-data.json"));
        try {
            BackendStub stub = new BackendStub(port, dataFile);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The last SMS code sent to this phone (null when none was sent). */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = start(port);
        System.out.println(stub.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private interface Handler {
        JSONObject answer(Req req) throws Exception;
    }

    /** path -> method ("POST"/"GET") and handler; other paths (besides /files/) answer 404. */
    private final Map<String, Map.Entry<String, Handler>> routes = new LinkedHashMap<>();

    private void routes() {
        routes.put("/prod-api/auth/refresh", Map.entry("POST", this::refresh));
        routes.put("/prod-api/auth/login", Map.entry("POST", this::passwordLogin));
        routes.put("/prod-api/auth/sendPhoneCode", Map.entry("POST", this::sendPhoneCode));
        routes.put("/prod-api/auth/phoneLogin", Map.entry("POST", this::phoneLogin));
        routes.put("/prod-api/system/user/getInfo", Map.entry("GET", this::userInfo));
        routes.put("/operation/advert/findAdvert.v.2.0", Map.entry("POST", this::adverts));
        routes.put("/getCrt", Map.entry("POST", this::certificate));
        routes.put("/icityapp/mobileAppVersion/version.v.2.0", Map.entry("POST", this::version));
        routes.put("/icityapp/appCity/getOpenSiteCityLstForSwitchSite.v.2.0", Map.entry("POST", r -> openCities()));
        routes.put("/message/notif/isMessageRecall", Map.entry("POST", this::messageRecall));
        routes.put("/operation/app/get3DTouchItems", Map.entry("POST", r -> touchItems()));
        // home page and its bottom tabs
        routes.put("/operation/home.v.2.0/getDynamicHome.v.2.0", Map.entry("POST", this::dynamicHome));
        routes.put("/m2o-news/news/news_today_list", Map.entry("POST", this::todayNews));
        routes.put("/news/news/list", Map.entry("POST", this::newsList));
        routes.put(DICT_PATH + "*", Map.entry("GET", this::dictData));
        routes.put("/prod-api/business/subPushRecord/getSubPushList", Map.entry("POST", this::subPushList));
        routes.put("/prod-api/h5service/opportunity/list", Map.entry("POST", this::opportunityList));
        routes.put("/prod-api/h5service/customer/customerOptnt", Map.entry("POST", this::customerOpportunities));
        routes.put("/ipJson.jsp", Map.entry("GET", this::ipLocation));
        // square tab
        routes.put("/icityapp/app.v.2.0/getSquareApplications", Map.entry("POST", this::squareApplications));
        routes.put("/icityapp/appUsr/saveCollectApplications", Map.entry("POST", this::saveCollectApplications));
        // mine tab and user screens
        routes.put("/prod-api/auth/logout", Map.entry("POST", this::logout));
        routes.put("/icityapp/mobileAppVersion/getVersionInfo", Map.entry("POST", this::versionInfo));
        routes.put("/prod-api/system/tenant/getTenantInfo", Map.entry("GET", this::tenantInfo));
        routes.put("/prod-api/h5service/customer/myCustomerList", Map.entry("POST", this::myCustomerList));
        // web container and its bridge
        routes.put("/icityapp/app.v.2.0/getThirdApplicationInfo", Map.entry("POST", this::thirdAppInfo));
        routes.put("/icityapp/appUsr/collectOneApplication", Map.entry("POST", this::collectOneApplication));
        routes.put("/icityapp/innerInterface/getAppTitleAndImgById", Map.entry("POST", this::appTitleAndImg));
        routes.put("/icityapp/app.v.2.0/getApplicationByGotoUrl", Map.entry("POST", this::applicationByGotoUrl));
        routes.put("/icityapp/app.v.2.0/getAppInfoById", Map.entry("POST", this::appInfoById));
        routes.put("/cityjson", Map.entry("GET", this::cityJson));
        // risk dynamics and the monitoring tab's event feed share one path
        routes.put("/prod-api/business/dynamic/list", Map.entry("POST", this::dynamicListOrMonitoring));
        routes.put("/usercenter/burialPoint/addCustFootPrint", Map.entry("POST", this::addFootPrint));
        // OAuth, real-name check and WeChat bind
        routes.put("/usercenter/check/getCheckInfoByDesensitization", Map.entry("POST", this::realNameCheckInfo));
        routes.put("/icityapp/app.v.2.0/addAppCustAuthRecord", Map.entry("POST", this::addAuthRecord));
        routes.put("/usercenter/wechat/isNeedBind", Map.entry("POST", this::wechatIsNeedBind));
        routes.put("/usercenter/wechat/bind", Map.entry("POST", r -> wechatBind(r, "verificationCode", false)));
        routes.put("/usercenter/wechat/oneClickBind", Map.entry("POST", r -> wechatBind(r, "verifyCode", true)));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Map.Entry<String, Handler> route = routes.get(req.path.startsWith(DICT_PATH) ? DICT_PATH + "*" : req.path);
            if (req.path.startsWith("/files/")) {
                serveFile(req);
            } else if (route == null) {
                ex.sendResponseHeaders(404, -1);
            } else if (!route.getKey().equals(req.method)) {
                ex.getResponseHeaders().set("Allow", route.getKey());
                ex.sendResponseHeaders(405, -1);
            } else {
                JSONObject bad = readParams(req);
                send(ex, bad != null ? bad : route.getValue().answer(req));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /**
     * Reads the query string and the body into req.params: Base64-decodes the body when
     * encrypt-type is 1, and checks timestamp/sign when sign is sent. Returns the error answer, or
     * null when the request is fine.
     */
    private static JSONObject readParams(Req req) throws Exception {
        parseForm(req.ex.getRequestURI().getRawQuery(), req.params);
        byte[] sent;
        try (InputStream in = req.ex.getRequestBody()) {
            sent = in.readAllBytes();
        }
        String sign = req.header("sign");
        if (!sign.isEmpty()) {
            String text = new String(sent, StandardCharsets.UTF_8) + req.header("timestamp");
            if (!sign.equalsIgnoreCase(sha256(text.getBytes(StandardCharsets.UTF_8)))) {
                return result("403", "bad sign");
            }
        }
        byte[] body = sent;
        if ("1".equals(req.header("encrypt-type").trim())) {
            try {
                body = Base64.getDecoder().decode(new String(sent, StandardCharsets.US_ASCII).trim());
            } catch (IllegalArgumentException e) {
                return result("400", "body is not Base64");
            }
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (req.header("Content-Type").toLowerCase().contains("json")) {
            if (!text.trim().isEmpty()) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    return result("400", "body is not JSON");
                }
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    req.params.put(key, json.isNull(key) ? "" : json.get(key).toString());
                }
            }
        } else {
            parseForm(text, req.params);
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The objects of the data file's array under key (empty when absent). */
    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = data.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optJSONObject(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts

    /** The user whose issued token (Authorization: Bearer) the request carries, or null. */
    private static JSONObject unauthorized() {
        return result("401", "令牌已过期或验证不正确");
    }

    private JSONObject tokenUser(Req req) {
        String auth = req.header("Authorization").trim();
        String phone = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(auth.substring(7).trim()) : null;
        return phone == null ? null : findUser(phone);
    }

    /** The user with this phone number or user name, or null. */
    private JSONObject findUser(String name) {
        for (JSONObject u : list("users")) {
            if (!name.isEmpty() && (name.equals(u.optString("phonenumber")) || name.equals(u.optString("userName")))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a token for the user and answers the shape LoginPresenter/LoginPresenter2 read. */
    private JSONObject issueToken(JSONObject user) throws JSONException {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, user.optString("phonenumber"));
        JSONObject d = new JSONObject();
        d.put("access_token", token);
        d.put("tenant_id", user.optString("tenantId"));
        d.put("expires_in", data.optLong("tokenExpiresIn", 720));
        return result("200", "操作成功").put("data", d);
    }

    private JSONObject refresh(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        // The old token stays valid: the app's refreshToken does not read the new one.
        return issueToken(user);
    }

    /**
     * username is the phone (or user name); password is what LoginPwdFragment sends:
     * RsaUtil.encryptRsa(plain), RSA/PKCS#1 under the app's public key, whose private half the
     * data file holds. A password that is not such a ciphertext is compared as it is.
     */
    private JSONObject passwordLogin(Req req) throws JSONException {
        String password = decryptPassword(req.param("password"));
        JSONObject user = findUser(req.param("username").trim());
        if (user == null) {
            return result("500", "登录用户不存在");
        }
        if (!password.equals(user.optString("password"))) {
            return result("500", "用户不存在/密码错误");
        }
        return issueToken(user);
    }

    private String decryptPassword(String text) {
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.RSAPrivateKeySpec(new java.math.BigInteger(data.getString("loginKeyModulus")),
                            new java.math.BigInteger(data.getString("loginKeyPrivateExponent"))));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception notCipher) {
            return text;
        }
    }

    private JSONObject sendPhoneCode(Req req) {
        String phone = req.param("phoneNum").trim();
        if (findUser(phone) == null) {
            return result("500", "用户不存在"); // LoginPresenter2 shows 500 as 用户不存在
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        long ttl = data.optLong("smsCodeTtlSeconds", 300) * 1000;
        pendingCodes.put(phone, new Object[]{code, System.currentTimeMillis() + ttl});
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return result("200", "验证码已发送");
    }

    private JSONObject phoneLogin(Req req) throws JSONException {
        String phone = req.param("phoneNum").trim();
        String code = req.param("codeNum").trim();
        JSONObject user = findUser(phone);
        Object[] pending = pendingCodes.get(phone);
        // A code is used once: remove() succeeds for only one of several concurrent logins.
        boolean valid = user != null && pending != null && code.equals(pending[0])
                && System.currentTimeMillis() <= (Long) pending[1] && pendingCodes.remove(phone, pending);
        return valid ? issueToken(user) : result("500", "验证码错误或已失效");
    }

    /** RuoYi-style getInfo: the user (LoginBean fields, no password) under "user" and "data". */
    private JSONObject userInfo(Req req) throws JSONException {
        JSONObject stored = tokenUser(req);
        if (stored == null) {
            return unauthorized();
        }
        JSONObject user = new JSONObject(stored.toString());
        user.remove("password");
        JSONArray roleKeys = new JSONArray();
        JSONArray roles = user.optJSONArray("roles");
        for (int i = 0; roles != null && i < roles.length(); i++) {
            roleKeys.put(roles.optJSONObject(i).optString("roleKey"));
        }
        return result("200", "操作成功").put("user", user).put("data", user)
                .put("roles", roleKeys).put("permissions", new JSONArray());
    }

    // ---------------------------------------------------------------- app content

    /** The online adverts of cityCode; appBgColor is the city's, "" for a city not in the data. */
    private JSONObject adverts(Req req) throws JSONException {
        String cityCode = req.param("cityCode");
        JSONArray ads = new JSONArray();
        for (JSONObject ad : list("adverts")) {
            if (ad.optString("cityCode").equals(cityCode) && ad.optInt("online") == 1) {
                ads.put(ad);
            }
        }
        String appBgColor = "";
        for (JSONObject city : list("cities")) {
            appBgColor = city.optString("code").equals(cityCode) ? city.optString("appBgColor") : appBgColor;
        }
        return result("0000", "成功").put("data", ads).put("appBgColor", appBgColor);
    }

    /** data = URL of the host's certificate, or "" when sign already equals its text. */
    private JSONObject certificate(Req req) throws IOException, JSONException {
        JSONObject certs = data.optJSONObject("certificates");
        String file = certs == null ? "" : certs.optString(req.param("cpdHost"));
        if (file.isEmpty()) {
            return result("0001", "未知的域名");
        }
        String current = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
        boolean same = normalize(current).equals(normalize(req.param("sign")));
        return result("0000", "成功").put("data", same ? "" : req.base() + "/files/" + file);
    }

    private static String normalize(String text) {
        return text.replace("\r\n", "\n").trim();
    }

    /** The entry with the highest buildNo for os; url and fileSize come from the file it names. */
    private JSONObject version(Req req) throws JSONException {
        String os = req.param("os");
        JSONObject latest = null;
        for (JSONObject v : list("versions")) {
            if (v.optString("os").equalsIgnoreCase(os)
                    && (latest == null || v.optInt("buildNo") > latest.optInt("buildNo"))) {
                latest = v;
            }
        }
        if (latest == null) {
            return result("0001", "没有该系统的版本");
        }
        JSONObject out = new JSONObject(latest.toString());
        String file = (String) out.remove("file");
        if (file != null) {
            Path apk = dataDir.resolve(file);
            out.put("url", req.base() + "/files/" + file);
            out.put("fileSize", Files.isRegularFile(apk) ? apk.toFile().length() : 0);
        }
        return result("0000", "成功").put("data", out);
    }

    /** data.open: the open cities grouped by province (HomeOpenCityBean: type, citys). */
    private JSONObject openCities() throws JSONException {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject c : list("cities")) {
            if (!c.optBoolean("open", true)) {
                continue;
            }
            JSONObject bean = new JSONObject().put("code", c.optString("code")).put("name", c.optString("name"))
                    .put("imgUrl", c.optString("imgUrl")).put("disable", c.optInt("disable"));
            groups.computeIfAbsent(c.optString("province"), k -> new JSONArray()).put(bean);
        }
        JSONArray open = new JSONArray();
        for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
            open.put(new JSONObject().put("type", g.getKey()).put("citys", g.getValue()));
        }
        return result("0000", "成功").put("data", new JSONObject().put("open", open));
    }

    private JSONObject messageRecall(Req req) throws JSONException {
        String msgId = req.param("msgId");
        JSONArray recalled = data.optJSONArray("recalledMessageIds");
        boolean isRecalled = false;
        for (int i = 0; recalled != null && i < recalled.length(); i++) {
            isRecalled |= msgId.equals(recalled.optString(i));
        }
        return result("0000", "成功").put("data", isRecalled);
    }

    /** The online 3D-touch items (IcityBean fields); the app posts only a dummy param. */
    private JSONObject touchItems() throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject item : list("touchItems")) {
            if (item.optInt("online", 1) == 1) {
                JSONObject copy = new JSONObject(item.toString());
                copy.remove("online");
                items.put(copy);
            }
        }
        return result("0000", "成功").put("data", items);
    }

    // ---------------------------------------------------------------- home page and bottom tabs

    private static final String DICT_PATH = "/prod-api/system/dict/data/type/";
    private static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final java.time.format.DateTimeFormatter DAY_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The home modules of cityCode (HomePagePresenter: code "0000", server.time, data[] of
     * moduleType/moduleTitle/.../value[]). A city with no modules answers "0001".
     */
    private JSONObject dynamicHome(Req req) throws JSONException {
        JSONObject byCity = data.optJSONObject("homeModules");
        JSONArray modules = byCity == null ? null : byCity.optJSONArray(req.param("cityCode"));
        if (modules == null || modules.length() == 0) {
            return result("0001", "该城市暂未开通");
        }
        JSONObject server = new JSONObject().put("time", java.time.LocalDateTime.now().format(DAY_TIME));
        return result("0000", "成功").put("server", server).put("data", new JSONArray(modules.toString()));
    }

    /** The news of a city, newest first (the data's publish_time, seconds). */
    private List<JSONObject> cityNews(String cityCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : list("news")) {
            if (n.optString("cityCode").equals(cityCode)) {
                out.add(n);
            }
        }
        out.sort((a, b) -> Long.compare(b.optLong("publish_time"), a.optLong("publish_time")));
        return out;
    }

    /**
     * Today's news of cityCode (NewsListBean fields): the city's news of its latest publishing
     * day, newest first.
     */
    private JSONObject todayNews(Req req) throws JSONException {
        List<JSONObject> news = cityNews(req.param("cityCode"));
        JSONArray out = new JSONArray();
        String day = null;
        for (JSONObject n : news) {
            String d = java.time.Instant.ofEpochSecond(n.optLong("publish_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
            if (day == null) {
                day = d;
            }
            if (d.equals(day)) {
                JSONObject bean = new JSONObject();
                for (String key : new String[]{"id", "title", "module_id", "source", "brief", "column_name", "is_top", "content_url"}) {
                    bean.put(key, n.optString(key));
                }
                bean.put("publish_time", n.optLong("publish_time"));
                out.put(bean);
            }
        }
        return result("0000", "成功").put("data", out);
    }

    /**
     * One page (page from 1, limit) of cityCode's news of the given type, top news first
     * (OldNewsListBean.ItemsEntity fields under data.dataLst).
     */
    private JSONObject newsList(Req req) throws JSONException {
        String type = req.param("type");
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject n : cityNews(req.param("cityCode"))) {
            if (type.isEmpty() || type.equals(n.optString("type"))) {
                matches.add(n);
            }
        }
        matches.sort((a, b) -> Integer.compare(b.optInt("is_top"), a.optInt("is_top")));
        int page = Math.max(1, parseInt(req.param("page"), 1));
        int limit = Math.max(1, parseInt(req.param("limit"), 10));
        JSONArray items = new JSONArray();
        for (JSONObject n : page(matches, page, limit)) {
            items.put(new JSONObject().put("id", n.optInt("id")).put("title", n.optString("title"))
                    .put("source", n.optString("source")).put("imgUrl", n.optString("imgUrl"))
                    .put("createTime", n.optLong("publish_time") * 1000).put("pageView", n.optInt("pageView"))
                    .put("isTop", n.optInt("is_top")).put("type", n.optString("type")));
        }
        JSONObject d = new JSONObject().put("dataLst", items).put("total", matches.size())
                .put("hasNextPage", (long) page * limit < matches.size());
        return result("0000", "成功").put("data", d);
    }

    /** RuoYi dictionary: the entries of the type named by the last path segment, by dictSort. */
    private JSONObject dictData(Req req) throws JSONException {
        if (tokenUser(req) == null) {
            return unauthorized();
        }
        String type = req.path.substring(DICT_PATH.length());
        JSONObject dicts = data.optJSONObject("dicts");
        JSONArray entries = dicts == null ? null : dicts.optJSONArray(type);
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            sorted.add(entries.optJSONObject(i));
        }
        sorted.sort((a, b) -> Integer.compare(a.optInt("dictSort"), b.optInt("dictSort")));
        JSONArray out = new JSONArray();
        for (JSONObject e : sorted) {
            out.put(new JSONObject().put("dictCode", e.optString("dictCode")).put("dictValue", e.optString("dictValue"))
                    .put("dictLabel", e.optString("dictLabel")).put("dictType", type));
        }
        return result("200", "操作成功").put("data", out);
    }

    /**
     * The caller's subscription pushes, filtered by subType and pushCycleType when sent, one page
     * (pageNo from 1); total counts every match.
     */
    private JSONObject subPushList(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String subType = req.param("subType");
        String cycle = req.param("pushCycleType");
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject r : list("subPushRecords")) {
            if (r.optLong("userId") == user.optLong("userId")
                    && (subType.isEmpty() || subType.equals(r.optString("subType")))
                    && (cycle.isEmpty() || cycle.equals(r.optString("pushCycleType")))) {
                matches.add(r);
            }
        }
        matches.sort((a, b) -> b.optString("pushCycleEnd").compareTo(a.optString("pushCycleEnd")));
        JSONArray rows = new JSONArray();
        for (JSONObject r : page(matches, parseInt(req.param("pageNo"), 1), parseInt(req.param("pageSize"), 10))) {
            rows.put(r);
        }
        return result("200", "查询成功").put("total", matches.size()).put("data", rows);
    }

    /**
     * An opportunity as the app reads it (HomeBottomTwo: company, optnt); optnt_create_time (ISO) is
     * daysAgo days before today.
     */
    private static JSONObject opportunityBean(JSONObject o) throws JSONException {
        JSONObject optnt = new JSONObject(o.optJSONObject("optnt").toString());
        String day = java.time.LocalDate.now().minusDays(o.optInt("daysAgo")).format(DAY);
        optnt.put("optnt_create_time", day + "T09:00:00");
        return new JSONObject().put("company", o.optJSONObject("company")).put("optnt", optnt);
    }

    /** Whether the opportunity's day lies in one of the "start~end" ranges (no ranges: any day). */
    private static boolean inRanges(JSONObject o, JSONArray ranges) {
        if (ranges == null || ranges.length() == 0) {
            return true;
        }
        String day = java.time.LocalDate.now().minusDays(o.optInt("daysAgo")).format(DAY);
        for (int i = 0; i < ranges.length(); i++) {
            String[] r = ranges.optString(i).split("~");
            if (r.length == 2 && day.compareTo(r[0].trim()) >= 0 && day.compareTo(r[1].trim()) <= 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsValue(JSONArray values, String value) {
        if (values == null || values.length() == 0) {
            return true;
        }
        for (int i = 0; i < values.length(); i++) {
            if (values.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Orders by the day, "+field" oldest first, anything else newest first. */
    private static void sortByDay(List<JSONObject> list, String sort) {
        boolean ascending = sort.startsWith("+");
        list.sort((a, b) -> ascending ? Integer.compare(b.optInt("daysAgo"), a.optInt("daysAgo"))
                : Integer.compare(a.optInt("daysAgo"), b.optInt("daysAgo")));
    }

    /**
     * Area opportunities of the caller's tenant: keyword in the company name, params.city and
     * params.province_short (codes) and params.optnt_occur_time ("start~end") as filters,
     * sorted and paged; data.dataList and data.total.
     */
    private JSONObject opportunityList(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        JSONObject params = jsonParam(req, "params");
        String keyword = req.param("keyword").trim();
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject o : list("opportunities")) {
            JSONObject company = o.optJSONObject("company");
            if (o.optLong("tenantId") == user.optLong("tenantId")
                    && (keyword.isEmpty() || company.optString("company_name").contains(keyword))
                    && containsValue(params.optJSONArray("city"), company.optString("city"))
                    && containsValue(params.optJSONArray("province_short"), o.optString("province_short"))
                    && inRanges(o, params.optJSONArray("optnt_occur_time"))) {
                matches.add(o);
            }
        }
        sortByDay(matches, req.param("sort"));
        JSONArray rows = new JSONArray();
        for (JSONObject o : page(matches, parseInt(req.param("pageNo"), 1), parseInt(req.param("pageSize"), 10))) {
            rows.put(opportunityBean(o));
        }
        return result("200", "操作成功").put("data", new JSONObject().put("dataList", rows).put("total", matches.size()));
    }

    /**
     * Whether the record is in the caller's data scope: "7" is the caller's own customers (its
     * userId in userIds), anything else the caller's whole tenant.
     */
    private static boolean inScope(JSONObject record, JSONObject user, String dataScope) {
        if (record.optLong("tenantId") != user.optLong("tenantId")) {
            return false;
        }
        if (!"7".equals(dataScope)) {
            return true;
        }
        JSONArray owners = record.optJSONArray("userIds");
        for (int i = 0; owners != null && i < owners.length(); i++) {
            if (owners.optLong(i) == user.optLong("userId")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opportunities of the caller's customers (dataScope), keyword and esParams.optnt_occur_time
     * as filters; data.total.value and data.dataList, ES style.
     */
    private JSONObject customerOpportunities(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        JSONObject esParams = jsonParam(req, "esParams");
        String keyword = req.param("keyword").trim();
        String dataScope = req.param("dataScope");
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject o : list("opportunities")) {
            if (inScope(o, user, dataScope)
                    && (keyword.isEmpty() || o.optJSONObject("company").optString("company_name").contains(keyword))
                    && inRanges(o, esParams.optJSONArray("optnt_occur_time"))) {
                matches.add(o);
            }
        }
        sortByDay(matches, req.param("sort"));
        JSONArray rows = new JSONArray();
        for (JSONObject o : page(matches, parseInt(req.param("pageNo"), 1), parseInt(req.param("pageSize"), 10))) {
            rows.put(opportunityBean(o));
        }
        JSONObject d = new JSONObject().put("total", new JSONObject().put("value", matches.size()).put("relation", "eq"))
                .put("dataList", rows);
        return result("200", "操作成功").put("data", d);
    }

    /**
     * Risk dynamics in the caller's data scope (HomeBottomFour fields), keyword in the company
     * name and levelList (levels) as filters, newest first ("+..." oldest first), paged.
     */
    private JSONObject dynamicList(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String keyword = req.param("keyword").trim();
        JSONArray levels = req.param("levelList").isEmpty() ? null : new JSONArray(req.param("levelList"));
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject d : list("dynamics")) {
            if (inScope(d, user, req.param("dataScope"))
                    && (keyword.isEmpty() || d.optString("companyName").contains(keyword))
                    && containsValue(levels, d.optString("level"))) {
                matches.add(d);
            }
        }
        sortByDay(matches, req.param("sort"));
        JSONArray rows = new JSONArray();
        for (JSONObject d : page(matches, parseInt(req.param("pageNo"), 1), parseInt(req.param("pageSize"), 10))) {
            JSONObject bean = new JSONObject(d.toString());
            bean.remove("daysAgo");
            bean.remove("tenantId");
            bean.remove("userIds");
            bean.put("occurTime", java.time.LocalDate.now().minusDays(d.optInt("daysAgo")).format(DAY));
            rows.put(bean);
        }
        return result("200", "查询成功").put("total", matches.size()).put("data", rows);
    }

    /** A JSON object sent as a body field (empty when absent or not an object). */
    private static JSONObject jsonParam(Req req, String name) {
        try {
            String text = req.param(name);
            return text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Page pageNo (from 1) of pageSize entries; an out-of-range page is empty. */
    private static List<JSONObject> page(List<JSONObject> all, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = (Math.max(1, pageNo) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- mine tab and user screens

    /** Ends the session of the token sent: the token is no longer accepted afterwards. */
    private JSONObject logout(Req req) {
        String auth = req.header("Authorization").trim();
        String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        if (token.isEmpty() || tokens.remove(token) == null) {
            return unauthorized();
        }
        return result("200", "退出成功");
    }

    /**
     * The note of a version of os (default android): the entry with buildNo when sent, else the
     * highest build; data.note, version, buildNo.
     */
    private JSONObject versionInfo(Req req) throws JSONException {
        if (tokenUser(req) == null) {
            return unauthorized();
        }
        String os = req.param("os").isEmpty() ? "android" : req.param("os");
        String build = req.param("buildNo");
        JSONObject found = null;
        for (JSONObject v : list("versions")) {
            if (v.optString("os").equalsIgnoreCase(os) && (build.isEmpty() ? found == null || v.optInt("buildNo") > found.optInt("buildNo")
                    : build.equals(v.optString("buildNo")))) {
                found = v;
            }
        }
        if (found == null) {
            return result("0001", "没有该版本的说明");
        }
        JSONObject d = new JSONObject().put("note", found.optString("note")).put("version", found.optString("version"))
                .put("buildNo", found.optString("buildNo"));
        return result("0000", "成功").put("data", d);
    }

    /** The tenant of the caller (tenants of the data file, by the user's tenantId). */
    private JSONObject tenantInfo(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        for (JSONObject t : list("tenants")) {
            if (t.optLong("tenantId") == user.optLong("tenantId")) {
                return result("200", "操作成功").put("data", new JSONObject(t.toString()));
            }
        }
        return result("500", "机构不存在");
    }

    /**
     * The caller's own customers (userIds) of groupType: "all", "ungrouped" (no group, not
     * potential) or "potential"; paged (pageNo from 1); data.dataList and data.total.
     */
    private JSONObject myCustomerList(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String groupType = req.param("groupType").isEmpty() ? "all" : req.param("groupType");
        if (!groupType.equals("all") && !groupType.equals("ungrouped") && !groupType.equals("potential")) {
            return result("500", "未知的分组类型");
        }
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject c : list("customers")) {
            boolean potential = c.optBoolean("potential");
            boolean wanted = groupType.equals("all")
                    || (groupType.equals("potential") ? potential : !potential && c.optString("groupName").isEmpty());
            if (wanted && inScope(c, user, "7")) {
                matches.add(c);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(matches, parseInt(req.param("pageNo"), 1), parseInt(req.param("pageSize"), 10))) {
            JSONObject bean = new JSONObject(c.toString());
            bean.remove("tenantId");
            bean.remove("userIds");
            rows.put(bean);
        }
        return result("200", "操作成功").put("data", new JSONObject().put("dataList", rows).put("total", matches.size()));
    }

    // ---------------------------------------------------------------- square tab

    /** phone -> cityCode -> ids of the user's favourite square apps in their order. */
    private final Map<String, Map<String, List<Integer>>> squareCollections = new ConcurrentHashMap<>();

    /** How many favourites a user may keep (the AppCount of group 0). */
    private int squareCollectLimit() {
        return data.optInt("squareCollectLimit", 4);
    }

    /** The square apps of cityCode by id, in data-file order. */
    private Map<Integer, JSONObject> squareAppsOf(String cityCode) {
        Map<Integer, JSONObject> apps = new LinkedHashMap<>();
        for (JSONObject app : list("squareApps")) {
            if (app.optString("cityCode").equals(cityCode)) {
                apps.put(app.optInt("id"), app);
            }
        }
        return apps;
    }

    /** The user's favourites of cityCode (seeded from the data file's squareCollections). */
    private List<Integer> squareCollection(JSONObject user, String cityCode) {
        String phone = user.optString("phonenumber");
        Map<String, List<Integer>> byCity = squareCollections.computeIfAbsent(phone, p -> {
            Map<String, List<Integer>> seeded = new ConcurrentHashMap<>();
            JSONObject cities = data.optJSONObject("squareCollections") == null ? null
                    : data.optJSONObject("squareCollections").optJSONObject(p);
            for (Iterator<String> it = cities == null ? null : cities.keys(); it != null && it.hasNext(); ) {
                String city = it.next();
                List<Integer> ids = new ArrayList<>();
                JSONArray array = cities.optJSONArray(city);
                for (int i = 0; array != null && i < array.length(); i++) {
                    ids.add(array.optInt(i));
                }
                seeded.put(city, ids);
            }
            return seeded;
        });
        return byCity.getOrDefault(cityCode, new ArrayList<>());
    }

    /** An app as SquareBean.SquareItemBean: its fields without cityCode/group, plus isCollection. */
    private static JSONObject squareItem(JSONObject app, boolean collected) throws JSONException {
        JSONObject item = new JSONObject(app.toString());
        item.remove("cityCode");
        item.remove("group");
        return item.put("isCollection", collected ? "1" : "0");
    }

    /**
     * SquarePresenter's list: data[0] is the user's favourites ("AppCount" = the limit; empty
     * without a token), then the groups of cityCode with their apps. With a token also the
     * user's badgeCounts by app code. A token that is sent but unknown answers 401.
     */
    private JSONObject squareApplications(Req req) throws JSONException {
        String cityCode = req.param("cityCode");
        JSONObject user = tokenUser(req);
        if (user == null && !req.header("Authorization").trim().isEmpty()) {
            return unauthorized();
        }
        Map<Integer, JSONObject> apps = squareAppsOf(cityCode);
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject group : list("squareGroups")) {
            if (group.optString("cityCode").equals(cityCode)) {
                groups.add(group);
            }
        }
        if (groups.isEmpty()) {
            return result("0001", "该城市暂未开通服务广场");
        }
        List<Integer> favourites = user == null ? new ArrayList<>() : squareCollection(user, cityCode);
        JSONArray favouriteItems = new JSONArray();
        for (Integer id : favourites) {
            if (apps.containsKey(id)) {
                favouriteItems.put(squareItem(apps.get(id), true));
            }
        }
        JSONArray beans = new JSONArray();
        beans.put(new JSONObject().put("name", "我的应用").put("type", "collection")
                .put("AppCount", String.valueOf(squareCollectLimit())).put("list", favouriteItems));
        for (JSONObject group : groups) {
            JSONArray items = new JSONArray();
            for (JSONObject app : apps.values()) {
                if (app.optString("group").equals(group.optString("name"))) {
                    items.put(squareItem(app, favourites.contains(app.optInt("id"))));
                }
            }
            beans.put(new JSONObject().put("name", group.optString("name")).put("type", group.optString("type"))
                    .put("AppCount", String.valueOf(items.length())).put("list", items));
        }
        JSONObject out = result("0000", "成功").put("data", beans);
        if (user != null) {
            JSONObject badges = data.optJSONObject("squareBadges") == null ? null
                    : data.optJSONObject("squareBadges").optJSONObject(user.optString("phonenumber"));
            out.put("badgeCounts", badges == null ? new JSONObject() : badges);
        }
        return out;
    }

    /**
     * Replaces the user's favourites of cityCode with appIds ("12,7,30", in that order; "" clears
     * them). Every id must be an app of the city, once, and no more than the limit.
     */
    private JSONObject saveCollectApplications(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String cityCode = req.param("cityCode");
        Map<Integer, JSONObject> apps = squareAppsOf(cityCode);
        List<Integer> ids = new ArrayList<>();
        for (String part : req.param("appIds").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int id = parseInt(part, Integer.MIN_VALUE);
            if (id == Integer.MIN_VALUE) {
                return result("0002", "参数错误: " + part.trim());
            }
            if (!apps.containsKey(id)) {
                return result("0003", "应用不存在: " + id);
            }
            if (ids.contains(id)) {
                return result("0002", "应用重复: " + id);
            }
            ids.add(id);
        }
        if (ids.size() > squareCollectLimit()) {
            return result("0004", "最多收藏" + squareCollectLimit() + "个应用");
        }
        squareCollection(user, cityCode);
        squareCollections.get(user.optString("phonenumber")).put(cityCode, ids);
        return result("0000", "成功").put("data", new JSONArray(ids));
    }

    // ---------------------------------------------------------------- web container

    /** The square app (of any city) with this id, or null. */
    private JSONObject webApp(String appId) {
        int id = parseInt(appId, Integer.MIN_VALUE);
        for (JSONObject app : list("squareApps")) {
            if (app.optInt("id") == id) {
                return app;
            }
        }
        return null;
    }

    /**
     * WebViewPresenter.setUrl: the third-party app's portrait (JSON text for ThirdAppInfoBean) and
     * the flags isExist, isCollected (a favourite of the token's user) and isPossibleToCollect
     * (a user is signed in, and the app is a favourite already or the limit is not reached).
     */
    private JSONObject thirdAppInfo(Req req) throws JSONException {
        if (req.param("appId").isEmpty()) {
            return result("0002", "缺少参数");
        }
        JSONObject app = webApp(req.param("appId"));
        JSONObject d = new JSONObject().put("isExist", app != null);
        if (app != null) {
            JSONObject portrait = new JSONObject()
                    .put("appName", app.optString("name"))
                    .put("description", app.optString("description"))
                    .put("imgUrl", app.optString("imgUrl"))
                    .put("mainInformation", app.optString("mainInformation", app.optString("name")))
                    .put("serviceType", app.optString("serviceType", app.optString("group")))
                    .put("type", "thirdParty".equals(app.optString("appType")) ? 1 : 0);
            d.put("portrait", portrait.toString());
            JSONObject user = tokenUser(req);
            List<Integer> favourites = user == null ? new ArrayList<>() : squareCollection(user, app.optString("cityCode"));
            boolean collected = favourites.contains(app.optInt("id"));
            d.put("isCollected", collected);
            d.put("isPossibleToCollect", user != null && (collected || favourites.size() < squareCollectLimit()));
        }
        return result("0000", "成功").put("data", d);
    }

    /**
     * WebViewPresenter.setAppIcon: isCollect "1" adds the app to the user's favourites of its city
     * (the same list as the square tab's), "0" removes it.
     */
    private JSONObject collectOneApplication(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String isCollect = req.param("isCollect");
        if (req.param("appId").isEmpty() || !(isCollect.equals("1") || isCollect.equals("0"))) {
            return result("0002", "缺少参数");
        }
        JSONObject app = webApp(req.param("appId"));
        if (app == null) {
            return result("0003", "应用不存在: " + req.param("appId"));
        }
        String cityCode = app.optString("cityCode");
        List<Integer> ids = new ArrayList<>(squareCollection(user, cityCode));
        Integer id = app.optInt("id");
        if (isCollect.equals("1") && !ids.contains(id)) {
            if (ids.size() >= squareCollectLimit()) {
                return result("0004", "最多收藏" + squareCollectLimit() + "个应用");
            }
            ids.add(id);
        } else if (isCollect.equals("0")) {
            ids.remove(id);
        }
        squareCollections.get(user.optString("phonenumber")).put(cityCode, ids);
        return result("0000", "成功").put("data", new JSONArray(ids));
    }

    /** WebViewPresenter.setStatus: the app's icon (img) and title for a desktop shortcut. */
    private JSONObject appTitleAndImg(Req req) throws JSONException {
        JSONObject app = webApp(req.param("appId"));
        if (app == null) {
            return result("0003", "应用不存在: " + req.param("appId"));
        }
        return result("0000", "成功").put("data", new JSONObject()
                .put("img", app.optString("imgUrl")).put("title", app.optString("name")));
    }

    /**
     * WebViewPresenter.handleResponse: the app whose gotoUrl is the page's URL (query and fragment
     * left out), as imgUrl, id, title, levelJson and hintJson.
     */
    private JSONObject applicationByGotoUrl(Req req) throws JSONException {
        String wanted = req.param("gotoUrl").replaceAll("[?#].*$", "");
        if (wanted.isEmpty()) {
            return result("0002", "缺少参数");
        }
        for (JSONObject app : list("squareApps")) {
            if (app.optString("gotoUrl").replaceAll("[?#].*$", "").equals(wanted)) {
                return result("0000", "成功").put("data", new JSONObject()
                        .put("imgUrl", app.optString("imgUrl"))
                        .put("id", String.valueOf(app.optInt("id")))
                        .put("title", app.optString("name"))
                        .put("name", app.optString("name"))
                        .put("levelJson", new JSONObject().put("level", app.optInt("level")).toString())
                        .put("hintJson", app.optString("hintJson", "")));
            }
        }
        return result("0003", "未找到应用");
    }

    /** WebViewPresenter.setProgress: the app's fields; disable 1 for an app the data file marks disabled. */
    private JSONObject appInfoById(Req req) throws JSONException {
        JSONObject app = webApp(req.param("appId"));
        if (app == null) {
            return result("0003", "应用不存在: " + req.param("appId"));
        }
        JSONObject d = new JSONObject(app.toString());
        d.remove("cityCode");
        d.remove("group");
        d.put("disable", app.optBoolean("disabled") ? 1 : 0);
        return result("0000", "成功").put("data", d);
    }

    /**
     * The home bottom tabs' IP location (ipJson.jsp): the caller's address and the open city that
     * data.ipCities gives for it (pro, proCode, city, cityCode; empty for an address it lacks).
     */
    private JSONObject ipLocation(Req req) throws JSONException {
        String ip = req.ex.getRemoteAddress().getAddress().getHostAddress();
        String code = data.getJSONObject("ipCities").optString(ip);
        JSONObject out = new JSONObject().put("ip", ip).put("pro", "").put("proCode", "").put("city", "").put("cityCode", "");
        for (JSONObject c : list("cities")) {
            if (c.optString("code").equals(code)) {
                out.put("pro", c.optString("province")).put("proCode", code.substring(0, 2) + "0000")
                        .put("city", c.optString("name")).put("cityCode", code);
            }
        }
        return out;
    }

    /** custId -> the city codes its footprints were reported from, in order. */
    private final Map<String, List<String>> footprints = new ConcurrentHashMap<>();

    /** A footprint (custId, cityCode); data is how many the customer has. cityCode is required. */
    private JSONObject addFootPrint(Req req) throws JSONException {
        String cityCode = req.param("cityCode").trim();
        if (cityCode.isEmpty()) {
            return centerResult("0002", "缺少参数");
        }
        List<String> list = footprints.computeIfAbsent(req.param("custId"), k -> new ArrayList<>());
        synchronized (list) {
            list.add(cityCode);
            return centerResult("0000", "成功").put("data", list.size());
        }
    }

    /** The page-safety check's address lookup: the caller's own address. */
    private JSONObject cityJson(Req req) throws JSONException {
        String ip = req.ex.getRemoteAddress().getAddress().getHostAddress();
        return new JSONObject().put("cip", ip).put("cid", "00").put("cname", "未知");
    }

    // ---------------------------------------------------------------- OAuth, real-name check, WeChat bind

    /** phone -> the app authorisations the user recorded ({appId, authTime}), oldest first. */
    private final Map<String, List<JSONObject>> authRecords = new ConcurrentHashMap<>();
    /** openId -> phone of the account it is bound to; seeded from the data file's wechatBindings. */
    private Map<String, String> wechatBindings;

    /** "张三" -> "*三": every character but the last one masked. */
    private static String maskName(String name) {
        return name.length() <= 1 ? name : "*".repeat(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** "370102199001011234" -> "3701**********1234": all but the first and last four masked. */
    private static String maskIdCard(String idCard) {
        return idCard.length() <= 8 ? idCard : idCard.substring(0, 4) + "*".repeat(idCard.length() - 8) + idCard.substring(idCard.length() - 4);
    }

    /** The usercenter answers: code, and the text under "message" (which the app reads) and "msg". */
    private static JSONObject centerResult(String code, String message) throws JSONException {
        return result(code, message).put("message", message);
    }

    /**
     * RealNameCheckPresenter.loadCheckInfo: the token user's checked identity, masked, as data.name
     * and data.idCard; a user the data file has no check for answers 2303 without data.
     */
    private JSONObject realNameCheckInfo(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        JSONObject checks = data.optJSONObject("realNameChecks");
        JSONObject check = checks == null ? null : checks.optJSONObject(user.optString("phonenumber"));
        if (check == null) {
            return centerResult("2303", "用户未实名认证");
        }
        return centerResult("0000", "成功").put("data", new JSONObject()
                .put("name", maskName(check.optString("name")))
                .put("idCard", maskIdCard(check.optString("idCard"))));
    }

    /**
     * RealNameCheckPresenter.addAuthRecord: records that the token user authorised appId (a
     * repeated appId moves to the end with the new time); data = the user's records.
     */
    private JSONObject addAuthRecord(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String appId = req.param("appId").trim();
        if (appId.isEmpty()) {
            return centerResult("0002", "缺少参数");
        }
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JSONObject> records = authRecords.computeIfAbsent(user.optString("phonenumber"), p -> new ArrayList<>());
        synchronized (records) {
            records.removeIf(r -> appId.equals(r.optString("appId")));
            records.add(new JSONObject().put("appId", appId).put("authTime", time));
            return centerResult("0000", "成功").put("data", new JSONArray(records));
        }
    }

    private synchronized Map<String, String> wechatBindings() throws JSONException {
        if (wechatBindings == null) {
            wechatBindings = new ConcurrentHashMap<>();
            JSONObject seeded = data.optJSONObject("wechatBindings");
            for (Iterator<String> it = seeded == null ? null : seeded.keys(); it != null && it.hasNext(); ) {
                String openId = it.next();
                wechatBindings.put(openId, seeded.getString(openId));
            }
        }
        return wechatBindings;
    }

    /** The WeChat identity (the sign-in stand-in's wechatAccounts) with this openId, or null. */
    private JSONObject wechatAccount(String openId) {
        for (JSONObject account : list("wechatAccounts")) {
            if (!openId.isEmpty() && openId.equals(account.optString("openId"))) {
                return account;
            }
        }
        return null;
    }

    /** A login of user through WeChat: data = the issued token and the openId, user = the user. */
    private JSONObject wechatLogin(JSONObject user, String openId, String message) throws JSONException {
        JSONObject d = issueToken(user).getJSONObject("data").put("openId", openId);
        JSONObject shown = new JSONObject(user.toString());
        shown.remove("password");
        return centerResult("0000", message).put("data", d).put("user", shown);
    }

    private static boolean cancelled(JSONObject user) {
        return !"0".equals(user.optString("delFlag", "0"));
    }

    /**
     * WechatBindPresenter.searchList: openId with verifyCode (the auth code WeChat handed the app)
     * logs in the account the WeChat is bound to; an unbound WeChat answers 2213 (data.isNeedBind
     * "1"), a bad openId/code 2202, a cancelled account 2008.
     */
    private JSONObject wechatIsNeedBind(Req req) throws JSONException {
        String openId = req.param("openId").trim();
        JSONObject echo = new JSONObject().put("openId", openId);
        if (openId.isEmpty()) {
            return centerResult("2001", "缺少微信授权信息").put("data", echo);
        }
        JSONObject account = wechatAccount(openId);
        if (account == null || !account.optString("authCode").equals(req.param("verifyCode").trim())) {
            return centerResult("2202", "微信授权失败").put("data", echo);
        }
        String phone = wechatBindings().get(openId);
        JSONObject user = phone == null ? null : findUser(phone);
        if (user == null) {
            return centerResult("2213", "该微信未绑定手机号，请先绑定").put("data", echo.put("isNeedBind", "1"));
        }
        if (cancelled(user)) {
            return centerResult("2008", "用户注销中");
        }
        return wechatLogin(user, openId, "登录成功");
    }

    /**
     * /wechat/bind (code under verificationCode) and /wechat/oneClickBind (code under
     * verifyCode, force): binds openId to the account of mobile after checking the SMS code sent
     * to it (/prod-api/auth/sendPhoneCode), then logs that account in. A WeChat bound to another
     * account answers 2401; an account bound to another WeChat answers 6003 with data
     * "oneClickBind" on bind (code kept), while oneClickBind moves the binding.
     */
    private JSONObject wechatBind(Req req, String codeParam, boolean force) throws JSONException {
        String mobile = req.param("mobile").trim();
        String openId = req.param("openId").trim();
        String code = req.param(codeParam).trim();
        if (mobile.isEmpty() || openId.isEmpty() || code.isEmpty()) {
            return centerResult("2001", "参数不完整");
        }
        if (wechatAccount(openId) == null) {
            return centerResult("2202", "微信授权信息无效");
        }
        JSONObject user = findUser(mobile);
        if (user == null) {
            return centerResult("2205", "该手机号未注册");
        }
        if (cancelled(user)) {
            return centerResult("2008", "用户注销中");
        }
        String phone = user.optString("phonenumber");
        Object[] pending = pendingCodes.get(phone);
        if (pending == null || !code.equals(pending[0]) || System.currentTimeMillis() > (Long) pending[1]) {
            return centerResult("2206", "验证码错误或已失效");
        }
        Map<String, String> bindings = wechatBindings();
        synchronized (bindings) {
            String boundPhone = bindings.get(openId);
            if (boundPhone != null && !boundPhone.equals(phone)) {
                return centerResult("2401", "该微信已绑定其他账号");
            }
            String otherOpenId = null;
            for (Map.Entry<String, String> e : bindings.entrySet()) {
                otherOpenId = e.getValue().equals(phone) && !e.getKey().equals(openId) ? e.getKey() : otherOpenId;
            }
            if (otherOpenId != null && !force) {
                return centerResult("6003", "该手机号已绑定其他微信").put("data", "oneClickBind");
            }
            // The code is used once: remove() succeeds for only one of several concurrent binds.
            if (!pendingCodes.remove(phone, pending)) {
                return centerResult("2206", "验证码错误或已失效");
            }
            if (otherOpenId != null) {
                bindings.remove(otherOpenId);
            }
            bindings.put(openId, phone);
        }
        return wechatLogin(user, openId, "绑定成功");
    }

    // ---------------------------------------------------------------- monitoring tab

    /**
     * The dynamic list path serves both the home page's risk tab and the monitoring feed
     * (DynamicPresenterImpl), which pages with pageNum where the home page sends pageNo.
     */
    private JSONObject dynamicListOrMonitoring(Req req) throws JSONException {
        return req.params.containsKey("pageNum") ? monitoringDynamics(req) : dynamicList(req);
    }

    /**
     * The monitoring feed: risk dynamics of the caller's tenant with keyword (in the company name),
     * riskGrade (levels, comma separated), dimensionList (dynamic types) and occStartDate /
     * occEndDate (occurrence days, yyyy-MM-dd, both inclusive) as filters, empty ones not applied;
     * newest first, paged by pageNum (from 1) and pageSize; code, total and data[] (DynamicBean).
     * startDate, endDate and groupId have no counterpart in the data and are not applied.
     */
    private JSONObject monitoringDynamics(Req req) throws JSONException {
        JSONObject user = tokenUser(req);
        if (user == null) {
            return unauthorized();
        }
        String keyword = req.param("keyword").trim();
        List<String> grades = new ArrayList<>();
        for (String g : req.param("riskGrade").split(",")) {
            if (!g.trim().isEmpty()) {
                grades.add(g.trim());
            }
        }
        String types = req.param("dimensionList").trim();
        JSONArray typeList = types.startsWith("[") ? new JSONArray(types) : null;
        String from = req.param("occStartDate").trim();
        String to = req.param("occEndDate").trim();
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject d : list("dynamics")) {
            String day = java.time.LocalDate.now().minusDays(d.optInt("daysAgo")).format(DAY);
            if (inScope(d, user, "")
                    && (keyword.isEmpty() || d.optString("companyName").contains(keyword))
                    && (grades.isEmpty() || grades.contains(d.optString("level")))
                    && containsValue(typeList, d.optString("dynamicType"))
                    && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)) {
                matches.add(d);
            }
        }
        sortByDay(matches, "");
        JSONArray rows = new JSONArray();
        for (JSONObject d : page(matches, parseInt(req.param("pageNum"), 1), parseInt(req.param("pageSize"), 10))) {
            JSONObject bean = new JSONObject(d.toString());
            bean.remove("daysAgo");
            bean.remove("tenantId");
            bean.remove("userIds");
            bean.put("occurTime", java.time.LocalDate.now().minusDays(d.optInt("daysAgo")).format(DAY));
            rows.put(bean);
        }
        return result("200", "查询成功").put("total", matches.size()).put("data", rows);
    }

    // ---------------------------------------------------------------- files and output

    /** GET/HEAD /files/NAME for a file the data file names; honours Range: bytes=N- and N-M. */
    private void serveFile(Req req) throws IOException {
        String name = req.path.substring("/files/".length());
        if (!files.contains(name) || !Files.isRegularFile(dataDir.resolve(name))) {
            req.ex.sendResponseHeaders(404, -1);
            return;
        }
        boolean head = req.method.equals("HEAD");
        if (!head && !req.method.equals("GET")) {
            req.ex.sendResponseHeaders(405, -1);
            return;
        }
        byte[] bytes = Files.readAllBytes(dataDir.resolve(name));
        long total = bytes.length;
        long from = 0;
        long to = total - 1;
        int status = 200;
        String range = req.header("Range").trim();
        if (range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            try {
                from = Long.parseLong(parts[0].trim());
                if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                    to = Math.min(Long.parseLong(parts[1].trim()), total - 1);
                }
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from >= total || to < from) {
                req.ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
                req.ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            req.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        }
        long length = to - from + 1;
        req.ex.getResponseHeaders().set("Content-Type", name.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/x-x509-ca-cert");
        req.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (head) {
            req.ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            req.ex.sendResponseHeaders(status, -1);
            return;
        }
        req.ex.sendResponseHeaders(status, length);
        try (OutputStream out = req.ex.getResponseBody()) {
            out.write(bytes, (int) from, (int) length);
        }
    }

    private static JSONObject result(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
