package com.brisaria.sharecable.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server replacement's file service: a multipart upload (part "file", folder in part
 * "prefixFolder") is kept in memory under a new path, which is the answer's data; GET /file + path
 * serves it back.
 */
class FileStore {
    private final Map<String, byte[]> files = new HashMap<>();

    synchronized void clear() {
        files.clear();
    }

    synchronized void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = AgentServer.readAll(exchange.getRequestBody());
        Map<String, Object> answer = new LinkedHashMap<>();
        byte[] file = type == null || !type.contains("boundary=") ? null
                : part(body, type.substring(type.indexOf("boundary=") + 9), "file");
        byte[] folder = file == null ? null : part(body, type.substring(type.indexOf("boundary=") + 9), "prefixFolder");
        if (file == null || file.length == 0) {
            answer.put("respCode", "FE01");
            answer.put("respDesc", "文件上传失败");
        } else {
            String name = folder == null ? "file" : new String(folder, StandardCharsets.UTF_8).replace("\"", "");
            String path = "/" + name + "/" + (files.size() + 1) + ".jpg";
            files.put(path, file);
            answer.put("data", path);
            answer.put("respCode", "00");
            answer.put("respDesc", "成功");
        }
        send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    synchronized void download(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath().substring("/file".length()));
        if (file == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, file, "image/jpeg");
        }
    }

    /** The content of the form-data part with the given name. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
