// FotograppServer: a replacement for the fotograpp app's PHP JSON backend (the /json/*.php paths of
// data/api/BaseApiService.kt). It was written from the app's callers (BaseApiService, model/*,
// viewmodel/*), because the real backend is not available. Use it for local runs and tests only.
// It is plain Java 17 with the JDK's com.sun.net.httpserver and no dependencies. State lives in memory.
// Start it with: java stubs/server/FotograppServer.java
// Settings:
//   port       -Dfotograpp.port | FOTOGRAPP_PORT | 8089 (it listens on 127.0.0.1 only)
//   image dir  -Dfotograpp.data | FOTOGRAPP_DATA | a fresh temp dir; files go in <dir>/images/<folder>/
//   seed file  -Dfotograpp.seed | FOTOGRAPP_SEED | stubs/server/seed.txt | ./seed.txt
//              (banks, news and events: reference data the app never creates)
// Admin paths, outside the app:
//   POST /admin/approve.php  type=topup|withdraw&id=N   approves a REQUEST and moves the balance
//   GET  /admin/health                                  {"ok":1}
// From tests: FotograppServer.start(port) returns the running HttpServer. Port 0 picks a free port.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class FotograppServer {

  // ---------------------------------------------------------------- entry points

  public static void main(String[] args) throws Exception {
    String p = setting("fotograpp.port", "FOTOGRAPP_PORT", "8089");
    HttpServer s = start(Integer.parseInt(p.trim()));
    System.out.println("fotograpp server on http://127.0.0.1:" + s.getAddress().getPort() + "/json/");
  }

  /** Starts a server with fresh state on 127.0.0.1:port. Use 0 for a free port. */
  public static HttpServer start(int port) throws IOException {
    System.setProperty("java.awt.headless", "true");
    String d = setting("fotograpp.data", "FOTOGRAPP_DATA", null);
    Path data = d == null || d.isBlank() ? Files.createTempDirectory("fotograpp-data") : Paths.get(d);
    FotograppServer f = new FotograppServer(data);
    HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.createContext("/", f::handle);
    s.start();
    System.out.println("fotograpp data dir: " + data.toAbsolutePath());
    return s;
  }

  static String setting(String prop, String env, String def) {
    String v = System.getProperty(prop);
    if (v == null || v.isBlank()) v = System.getenv(env);
    return v == null || v.isBlank() ? def : v;
  }

  // ---------------------------------------------------------------- state

  static final class User {
    int id; long balance;
    String username, email, noHp, password, first, last, created;
    String facebook = "", avatar = "default.png", cover = "default.png", thropy = "", status = "1";
    String bankName = "", bankAccount = "", noAccount = "", token = "";
  }
  static final class Album { int id, userId; String title, desc, date; }
  static final class Photo {
    int id, userId, albumId; long price; boolean deleted;
    String type, caption, lat, lon, image, size, created, updated;
  }
  /** A pair row: like/fav (a=user, b=photo), follow (a=user, b=followed user). */
  record Rel(int a, int b, String created) {}
  static final class Comment { int id, photoId, userId; String text, mention, created; }
  record Report(int id, int photoId, int informant, String reason, String created) {}
  record CartItem(String kode, int userId, int photoId, String created) {}
  static final class Order { String id, created; int userId; long subtotal; }
  static final class Line { int id, userId, photoId, sellerId; long price; String orderId, created; boolean hidden; }
  static final class Wallet {
    int id, userId; boolean topup; long amount;
    String bankName, bankAccount, noAccount, status = "REQUEST", created, updated;
  }
  static final class Notif {
    int id, receiver, type, read; long reff; boolean link;
    String photoId, kind, subject, text, created;
  }

  final Path images;
  final Map<String, Integer> seq = new HashMap<>();
  final Map<Integer, User> users = new LinkedHashMap<>();
  final Map<Integer, Album> albums = new LinkedHashMap<>();
  final Map<Integer, Photo> photos = new LinkedHashMap<>();
  final List<Rel> likes = new ArrayList<>(), favs = new ArrayList<>(), follows = new ArrayList<>();
  final List<Comment> comments = new ArrayList<>();
  final List<Report> reports = new ArrayList<>();
  final List<CartItem> cart = new ArrayList<>();
  final Map<String, Order> orders = new LinkedHashMap<>();
  final List<Line> lines = new ArrayList<>();
  final List<Wallet> wallet = new ArrayList<>();
  final List<Notif> notifs = new ArrayList<>();
  final List<Map<String, Object>> banks = new ArrayList<>(), news = new ArrayList<>(), events = new ArrayList<>();

  int next(String table) { return seq.merge(table, 1, Integer::sum); }
  static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
  static String today() { return LocalDate.now().toString(); }

  FotograppServer(Path data) throws IOException {
    images = data.resolve("images");
    for (String f : FOLDERS) Files.createDirectories(images.resolve(f));
    placeholder("avatar", "default.png", new Color(0x9e9e9e));
    placeholder("cover", "default.png", new Color(0x607d8b));
    loadSeed();
    registerRoutes();
  }

  // ---------------------------------------------------------------- seed data

  static final Map<String, String[]> SEED_KEYS = Map.of(
      "bank", new String[]{"id_bank", "nama_bank", "nama_rekening", "nomor_rekening"},
      "news", new String[]{"news_id", "news_title", "news_banner", "news_detail", "status", "update_date", "created_date"},
      "event", new String[]{"event_id", "event_name", "event_banner", "event_date", "event_time", "event_location",
          "status", "update_date", "created_date", "event_description"});

  /** Line format: kind|key=value|key=value... where kind is bank, news or event. '#' starts a comment line. */
  void loadSeed() throws IOException {
    Path file = null;
    String conf = setting("fotograpp.seed", "FOTOGRAPP_SEED", null);
    List<Path> candidates = new ArrayList<>();
    if (conf != null) candidates.add(Paths.get(conf));
    else { candidates.add(Paths.get("stubs/server/seed.txt")); candidates.add(Paths.get("seed.txt")); }
    for (Path c : candidates) if (Files.isRegularFile(c)) { file = c; break; }
    if (file == null) throw new IOException("seed file not found (tried " + candidates + "); set -Dfotograpp.seed or FOTOGRAPP_SEED");
    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      line = line.strip();
      if (line.isEmpty() || line.startsWith("#")) continue;
      String[] parts = line.split("\\|");
      String[] keys = SEED_KEYS.get(parts[0].trim());
      if (keys == null) throw new IOException("seed: unknown kind in line: " + line);
      Map<String, String> kv = new HashMap<>();
      for (int i = 1; i < parts.length; i++) {
        int eq = parts[i].indexOf('=');
        if (eq > 0) kv.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
      }
      Map<String, Object> row = new LinkedHashMap<>();
      for (String k : keys) row.put(k, kv.getOrDefault(k, ""));
      switch (parts[0].trim()) {
        case "bank" -> banks.add(row);
        case "news" -> { news.add(row); placeholder("upload", (String) row.get("news_banner"), new Color(0x3f51b5)); }
        default -> { events.add(row); placeholder("event", (String) row.get("event_banner"), new Color(0x009688)); }
      }
    }
  }

  /** Writes a plain coloured PNG if the file is missing, so that every seeded image name resolves. */
  void placeholder(String folder, String name, Color c) throws IOException {
    if (!safeName(name)) return;
    Path p = images.resolve(folder).resolve(name);
    if (Files.exists(p)) return;
    BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
    var g = img.createGraphics();
    g.setColor(c);
    g.fillRect(0, 0, 320, 180);
    ImageIO.write(img, "png", p.toFile());
  }

  // ---------------------------------------------------------------- HTTP plumbing

  static final List<String> FOLDERS = List.of("upload", "avatar", "cover", "event");

  /** The request's fields: form fields, query parameters, or the scalar members of a JSON object body. */
  static final class Req {
    final Map<String, String> f = new HashMap<>();
    Object json;
    String s(String k) { String v = f.get(k); return v == null ? "" : v; }
    int i(String k) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return -1; } }
  }
  interface Route { Object run(Req q) throws Exception; }

  final Map<String, Route> routes = new HashMap<>();

  void handle(HttpExchange ex) throws IOException {
    try {
      synchronized (this) { dispatch(ex); }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      ex.close();
    }
  }

  void dispatch(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (path.startsWith("/json/images/")) { serveImage(ex, path.substring("/json/images/".length())); return; }
    Route r = path.startsWith("/json/") ? routes.get(path.substring(6))
        : path.equals("/admin/approve.php") ? this::approve
        : path.equals("/admin/health") ? q -> o("ok", 1) : null;
    if (r == null) { send(ex, 404, o("success", 0, "message", "Not found: " + path)); return; }
    if (path.startsWith("/admin/approve") && !ex.getRequestMethod().equals("POST")) {
      send(ex, 405, o("success", 0, "message", "Use POST")); return;
    }
    Req q;
    try { q = parse(ex); } catch (RuntimeException e) { send(ex, 400, o("success", 0, "message", "Bad request")); return; }
    try {
      send(ex, 200, r.run(q));
    } catch (Exception e) {
      e.printStackTrace();
      send(ex, 500, o("success", 0, "message", "Server error: " + e));
    }
  }

  static Req parse(HttpExchange ex) throws IOException {
    Req q = new Req();
    String raw = ex.getRequestURI().getRawQuery();
    if (raw != null) form(raw, q.f);
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
    if (ct.contains("json") || body.stripLeading().startsWith("{")) {
      try {
        q.json = new JsonParser(body).parseAll();
        if (q.json instanceof Map<?, ?> m)
          m.forEach((k, v) -> { if (!(v instanceof Map || v instanceof List)) q.f.put((String) k, str(v)); });
      } catch (RuntimeException e) { q.json = null; }
    } else if (!body.isEmpty()) form(body, q.f);
    return q;
  }

  static void form(String s, Map<String, String> into) {
    for (String pair : s.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  static void send(HttpExchange ex, int code, Object body) throws IOException {
    byte[] b = json(body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(code, b.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(b); }
  }

  void serveImage(HttpExchange ex, String rest) throws IOException {
    int slash = rest.indexOf('/');
    String folder = slash < 0 ? "" : rest.substring(0, slash), name = slash < 0 ? "" : rest.substring(slash + 1);
    Path p = images.resolve(folder).resolve(name);
    if (!FOLDERS.contains(folder) || !safeName(name) || !Files.isRegularFile(p)) {
      send(ex, 404, o("success", 0, "message", "Image not found")); return;
    }
    byte[] b = Files.readAllBytes(p);
    ex.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg" : "image/png");
    ex.sendResponseHeaders(200, b.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(b); }
  }

  static boolean safeName(String n) { return n != null && n.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*"); }

  /** Decodes a Base64 image (the app sends Base64.DEFAULT with line breaks) into images/<folder>/. Returns the file name, or null. */
  String saveImage(String folder, String prefix, int id, String b64) throws IOException {
    String s = b64 == null ? "" : b64.strip();
    if (s.startsWith("data:") && s.contains(",")) s = s.substring(s.indexOf(',') + 1);
    // a '+' that was not percent-encoded arrives as a space after form decoding
    s = s.replace(' ', '+').replaceAll("[\\r\\n\\t]", "");
    if (s.isEmpty()) return null;
    byte[] b;
    try { b = (s.contains("-") || s.contains("_") ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(s); }
    catch (IllegalArgumentException e) { return null; }
    if (b.length == 0) return null;
    String ext = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? ".jpg" : ".png";
    String name = prefix + "_" + id + "_" + System.currentTimeMillis() + "_" + next("file") + ext;
    Files.write(images.resolve(folder).resolve(name), b);
    return name;
  }

  // ---------------------------------------------------------------- JSON

  static Map<String, Object> o(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }
  static Map<String, Object> ok(String msg) { return o("success", 1, "message", msg); }
  static Map<String, Object> fail(String msg) { return o("success", 0, "message", msg); }
  static String str(Object v) { return v == null ? "" : v.toString(); }

  static String json(Object v) { StringBuilder sb = new StringBuilder(); write(sb, v); return sb.toString(); }

  static void write(StringBuilder sb, Object v) {
    if (v == null) sb.append("null");
    else if (v instanceof Number || v instanceof Boolean) sb.append(v);
    else if (v instanceof Map<?, ?> m) {
      sb.append('{');
      boolean first = true;
      for (Map.Entry<?, ?> e : m.entrySet()) {
        if (!first) sb.append(',');
        first = false;
        write(sb, String.valueOf(e.getKey()));
        sb.append(':');
        write(sb, e.getValue());
      }
      sb.append('}');
    } else if (v instanceof Collection<?> c) {
      sb.append('[');
      boolean first = true;
      for (Object x : c) { if (!first) sb.append(','); first = false; write(sb, x); }
      sb.append(']');
    } else {
      sb.append('"');
      for (char ch : v.toString().toCharArray()) {
        switch (ch) {
          case '"' -> sb.append("\\\"");
          case '\\' -> sb.append("\\\\");
          case '\n' -> sb.append("\\n");
          case '\r' -> sb.append("\\r");
          case '\t' -> sb.append("\\t");
          default -> { if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch); }
        }
      }
      sb.append('"');
    }
  }

  /** A small JSON reader: objects become LinkedHashMap, arrays ArrayList, numbers their source text, true/false Boolean. */
  static final class JsonParser {
    final String s; int i;
    JsonParser(String s) { this.s = s; }
    Object parseAll() { Object v = value(); ws(); if (i != s.length()) throw err(); return v; }
    RuntimeException err() { return new IllegalArgumentException("bad JSON at " + i); }
    void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    Object value() {
      ws();
      if (i >= s.length()) throw err();
      char c = s.charAt(i);
      if (c == '{') {
        Map<String, Object> m = new LinkedHashMap<>();
        i++; ws();
        if (peek('}')) return m;
        do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (peek(','));
        expect('}');
        return m;
      }
      if (c == '[') {
        List<Object> l = new ArrayList<>();
        i++; ws();
        if (peek(']')) return l;
        do { l.add(value()); ws(); } while (peek(','));
        expect(']');
        return l;
      }
      if (c == '"') return string();
      for (String w : new String[]{"true", "false", "null"})
        if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
      int st = i;
      while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
      if (st == i) throw err();
      return s.substring(st, i);
    }
    boolean peek(char c) { if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
    void expect(char c) { if (!peek(c)) throw err(); }
    String string() {
      expect('"');
      StringBuilder b = new StringBuilder();
      while (true) {
        if (i >= s.length()) throw err();
        char c = s.charAt(i++);
        if (c == '"') return b.toString();
        if (c != '\\') { b.append(c); continue; }
        char e = s.charAt(i++);
        switch (e) {
          case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
          case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
          case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
          default -> b.append(e);
        }
      }
    }
  }

  // ---------------------------------------------------------------- lookups and JSON shapes

  User user(String id) { try { return users.get(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; } }

  User byLogin(String name) {
    String n = name.trim();
    if (n.isEmpty()) return null;
    return users.values().stream().filter(u -> u.username.equalsIgnoreCase(n) || u.email.equalsIgnoreCase(n) || u.noHp.equals(n))
        .findFirst().orElse(null);
  }

  static String idEncrypt(int photoId) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(("photo:" + photoId).getBytes(StandardCharsets.UTF_8));
  }

  /** A photo reference is either the plain photo_id or the idEncrypt token detailFoto.php hands out. Deleted photos are included. */
  Photo photoRef(String ref) {
    String r = ref.trim();
    try {
      if (!r.matches("\\d+")) {
        String d = new String(Base64.getUrlDecoder().decode(r), StandardCharsets.UTF_8);
        if (!d.startsWith("photo:")) return null;
        r = d.substring(6);
      }
      return photos.get(Integer.parseInt(r));
    } catch (IllegalArgumentException e) { return null; }
  }
  Photo livePhoto(String ref) { Photo p = photoRef(ref); return p == null || p.deleted ? null : p; }

  /** Whole rupiah as a non-negative number, or -1 when the text is not digits. Spaces and thousands dots are dropped. */
  static long money(String s) {
    String t = s.replaceAll("[\\s.]", "");
    if (!t.matches("\\d{1,15}")) return -1;
    return Long.parseLong(t);
  }

  Map<String, Object> userJson(User u) {
    return o("user_id", str(u.id), "email", u.email, "first_name", u.first, "last_name", u.last, "facebook", u.facebook,
        "username", u.username, "avatar", u.avatar, "cover", u.cover, "password", "", "thropy", u.thropy,
        "no_hp", u.noHp, "bank_name", u.bankName, "bank_account", u.bankAccount, "no_account", u.noAccount,
        "balance", str(u.balance), "status", u.status,
        "total_post", (int) albums.values().stream().filter(a -> a.userId == u.id).count(),
        "total_followers", (int) follows.stream().filter(f -> f.b() == u.id).count(),
        "total_following", (int) follows.stream().filter(f -> f.a() == u.id).count());
  }

  /** Followed (follow lists): the Users keys plus whether the viewer follows this user. */
  Map<String, Object> followedJson(User u, int viewer) {
    Map<String, Object> m = userJson(u);
    m.put("status_follow", isFollowing(viewer, u.id) ? 1 : 0);
    return m;
  }

  Map<String, Object> photoJson(Photo p) {
    return o("photo_id", str(p.id), "user_id", str(p.userId), "type", p.type, "caption", p.caption, "price", str(p.price),
        "latitude", p.lat, "longitude", p.lon, "image_path", p.image, "image_size", p.size,
        "created_date", p.created, "updated_date", p.updated);
  }

  Map<String, Object> albumJson(Album a) {
    String cover = photos.values().stream().filter(p -> !p.deleted && p.albumId == a.id).max(Comparator.comparingInt(p -> p.id))
        .map(p -> p.image).orElse("");
    return o("id", str(a.id), "title", a.title, "description", a.desc, "create_date", a.date, "user_id", str(a.userId), "image_path", cover);
  }

  Map<String, Object> notifJson(Notif n) {
    return o("id_notification", n.id, "reff_id", n.reff, "photo_id", n.photoId, "receiver", n.receiver, "type_notif", n.type,
        "subject_notif", n.subject, "messages", n.text, "read_status", n.read, "linkToPhoto", n.link,
        "notificationType", n.kind, "created_at", n.created);
  }

  Map<String, Object> walletJson(Wallet w) {
    return o("id", str(w.id), "user_id", str(w.userId), "amount", str(w.amount), "bank_name", w.bankName, "bank_account", w.bankAccount,
        "no_account", w.noAccount, "created_date", w.created, "updated_date", w.updated, "status", w.status);
  }

  /** Newest first: rows are appended in creation order. */
  static <T> Stream<T> rev(List<T> l) { return IntStream.range(0, l.size()).mapToObj(i -> l.get(l.size() - 1 - i)); }

  String uname(int id) { User u = users.get(id); return u == null ? "" : u.username; }
  boolean isFollowing(int a, int b) { return follows.stream().anyMatch(f -> f.a() == a && f.b() == b); }
  static boolean has(List<Rel> l, int a, int b) { return l.stream().anyMatch(r -> r.a() == a && r.b() == b); }
  boolean bought(int userId, int photoId) { return lines.stream().anyMatch(l -> l.userId == userId && l.photoId == photoId); }

  List<Object> photoList(Predicate<Photo> keep) {
    return photos.values().stream().filter(p -> !p.deleted && keep.test(p)).sorted(Comparator.comparingInt((Photo p) -> p.id).reversed())
        .map(this::photoJson).collect(Collectors.toList());
  }
  List<Object> albumList(int userId, Predicate<Album> keep) {
    return albums.values().stream().filter(a -> a.userId == userId && keep.test(a)).sorted(Comparator.comparingInt((Album a) -> a.id).reversed())
        .map(this::albumJson).collect(Collectors.toList());
  }

  void notify(int receiver, int type, String kind, String subject, String text, long reff, Photo p) {
    if (!users.containsKey(receiver)) return;
    Notif n = new Notif();
    n.id = next("notif"); n.receiver = receiver; n.type = type; n.kind = kind; n.subject = subject; n.text = text;
    n.reff = reff; n.link = p != null; n.photoId = p == null ? "" : str(p.id); n.created = now();
    notifs.add(n);
  }

  // ---------------------------------------------------------------- routes

  void registerRoutes() {
    // auth / account
    routes.put("login.php", this::login);
    routes.put("register.php", this::register);
    routes.put("lupapassword.php", this::forgotPassword);
    routes.put("changepassword.php", this::changePassword);
    // profile / settings
    routes.put("myprofile.php", q -> {
      User u = user(q.s("user_id"));
      return u == null ? List.of() : List.of(userJson(u));
    });
    routes.put("updatedatadiri.php", this::updateProfile);
    routes.put("uploadfotoavatar.php", q -> profileImage(q, "avatar"));
    routes.put("uploadfotocover.php", q -> profileImage(q, "cover"));
    routes.put("updatedataakun.php", this::updateBank);
    // albums / photos
    routes.put("addalbum.php", this::addAlbum);
    routes.put("deletealbum.php", this::deleteAlbum);
    routes.put("myalbum.php", q -> albumList(q.i("user_id"), a -> true));
    routes.put("spinneralbum.php", q -> albumList(q.i("user_id"), a -> true));
    routes.put("uploadfoto.php", this::upload);
    routes.put("editFoto.php", this::editPhoto);
    routes.put("deletephoto.php", this::deletePhoto);
    routes.put("myfoto.php", q -> photoList(p -> p.userId == q.i("user_id")));
    routes.put("photoalbum.php", q -> photoList(p -> p.albumId == q.i("album_id")));
    routes.put("recent.php", q -> photoList(p -> true).stream().limit(50).collect(Collectors.toList()));
    routes.put("detailFoto.php", this::detailPhoto);
    // likes / favourites / comments / reports
    routes.put("addlike.php", q -> addRel(q, likes, true));
    routes.put("deletelike.php", q -> deleteRel(q, likes, "Like dihapus", "Foto belum di-like"));
    routes.put("ceklike.php", q -> checkRel(q, likes, "Sudah di-like", "Belum di-like"));
    routes.put("addfav.php", q -> addRel(q, favs, false));
    routes.put("deletefav.php", q -> deleteRel(q, favs, "Favorit dihapus", "Foto belum ada di favorit"));
    routes.put("cekfav.php", q -> checkRel(q, favs, "Sudah di favorit", "Belum di favorit"));
    routes.put("fav.php", this::favList);
    routes.put("addComment.php", this::addComment);
    routes.put("listComment.php", this::listComment);
    routes.put("addReport.php", this::addReport);
    // follows
    routes.put("addfollow.php", this::addFollow);
    routes.put("deletefollows.php", this::deleteFollow);
    routes.put("checkfollow.php", q -> isFollowing(q.i("user_id"), q.i("user_id_follow")) ? ok("Sudah follow") : fail("Belum follow"));
    routes.put("following.php", q -> followList(q.i("user_id"), true));
    routes.put("follower.php", q -> followList(q.i("user_id"), false));
    routes.put("searchuser.php", this::searchUser);
    routes.put("followed.php", q -> recommended(q.i("user_id")).stream().map(u -> followedJson(u, q.i("user_id"))).collect(Collectors.toList()));
    routes.put("followall.php", this::followAll);
    // cart / orders / downloads / sold
    routes.put("addcart.php", this::addCart);
    routes.put("cart.php", this::cartList);
    routes.put("deletecart.php", q -> cart.removeIf(c -> c.kode().equals(q.s("kode_cart").trim()))
        ? ok("Foto dihapus dari keranjang") : fail("Item keranjang tidak ditemukan"));
    routes.put("addorder.php", this::addOrder);
    routes.put("addorderdetail.php", this::addOrderDetail);
    routes.put("mydownload.php", this::myDownload);
    routes.put("deletemydownload.php", q -> {
      Line l = lines.stream().filter(x -> x.id == q.i("id_order_detail") && !x.hidden).findFirst().orElse(null);
      if (l == null) return fail("Data download tidak ditemukan");
      l.hidden = true;
      return ok("Foto dihapus dari daftar download");
    });
    routes.put("sold.php", this::sold);
    routes.put("transactionorderhistory.php", this::orderHistory);
    // wallet
    routes.put("bank.php", q -> banks);
    routes.put("topup.php", this::topup);
    routes.put("withdraw.php", this::withdraw);
    routes.put("paymentstatus.php", q -> walletList(q.i("user_id"), false));
    routes.put("transaction.php", q -> walletList(q.i("user_id"), false));
    routes.put("paymentstatustopup.php", q -> walletList(q.i("user_id"), true));
    routes.put("transactiontopup.php", q -> walletList(q.i("user_id"), true));
    // notifications / token
    routes.put("update_token.php", this::updateToken);
    routes.put("notificationandroidnew.php", this::notificationGroups);
    routes.put("isnotreadnotification.php", q -> rev(notifs).filter(n -> n.receiver == q.i("receiver") && n.read == 0)
        .map(this::notifJson).collect(Collectors.toList()));
    routes.put("updatenotification.php", q -> {
      Notif n = notifs.stream().filter(x -> x.id == q.i("id_notification")).findFirst().orElse(null);
      if (n == null) return fail("Notifikasi tidak ditemukan");
      n.read = 1;
      return ok("Notifikasi sudah dibaca");
    });
    // news / events (seeded)
    routes.put("news.php", q -> active(news));
    routes.put("event.php", q -> active(events));
  }

  // ---- auth / account

  Object login(Req q) {
    User u = byLogin(q.s("username"));
    if (u == null || !u.password.equals(q.s("password"))) return o("success", 0, "message", "Username atau password salah", "id", "");
    return o("success", 1, "message", "Login berhasil", "id", str(u.id));
  }

  User byEmail(String email) {
    String e = email.trim();
    return e.isEmpty() ? null : users.values().stream().filter(u -> u.email.equalsIgnoreCase(e)).findFirst().orElse(null);
  }

  Object register(Req q) {
    String fn = q.s("firstname").trim(), ln = q.s("lastname").trim(), un = q.s("username").trim(), pw = q.s("password"),
        hp = q.s("no_hp").trim(), em = q.s("email").trim();
    if (fn.isEmpty() || ln.isEmpty() || un.isEmpty() || pw.isEmpty() || hp.isEmpty() || em.isEmpty())
      return fail("Semua kolom wajib diisi");
    if (!pw.equals(q.s("confirm_password"))) return fail("Konfirmasi password tidak sama");
    for (User u : users.values()) {
      if (u.username.equalsIgnoreCase(un)) return fail("Username sudah digunakan");
      if (u.email.equalsIgnoreCase(em)) return fail("Email sudah terdaftar");
      if (u.noHp.equals(hp)) return fail("Nomor HP sudah terdaftar");
    }
    User u = new User();
    u.id = next("user"); u.first = fn; u.last = ln; u.username = un; u.password = pw; u.noHp = hp; u.email = em; u.created = now();
    users.put(u.id, u);
    return ok("Registrasi berhasil, silakan login");
  }

  Object forgotPassword(Req q) {
    User u = byLogin(q.s("username"));
    if (u == null) return fail("User tidak ditemukan");
    return ok("Link reset password telah dikirim ke " + u.email.replaceAll("(?<=^.).*(?=@)", "***"));
  }

  Object changePassword(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    if (!u.password.equals(q.s("passwordlama"))) return fail("Password lama salah");
    if (q.s("passwordbaru").isEmpty()) return fail("Password baru tidak boleh kosong");
    u.password = q.s("passwordbaru");
    return ok("Password berhasil diubah");
  }

  // ---- profile

  Object updateProfile(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    String em = q.s("email").trim(), fn = q.s("first_name").trim(), ln = q.s("last_name").trim();
    if (em.isEmpty() || fn.isEmpty()) return fail("Nama depan dan email wajib diisi");
    User other = byEmail(em);
    if (other != null && other != u) return fail("Email sudah digunakan user lain");
    u.email = em; u.first = fn; u.last = ln;
    return ok("Profil berhasil diperbarui");
  }

  Object profileImage(Req q, String folder) throws IOException {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    String name = saveImage(folder, folder, u.id, q.s("image_path"));
    if (name == null) return fail("Gambar tidak valid");
    if (folder.equals("avatar")) u.avatar = name; else u.cover = name;
    return ok(folder.equals("avatar") ? "Foto profil berhasil diubah" : "Foto sampul berhasil diubah");
  }

  Object updateBank(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    String bn = q.s("bank_name").trim(), ba = q.s("bank_account").trim(), na = q.s("no_account").trim();
    if (bn.isEmpty() || ba.isEmpty() || na.isEmpty()) return fail("Data rekening belum lengkap");
    u.bankName = bn; u.bankAccount = ba; u.noAccount = na;
    return ok("Data rekening berhasil disimpan");
  }

  // ---- albums / photos

  Object addAlbum(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    String title = q.s("title").trim(), date = q.s("create_date").trim();
    if (title.isEmpty()) return fail("Judul album wajib diisi");
    if (date.isEmpty()) date = today();
    Album a = new Album();
    a.id = next("album"); a.userId = u.id; a.title = title; a.desc = q.s("description"); a.date = date;
    albums.put(a.id, a);
    return ok("Album berhasil dibuat");
  }

  void removePhoto(Photo p) {
    p.deleted = true;
    cart.removeIf(c -> c.photoId() == p.id);
    favs.removeIf(f -> f.b() == p.id);
  }

  Object deleteAlbum(Req q) {
    Album a = albums.remove(q.i("id"));
    if (a == null) return fail("Album tidak ditemukan");
    photos.values().stream().filter(p -> p.albumId == a.id && !p.deleted).forEach(this::removePhoto);
    return ok("Album berhasil dihapus");
  }

  /** Both upload forms: form fields (one photo) or the JSON body {"foto":[ListPhoto...]} (all or nothing). */
  Object upload(Req q) throws IOException {
    List<Map<String, String>> items = new ArrayList<>();
    if (q.json instanceof Map<?, ?> m) {
      if (!(m.get("foto") instanceof List<?> l) || l.isEmpty()) return fail("Tidak ada foto yang dikirim");
      for (Object x : l) {
        if (!(x instanceof Map<?, ?> mm)) return fail("Data foto tidak valid");
        Map<String, String> it = new HashMap<>();
        mm.forEach((k, v) -> it.put((String) k, str(v)));
        items.add(it);
      }
    } else items.add(q.f);
    for (Map<String, String> it : items) {
      Album a = albums.get(parseId(it.get("album_id")));
      if (a == null) return fail("Album tidak ditemukan");
      if (str(it.get("image_path")).isBlank()) return fail("Gambar wajib diisi");
    }
    List<Photo> made = new ArrayList<>();
    for (Map<String, String> it : items) {
      Album a = albums.get(parseId(it.get("album_id")));
      Photo p = new Photo();
      p.id = next("photo");
      p.image = saveImage("upload", "p", p.id, it.get("image_path"));
      if (p.image == null) {
        made.forEach(x -> { photos.remove(x.id); try { Files.deleteIfExists(images.resolve("upload").resolve(x.image)); } catch (IOException ignored) {} });
        return fail("Gambar tidak valid");
      }
      p.userId = a.userId; p.albumId = a.id;
      p.type = str(it.get("type")).isBlank() ? "PNG" : it.get("type").trim();
      p.caption = str(it.get("caption"));
      p.price = Math.max(0, money(str(it.get("price"))));
      p.lat = str(it.get("latitude")).trim(); p.lon = str(it.get("longitude")).trim();
      p.size = str(it.get("image_size")).isBlank() ? "800" : it.get("image_size").trim();
      p.created = p.updated = now();
      photos.put(p.id, p);
      made.add(p);
    }
    return ok(made.size() == 1 ? "Foto berhasil di upload" : made.size() + " foto berhasil di upload");
  }

  static int parseId(String s) { try { return Integer.parseInt(str(s).trim()); } catch (NumberFormatException e) { return -1; } }

  Object editPhoto(Req q) throws IOException {
    User u = user(q.s("user_id"));
    Photo p = livePhoto(q.s("photo_id"));
    if (u == null || p == null) return fail("Foto tidak ditemukan");
    if (p.userId != u.id) return fail("Kamu bukan pemilik foto ini");
    Album a = albums.get(q.i("albums_id"));
    if (a == null || a.userId != u.id) return fail("Album tidak ditemukan");
    String foto = q.s("foto").trim();
    if (!foto.isEmpty() && !foto.equals(p.image)) {
      String name = saveImage("upload", "p", p.id, foto);
      if (name == null) return fail("Gambar tidak valid");
      p.image = name;
    }
    p.albumId = a.id;
    p.price = Math.max(0, money(q.s("Price")));
    p.caption = q.s("caption");
    p.lat = q.s("latitude").trim(); p.lon = q.s("longitude").trim();
    p.updated = now();
    return ok("Foto berhasil diperbarui");
  }

  Object deletePhoto(Req q) {
    Photo p = livePhoto(q.s("photo_id"));
    if (p == null) return fail("Foto tidak ditemukan");
    removePhoto(p);
    return ok("Foto berhasil dihapus");
  }

  /** A found photo answers success 1 with its data. */
  Object detailPhoto(Req q) {
    Photo p = livePhoto(q.s("foto_id"));
    if (p == null) return fail("Foto tidak ditemukan");
    Album a = albums.get(p.albumId);
    String enc = idEncrypt(p.id), url = "https://api.photoshare.example/detail?share=" + p.id;
    Map<String, Object> d = o("photo_id", str(p.id), "user_id", str(p.userId), "album_id", str(p.albumId),
        "album_name", a == null ? "" : a.title, "caption", p.caption, "price", str(p.price), "image_path", p.image,
        "create_date", p.created, "latitude", p.lat, "longitude", p.lon, "idEncrypt", enc, "urlShare", url,
        "id_encrypt", enc, "url_share", url, "type", p.type, "image_size", p.size,
        "created_date", p.created, "updated_date", p.updated, "username", uname(p.userId));
    return o("success", 1, "message", "Detail foto ditemukan", "data", d);
  }

  // ---- likes / favourites / comments / reports

  Object addRel(Req q, List<Rel> list, boolean like) {
    User u = user(q.s("user_id"));
    Photo p = livePhoto(q.s("photo_id"));
    if (u == null || p == null) return fail("Foto tidak ditemukan");
    if (!has(list, u.id, p.id)) {
      list.add(new Rel(u.id, p.id, now()));
      if (like && p.userId != u.id)
        notify(p.userId, 1, "LIKE", "Like baru", u.username + " menyukai fotomu", p.id, p);
    }
    return ok(like ? "Foto disukai" : "Foto ditambahkan ke favorit");
  }

  Object deleteRel(Req q, List<Rel> list, String done, String missing) {
    User u = user(q.s("user_id"));
    Photo p = photoRef(q.s("photo_id"));
    if (u == null || p == null) return fail("Foto tidak ditemukan");
    return list.removeIf(r -> r.a() == u.id && r.b() == p.id) ? ok(done) : fail(missing);
  }

  Object checkRel(Req q, List<Rel> list, String yes, String no) {
    User u = user(q.s("user_id"));
    Photo p = photoRef(q.s("photo_id"));
    return u != null && p != null && has(list, u.id, p.id) ? ok(yes) : fail(no);
  }

  Object favList(Req q) {
    return rev(favs).filter(f -> f.a() == q.i("user_id")).map(f -> photos.get(f.b())).filter(p -> !p.deleted)
        .map(this::photoJson).collect(Collectors.toList());
  }

  Object addComment(Req q) {
    Photo p = livePhoto(q.s("id_foto"));
    User u = user(q.s("user_comment_id"));
    if (p == null) return fail("Foto tidak ditemukan");
    if (u == null) return fail("User tidak ditemukan");
    String text = q.s("text").trim();
    if (text.isEmpty()) return fail("Komentar tidak boleh kosong");
    Comment c = new Comment();
    c.id = next("comment"); c.photoId = p.id; c.userId = u.id; c.text = text; c.created = now();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("@([A-Za-z0-9._]+)").matcher(text);
    c.mention = m.find() ? m.group(1) : "";
    comments.add(c);
    if (p.userId != u.id)
      notify(p.userId, 2, "COMMENT", "Komentar baru", u.username + " mengomentari fotomu: " + text, c.id, p);
    User mentioned = c.mention.isEmpty() ? null : users.values().stream().filter(x -> x.username.equalsIgnoreCase(c.mention)).findFirst().orElse(null);
    if (mentioned != null && mentioned.id != u.id && mentioned.id != p.userId)
      notify(mentioned.id, 2, "COMMENT", "Kamu disebut", u.username + " menyebutmu dalam komentar: " + text, c.id, p);
    return ok("Komentar berhasil dikirim");
  }

  Object listComment(Req q) {
    Photo p = livePhoto(q.s("id_foto"));
    if (p == null) return o("success", 0, "message", "Foto tidak ditemukan", "data", List.of());
    List<Object> data = new ArrayList<>();
    for (Comment c : comments) {
      if (c.photoId != p.id) continue;
      User w = users.get(c.userId);
      data.add(o("id_comment", str(c.id), "comments", c.text, "photo_id", str(p.id), "owner_id", str(p.userId),
          "user_id_commentor", str(c.userId), "username_commentor", w.username, "mention_user", c.mention,
          "created_at", c.created, "updated_at", c.created, "fullname", (w.first + " " + w.last).trim(),
          "avatar", w.avatar, "username", w.username));
    }
    return o("success", 1, "message", data.size() + " komentar", "data", data);
  }

  Object addReport(Req q) {
    Photo p = livePhoto(q.s("photo"));
    User u = user(q.s("informant"));
    if (p == null) return fail("Foto tidak ditemukan");
    if (u == null) return fail("User tidak ditemukan");
    reports.add(new Report(next("report"), p.id, u.id, q.s("reason").trim(), now()));
    return ok("Laporan berhasil dikirim");
  }

  // ---- follows

  Object addFollow(Req q) {
    User u = user(q.s("user_id")), t = user(q.s("user_id_follow"));
    if (u == null || t == null) return fail("User tidak ditemukan");
    if (u == t) return fail("Tidak bisa follow diri sendiri");
    follow(u, t);
    return ok("Berhasil di follow");
  }

  void follow(User u, User t) {
    if (isFollowing(u.id, t.id)) return;
    follows.add(new Rel(u.id, t.id, now()));
    notify(t.id, 4, "FOLLOW", "Follower baru", u.username + " mulai mengikutimu", u.id, null);
  }

  Object deleteFollow(Req q) {
    int a = q.i("user_id"), b = q.i("user_id_follow");
    return follows.removeIf(f -> f.a() == a && f.b() == b) ? ok("Berhasil di unfollow") : fail("Kamu belum follow user ini");
  }

  /** following.php (users I follow) or follower.php (users who follow me), newest follow first. */
  Object followList(int uid, boolean following) {
    return rev(follows).filter(f -> (following ? f.a() : f.b()) == uid)
        .map(f -> followedJson(users.get(following ? f.b() : f.a()), uid)).collect(Collectors.toList());
  }

  Object searchUser(Req q) {
    int me = q.i("user_id");
    String s = q.s("username").trim().toLowerCase(Locale.ROOT);
    return users.values().stream().filter(u -> u.id != me)
        .filter(u -> (u.username + "\n" + u.first + " " + u.last).toLowerCase(Locale.ROOT).contains(s))
        .sorted(Comparator.comparing(u -> u.username.toLowerCase(Locale.ROOT)))
        .map(u -> followedJson(u, me)).collect(Collectors.toList());
  }

  List<User> recommended(int me) {
    return users.values().stream().filter(u -> u.id != me && !isFollowing(me, u.id)).collect(Collectors.toList());
  }

  Object followAll(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    List<User> todo = recommended(u.id);
    todo.forEach(t -> follow(u, t));
    return ok(todo.isEmpty() ? "Semua user sudah kamu follow" : "Berhasil follow semua user (" + todo.size() + ")");
  }

  // ---- cart / orders / downloads / sold

  Object addCart(Req q) {
    User u = user(q.s("user_id"));
    Photo p = livePhoto(q.s("photo_id"));
    if (u == null) return fail("User tidak ditemukan");
    if (p == null) return fail("Foto tidak ditemukan");
    if (p.userId == u.id) return fail("Tidak bisa membeli foto sendiri");
    if (bought(u.id, p.id)) return fail("Foto ini sudah kamu beli");
    if (cart.stream().anyMatch(c -> c.userId() == u.id && c.photoId() == p.id)) return fail("Foto sudah ada di keranjang");
    cart.add(new CartItem("C" + next("cart"), u.id, p.id, now()));
    return ok("Foto ditambahkan ke keranjang");
  }

  Object cartList(Req q) {
    return rev(cart).filter(c -> c.userId() == q.i("user_id")).map(c -> {
      Photo p = photos.get(c.photoId());
      return o("kode_cart", c.kode(), "photo_id", p.id, "price", p.price, "username", uname(p.userId), "caption", p.caption,
          "image_path", p.image, "user_id", str(c.userId()), "seller_id", str(p.userId), "created_date", c.created());
    }).collect(Collectors.toList());
  }

  /** The order header. Lines are priced and paid in addorderdetail.php; subtotal is only checked against the balance. */
  Object addOrder(Req q) {
    User u = user(q.s("user_id"));
    String id = q.s("id_order").trim();
    if (u == null) return fail("User tidak ditemukan");
    if (id.isEmpty()) return fail("Nomor order kosong");
    if (orders.containsKey(id)) return fail("Nomor order sudah dipakai");
    long sub = Math.max(0, money(q.s("subtotal")));
    if (sub > u.balance) return fail("Saldo tidak cukup");
    Order o = new Order();
    o.id = id; o.userId = u.id; o.created = now();
    orders.put(id, o);
    return ok("Order berhasil dibuat");
  }

  Object addOrderDetail(Req q) {
    Order o = orders.get(q.s("id_order").trim());
    User u = user(q.s("user_id"));
    Photo p = livePhoto(q.s("photo_id"));
    if (o == null || u == null || o.userId != u.id) return fail("Order tidak ditemukan");
    if (p == null) return fail("Foto tidak ditemukan");
    if (p.userId == u.id) return fail("Tidak bisa membeli foto sendiri");
    if (bought(u.id, p.id)) return fail("Foto ini sudah kamu beli");
    if (u.balance < p.price) return fail("Saldo tidak cukup");
    User seller = users.get(p.userId);
    u.balance -= p.price;
    seller.balance += p.price;   // no service fee or discount: harga_service and harga_discount stay 0
    Line l = new Line();
    l.id = next("line"); l.orderId = o.id; l.userId = u.id; l.photoId = p.id; l.sellerId = p.userId; l.price = p.price; l.created = now();
    lines.add(l);
    o.subtotal += p.price;
    cart.removeIf(c -> c.userId() == u.id && c.photoId() == p.id);
    notify(seller.id, 3, "SOLD", "Foto terjual", u.username + " membeli fotomu seharga Rp " + p.price, l.id, p);
    return ok("Foto berhasil dibeli");
  }

  /** Purchases stay downloadable after the seller deletes the photo; kode_cart carries the id_order. */
  Object myDownload(Req q) {
    return rev(lines).filter(l -> l.userId == q.i("user_id") && !l.hidden).map(l -> o("id_order_detail", l.id,
        "kode_cart", l.orderId, "image_path", photos.get(l.photoId).image, "price", l.price,
        "caption", photos.get(l.photoId).caption, "username", uname(l.sellerId), "photo_id", l.photoId)).collect(Collectors.toList());
  }

  /** The seller's photos that were bought at least once, most recently sold first. */
  Object sold(Req q) {
    return rev(lines).filter(l -> l.sellerId == q.i("user_id")).map(l -> photos.get(l.photoId)).filter(p -> !p.deleted)
        .distinct().map(this::photoJson).collect(Collectors.toList());
  }

  /** Lines where the user is the buyer or the seller; the app tags them BUY/SELL itself. */
  Object orderHistory(Req q) {
    int uid = q.i("user_id");
    return rev(lines).filter(l -> l.userId == uid || l.sellerId == uid).map(l -> o("id_order_detail", l.id, "id_order", l.orderId,
        "user_id", l.userId, "photo_id", l.photoId, "price", str(l.price), "tgl_transaksi", l.created, "seller_id", l.sellerId,
        "percen_dicount", 0, "harga_discount", 0, "harga_sbl_discount", l.price, "percen_service", 0, "harga_service", 0))
        .collect(Collectors.toList());
  }

  // ---- wallet

  Object topup(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    long amount = money(q.s("amount"));
    if (amount <= 0) return fail("Nominal top up tidak valid");
    if (q.s("bank_name").isBlank()) return fail("Pilih bank tujuan");
    Wallet w = newWallet(u, true, amount);
    w.bankName = q.s("bank_name").trim(); w.bankAccount = q.s("bank_account").trim(); w.noAccount = q.s("no_account").trim();
    return ok("Permintaan top up Rp " + amount + " terkirim, menunggu konfirmasi");
  }

  Wallet newWallet(User u, boolean topup, long amount) {
    Wallet w = new Wallet();
    w.id = next(topup ? "topup" : "withdraw"); w.userId = u.id; w.topup = topup; w.amount = amount; w.created = w.updated = now();
    wallet.add(w);
    return w;
  }

  /** The balance moves only on approval, so pending withdrawals are counted against what can still be requested. */
  Object withdraw(Req q) {
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    if (!u.password.equals(q.s("password"))) return fail("Password salah");
    if (u.bankName.isEmpty() || u.noAccount.isEmpty()) return fail("Lengkapi data rekening bank terlebih dahulu");
    long amount = money(q.s("amount"));
    if (amount <= 0) return fail("Nominal penarikan tidak valid");
    long pending = wallet.stream().filter(w -> !w.topup && w.userId == u.id && w.status.equals("REQUEST")).mapToLong(w -> w.amount).sum();
    if (amount > u.balance - pending) return fail("Saldo tidak cukup");
    Wallet w = newWallet(u, false, amount);
    w.bankName = u.bankName; w.bankAccount = u.bankAccount; w.noAccount = u.noAccount;
    return ok("Permintaan penarikan Rp " + amount + " terkirim, menunggu konfirmasi");
  }

  Object walletList(int uid, boolean topup) {
    return rev(wallet).filter(w -> w.userId == uid && w.topup == topup).map(this::walletJson).collect(Collectors.toList());
  }

  /** Admin: POST /admin/approve.php type=topup|withdraw id=N. Sets APPROVE, moves the balance and notifies the user. */
  Object approve(Req q) {
    String type = q.s("type").trim();
    if (!type.equals("topup") && !type.equals("withdraw")) return fail("type harus topup atau withdraw");
    boolean topup = type.equals("topup");
    Wallet w = wallet.stream().filter(x -> x.topup == topup && x.id == q.i("id")).findFirst().orElse(null);
    if (w == null) return fail("Permintaan tidak ditemukan");
    if (!w.status.equals("REQUEST")) return fail("Permintaan sudah berstatus " + w.status);
    User u = users.get(w.userId);
    if (!topup && u.balance < w.amount) return fail("Saldo user tidak cukup");
    u.balance += topup ? w.amount : -w.amount;
    w.status = "APPROVE";
    w.updated = now();
    notify(u.id, topup ? 5 : 6, topup ? "TOPUP" : "WITHDRAW", topup ? "Top up berhasil" : "Penarikan berhasil",
        (topup ? "Top up Rp " : "Penarikan Rp ") + w.amount + " telah disetujui", w.id, null);
    Map<String, Object> r = ok((topup ? "Top up " : "Penarikan ") + w.id + " disetujui");
    r.putAll(o("id", w.id, "type", type, "status", w.status, "user_id", str(u.id), "balance", str(u.balance)));
    return r;
  }

  // ---- notifications / token

  Object updateToken(Req q) {
    if (q.json == null) return fail("Body JSON tidak valid");
    User u = user(q.s("user_id"));
    if (u == null) return fail("User tidak ditemukan");
    if (q.s("token_firebase").isBlank()) return fail("Token kosong");
    u.token = q.s("token_firebase").trim();
    return ok("Token tersimpan");
  }

  /** Groups by day (yyyy-MM-dd), newest day first and newest item first within a day. */
  Object notificationGroups(Req q) {
    int r = q.i("receiver");
    Map<String, List<Object>> byDay = new LinkedHashMap<>();
    rev(notifs).filter(n -> n.receiver == r).forEach(n -> byDay.computeIfAbsent(n.created.substring(0, 10), k -> new ArrayList<>()).add(notifJson(n)));
    List<Object> out = new ArrayList<>();
    byDay.forEach((day, list) -> out.add(o("date", day, "data", list)));
    return out;
  }

  // ---- news / events

  /** Seeded rows with status "1", newest created_date first. */
  static Object active(List<Map<String, Object>> rows) {
    return rows.stream().filter(m -> "1".equals(m.get("status")))
        .sorted(Comparator.comparing((Map<String, Object> m) -> str(m.get("created_date"))).reversed()).collect(Collectors.toList());
  }
}
