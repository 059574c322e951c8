/*
 * Stand-in for the app vendor's web server (Constant.HTTP), which can't be had: answers the three
 * form-POST endpoints of com.ralrelix.calendar.http.ApiService in the app's BaseModel JSON form
 * {"code","msg","data"}, code 0 for success. Runs on the JDK's own HTTP server on 127.0.0.1.
 *   api/adStatus  ad switches read from a settings file (stubs/server/adstatus.properties, or the
 *                 path in system property vendor.adstatus), re-read on each request
 *   api/getData   type=laohuangli: the day's almanac; type=calendarDay: legal holidays and adjusted
 *                 working days; both computed with cn.6tail:lunar
 *   api/feedback  appends each entry as one JSON line to the file in system property vendor.feedback
 * Port from system property vendor.port (default 8090; 0 = any free port).
 */
package vendorserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class VendorServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private VendorServer(HttpServer server) {
        this.server = server;
    }

    public static VendorServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", VendorServer::handle);
        server.start();
        return new VendorServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        VendorServer server = start(Integer.getInteger("vendor.port", 8090));
        System.out.println("Vendor server stand-in at http://127.0.0.1:" + server.port() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            switch (exchange.getRequestURI().getPath()) {
                case "/api/adStatus": reply = adStatus(); break;
                case "/api/getData": reply = getData(form); break;
                case "/api/feedback": reply = feedback(form); break;
                default: reply = answer(1, "未知接口", null);
            }
        } catch (RuntimeException | IOException e) {
            reply = answer(1, "请求有误: " + e.getMessage(), null);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> adStatus() throws IOException {
        Properties settings = new Properties();
        Path file = Paths.get(System.getProperty("vendor.adstatus", "stubs/server/adstatus.properties"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        List<Map<String, Object>> positions = new ArrayList<>();
        for (String entry : settings.getProperty("posStatus", "").split(",")) {
            String[] parts = entry.trim().split(":");
            if (parts.length != 2) continue;
            Map<String, Object> position = new LinkedHashMap<>();
            position.put("positionKey", parts[0].trim());
            position.put("status", Integer.parseInt(parts[1].trim()));
            positions.add(position);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("platStatus", Integer.parseInt(settings.getProperty("platStatus", "0").trim()));
        data.put("status", Integer.parseInt(settings.getProperty("status", "0").trim()));
        data.put("posStatus", positions);
        return answer(0, "success", data);
    }

    private static Map<String, Object> getData(Map<String, String> form) {
        String type = form.getOrDefault("type", "");
        if ("laohuangli".equals(type)) {
            Lunar lunar = toSolar(parseDate(form.get("startDate"))).getLunar();
            Map<String, String> result = new LinkedHashMap<>();
            result.put("yi", String.join(" ", lunar.getDayYi()));
            result.put("ji", String.join(" ", lunar.getDayJi()));
            result.put("wuxing", lunar.getDayNaYin());
            result.put("chongsha", "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
            result.put("baiji", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
            result.put("jishen", String.join(" ", lunar.getDayJiShen()));
            result.put("xiongshen", String.join(" ", lunar.getDayXiongSha()));
            List<Map<String, String>> data = new ArrayList<>();
            data.add(item(result));
            return answer(0, "success", data);
        }
        if ("calendarDay".equals(type)) {
            LocalDate end = parseDate(form.get("endDate"));
            List<Map<String, String>> data = new ArrayList<>();
            for (LocalDate day = parseDate(form.get("startDate")); !day.isAfter(end); day = day.plusDays(1)) {
                Holiday holiday = HolidayUtil.getHoliday(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
                if (holiday == null) continue;
                Map<String, String> result = new LinkedHashMap<>();
                result.put("status", holiday.isWork() ? "2" : "1");
                result.put("date", day.toString());
                data.add(item(result));
            }
            return answer(0, "success", data);
        }
        return answer(1, "未知类型: " + type, null);
    }

    /** One list item as the app's YunShiBean: its data is the JSON text of {"result": ...}. */
    private static Map<String, String> item(Map<String, String> result) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", result);
        Map<String, String> item = new LinkedHashMap<>();
        item.put("data", GSON.toJson(bean));
        return item;
    }

    /** Reads y-M-d, padded or not, as the app sends it. */
    private static LocalDate parseDate(String text) {
        if (text == null) throw new IllegalArgumentException("缺少日期");
        String[] parts = text.trim().split("-");
        if (parts.length != 3) throw new IllegalArgumentException("日期格式有误 " + text);
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static Solar toSolar(LocalDate day) {
        return Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    private static Map<String, Object> feedback(Map<String, String> form) throws IOException {
        if (form.getOrDefault("feedbackContent", "").trim().isEmpty()) {
            return answer(1, "反馈内容不能为空", null);
        }
        Path file = Paths.get(System.getProperty("vendor.feedback", "target/feedback.txt"));
        Map<String, String> entry = new LinkedHashMap<>();
        for (String name : new String[]{"appId", "feedbackContent", "contact", "packageName", "version", "market", "appName"}) {
            entry.put(name, form.get(name));
        }
        Files.writeString(file, GSON.toJson(entry) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return answer(0, "反馈成功", null);
    }
}
