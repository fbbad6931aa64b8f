/*
 * Stand-in for the app's server, which is not to be had: a small HTTP server on 127.0.0.1 that
 * serves the four paths of data.rest.RestAPI from a JSON data file (stubs/data.json).
 *   GET  api.php?v=1.7         the numbers and groups
 *   POST api_v1.7.php          a call report (act=set, log, header): kept, printed and appended to
 *                              the reports file; "Successful" only when log and header are there
 *   GET  psms_api.php          the SMS numbers
 *   POST psms_api.php?act=check  the status held for each number asked about
 * Run: java stubs/server/ApiServer.java [port=8085] [data=stubs/data.json] [reports=reports.log]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    private final HttpServer server;
    private final Map<String, Object> data;
    private final Path reports;

    public ApiServer(int port, Path dataFile, Path reports) throws IOException {
        this.data = asMap(new Json(Files.readString(dataFile)).value());
        this.reports = reports;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/data.json");
        Path reports = Path.of(args.length > 2 ? args[2] : "reports.log");
        new ApiServer(port, dataFile, reports);
        System.out.println("Server on http://127.0.0.1:" + port + "/, reports in " + reports);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        boolean post = exchange.getRequestMethod().equals("POST");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        if (!post && path.equals("/api.php") && query.contains("v=1.7")) {
            Map<String, Object> numbers = new LinkedHashMap<>();
            numbers.put("numbers", data.get("numbers"));
            numbers.put("groups", data.get("groups"));
            answer = numbers;
        } else if (post && path.equals("/api_v1.7.php")) {
            answer = report(body);
        } else if (!post && path.equals("/psms_api.php")) {
            answer = data.get("sms_numbers");
        } else if (post && path.equals("/psms_api.php") && query.contains("act=check")) {
            answer = smsStatus(body);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> report(String body) throws IOException {
        Map<String, Object> request = asMap(new Json(body).value());
        boolean complete = "set".equals(request.get("act"))
                && request.get("log") instanceof Map && request.get("header") instanceof Map;
        if (complete) {
            System.out.println("Report: " + body);
            Files.writeString(reports, body + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", complete ? "Successful" : "Error: act=set with log and header expected");
        return answer;
    }

    private Map<String, Object> smsStatus(String body) {
        List<Object> statuses = new ArrayList<>();
        Object asked = asMap(new Json(body).value()).get("numbers");
        for (Object number : asked instanceof List ? (List<?>) asked : List.of()) {
            String wanted = String.valueOf(asMap(number).get("number"));
            String status = "unknown";
            for (Object held : (List<?>) data.get("sms_numbers")) {
                if (wanted.equals(asMap(held).get("number"))) {
                    status = String.valueOf(asMap(held).get("status"));
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("number", wanted);
            entry.put("status", status);
            statuses.add(entry);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statuses", statuses);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /**
     * Just enough JSON: objects, arrays, strings, numbers, true, false and null.
     */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            if (at >= text.length()) throw new IllegalArgumentException("JSON ends early");
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                // Commas between entries are optional here, so a missing comma or a trailing one,
                // as in [1,] or {"a":1 "b":2}, is accepted, whereas standard JSON rejects both
                // forms.
                while (!next('}')) {
                    skipSpace();
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    next(',');
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                while (!next(']')) {
                    list.add(value());
                    next(',');
                }
                return list;
            }
            if (c == '"') {
                StringBuilder out = new StringBuilder();
                at++;
                while ((c = text.charAt(at++)) != '"') {
                    if (c == '\\') {
                        c = text.charAt(at++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                            at += 4;
                        } else if (c == 'n') {
                            c = '\n';
                        } else if (c == 't') {
                            c = '\t';
                        }
                    }
                    out.append(c);
                }
                return out.toString();
            }
            int start = at;
            while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) at++;
            String word = text.substring(start, at);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                // Every number comes back as a Double, so integers above 2^53 lose precision.
                // Double.parseDouble also accepts words such as NaN and Infinity, which standard
                // JSON rejects.
                default: return Double.parseDouble(word);
            }
        }

        private boolean next(char c) {
            skipSpace();
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) throw new IllegalArgumentException("'" + c + "' expected at " + at);
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        static String write(Object value) {
            if (value instanceof Map) {
                StringBuilder out = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (out.length() > 1) out.append(',');
                    out.append(write(e.getKey())).append(':').append(write(e.getValue()));
                }
                return out.append('}').toString();
            }
            if (value instanceof List) {
                StringBuilder out = new StringBuilder("[");
                for (Object item : (List<?>) value) {
                    if (out.length() > 1) out.append(',');
                    out.append(write(item));
                }
                return out.append(']').toString();
            }
            if (value instanceof String) {
                // Only backslash, quote and newline are escaped, whereas standard JSON requires
                // every control character below U+0020, tab and carriage return included, to be
                // escaped.
                return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n") + '"';
            }
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return String.valueOf(value);
        }
    }
}
