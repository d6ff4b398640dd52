// Stand-in for the app's backend, not part of the app: one request to the stub API server, with its query,
// form, JSON and multipart parameters merged into one map.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.*;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Req {
    static class Part {
        String filename, type;
        byte[] data;
    }

    /** Last path segment and reqCode, e.g. "RegisterMember.do#doLogin", whatever the prefix before it. */
    final String key;
    /** Scheme and host the client used, e.g. "http://127.0.0.1:8080". */
    final String base;
    final Map<String, String> p = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();

    Req(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                for (Entry<String, JsonElement> e : new JsonParser().parse(s).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                form(s);
            }
        }
        key = path.substring(path.lastIndexOf('/') + 1) + "#" + s("reqCode");
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0) break;
            String h = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attr(h, "name"), file = attr(h, "filename");
            if (file == null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.filename = file;
                part.data = data;
                Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(h);
                part.type = m.find() ? m.group(1).trim() : "application/octet-stream";
                parts.put(name, part);
            }
            pos = next;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    String s(String k) { return p.get(k); }

    String s(String k, String def) {
        String v = p.get(k);
        return v == null ? def : v;
    }

    boolean has(String k) { return p.get(k) != null && !p.get(k).isEmpty(); }

    double d(String k, double def) {
        try {
            return Double.parseDouble(p.get(k).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    int i(String k, int def) { return (int) d(k, def); }
}
