// Stand-in server for the hosts the app names in BuildConfig (the manga API, the config host and
// the image host), which cannot be reached from here. It listens on loopback and computes every
// answer from the request and the files of its data folder: manga.json, categories.json,
// chapters.json (each chapter with its list of page image keys), config.json and the images
// under mangasimg/.
package com.brivaza.mangareader.us.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Routes, as ApiEndPoint writes them:
 * <ul>
 * <li>/manga/search?filter=FIELD=="PATTERN"&amp;pageIndex=I&amp;pageSize=N&amp;sort=[-]FIELD: '*' in
 * PATTERN matches any characters, case-insensitively; for the id filter the exact id comes first</li>
 * <li>/manga/category?categoryId=ID&amp;pageIndex=I&amp;pageSize=N&amp;sort=[-]FIELD</li>
 * <li>/category: every category, totalManga counted from the manga</li>
 * <li>/chapter/manga/{mangaId} and /chapter/imagesOfChapter/{chapterId}</li>
 * <li>/config/{key}: the config for any key</li>
 * <li>/mangasimg/{path}: the image files</li>
 * </ul>
 * Sorts are stable with the id as tie-breaker; a page past the end is empty. Each manga gets
 * chapterLength and lastChapterUpdated from its chapters.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 6978;
    public static final String DEFAULT_DATA = "stubs/server/data";

    private static final Gson GSON = new Gson();

    private static HttpServer sServer;
    private static ExecutorService sExecutor;

    private final Path mData;
    private final List<JsonObject> mManga;
    private final List<JsonObject> mCategories;
    private final List<JsonObject> mChapters;
    private final JsonObject mConfig;
    private final Map<String, JsonObject> mMangaById = new HashMap<>();

    private StubServer(Path data) throws IOException {
        mData = data;
        mManga = readList("manga.json");
        mCategories = readList("categories.json");
        mChapters = readList("chapters.json");
        try (Reader reader = Files.newBufferedReader(data.resolve("config.json"))) {
            mConfig = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonObject manga : mManga) {
            String id = manga.get("id").getAsString();
            mMangaById.put(id, manga);
            List<JsonObject> chapters = chaptersOf(id);
            manga.addProperty("chapterLength", chapters.size());
            manga.addProperty("lastChapterUpdated", chapters.stream()
                    .mapToLong(chapter -> chapter.get("chapterCreatedAt").getAsLong()).max().orElse(0));
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        start(port, data);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/ with data from " + data.toAbsolutePath());
        // Serves until the process is stopped.
        Thread.currentThread().join();
    }

    public static void start(int port) throws IOException {
        start(port, Paths.get(DEFAULT_DATA));
    }

    public static synchronized void start(int port, Path data) throws IOException {
        StubServer stubServer = new StubServer(data);
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sServer.createContext("/", stubServer::handle);
        sExecutor = Executors.newCachedThreadPool();
        sServer.setExecutor(sExecutor);
        sServer.start();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sExecutor.shutdownNow();
            sServer = null;
        }
    }

    private List<JsonObject> readList(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(mData.resolve(name))) {
            List<JsonObject> list = new ArrayList<>();
            JsonParser.parseReader(reader).getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
            return list;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/mangasimg/")) {
                sendImage(exchange, path.substring("/mangasimg/".length()));
                return;
            }
            JsonElement body = answer(path, parseQuery(exchange.getRequestURI().getRawQuery()));
            if (body == null) {
                send(exchange, 404, "text/plain", ("No route for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Splits the raw query on '&' and each pair on its first '=' only, since filter values hold
     * "==", then URL-decodes both sides.
     */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int split = pair.indexOf('=');
            String key = split < 0 ? pair : pair.substring(0, split);
            String value = split < 0 ? "" : pair.substring(split + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private JsonElement answer(String path, Map<String, String> query) {
        String[] segments = path.substring(1).split("/");
        if (path.equals("/manga/search")) {
            return searchManga(query);
        } else if (path.equals("/manga/category")) {
            return mangaOfCategory(query);
        } else if (path.equals("/category")) {
            return envelope(categories(), null);
        } else if (segments.length == 3 && segments[0].equals("chapter") && segments[1].equals("manga")) {
            return envelope(chapterItems(segments[2]), null);
        } else if (segments.length == 3 && segments[0].equals("chapter") && segments[1].equals("imagesOfChapter")) {
            return envelope(pageItems(segments[2]), null);
        } else if (segments.length == 2 && segments[0].equals("config")) {
            JsonObject body = new JsonObject();
            body.addProperty("status", "success");
            body.add("data", mConfig);
            return body;
        }
        return null;
    }

    private JsonObject searchManga(Map<String, String> query) {
        String filter = query.getOrDefault("filter", "");
        int split = filter.indexOf("==");
        if (split < 0) {
            throw new IllegalArgumentException("filter must be FIELD==\"PATTERN\": " + filter);
        }
        String field = filter.substring(0, split);
        String pattern = filter.substring(split + 2);
        if (pattern.length() >= 2 && pattern.startsWith("\"") && pattern.endsWith("\"")) {
            pattern = pattern.substring(1, pattern.length() - 1);
        }
        Pattern wildcard = Pattern.compile(Arrays.stream(pattern.split("\\*", -1)).map(Pattern::quote)
                .collect(Collectors.joining(".*")), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
        List<JsonObject> found = mManga.stream()
                .filter(manga -> manga.has(field) && !manga.get(field).isJsonNull()
                        && wildcard.matcher(manga.get(field).getAsString()).matches())
                .sorted(sortOrder(query.get("sort")))
                .collect(Collectors.toList());
        if (field.equals("id")) {
            String exactId = pattern.replace("*", "");
            found.sort(Comparator.comparing(manga -> !manga.get("id").getAsString().equals(exactId)));
        }
        return page(found, query);
    }

    private JsonObject mangaOfCategory(Map<String, String> query) {
        String name = mCategories.stream()
                .filter(category -> category.get("id").getAsString().equals(query.get("categoryId")))
                .map(category -> category.get("name").getAsString())
                .findFirst().orElse(null);
        List<JsonObject> found = mManga.stream()
                .filter(manga -> name != null && inCategory(manga, name))
                .sorted(sortOrder(query.get("sort")))
                .collect(Collectors.toList());
        return page(found, query);
    }

    private static boolean inCategory(JsonObject manga, String name) {
        return Arrays.stream(manga.get("categories").getAsString().split(","))
                .anyMatch(category -> category.trim().equals(name));
    }

    /**
     * "-FIELD" sorts descending, "FIELD" ascending; no sort keeps the data order. Equal values
     * keep the order of their ids.
     */
    private static Comparator<JsonObject> sortOrder(String sort) {
        Comparator<JsonObject> byId = Comparator.comparing(item -> item.get("id").getAsString());
        if (sort == null || sort.isEmpty()) {
            return (a, b) -> 0;
        }
        boolean descending = sort.startsWith("-");
        String field = descending ? sort.substring(1) : sort;
        Comparator<JsonObject> byField = (a, b) -> {
            JsonElement valueA = a.get(field);
            JsonElement valueB = b.get(field);
            if (valueA.getAsJsonPrimitive().isNumber() && valueB.getAsJsonPrimitive().isNumber()) {
                return valueA.getAsBigDecimal().compareTo(valueB.getAsBigDecimal());
            }
            return valueA.getAsString().compareToIgnoreCase(valueB.getAsString());
        };
        return (descending ? byField.reversed() : byField).thenComparing(byId);
    }

    /**
     * Cuts page pageIndex (from 0) of pageSize items out of all; without paging all are sent.
     */
    private static JsonObject page(List<JsonObject> all, Map<String, String> query) {
        int pageIndex = Integer.parseInt(query.getOrDefault("pageIndex", "0"));
        int pageSize = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : Math.max(all.size(), 1);
        if (pageIndex < 0 || pageSize <= 0) {
            throw new IllegalArgumentException("pageIndex must be >= 0 and pageSize > 0");
        }
        long from = Math.min((long) pageIndex * pageSize, all.size());
        List<JsonObject> items = all.subList((int) from, (int) Math.min(from + pageSize, all.size()));
        JsonObject myPage = new JsonObject();
        myPage.addProperty("size", pageSize);
        myPage.addProperty("number", pageIndex);
        myPage.addProperty("totalElements", all.size());
        myPage.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
        return envelope(items, myPage);
    }

    private static JsonObject envelope(List<JsonObject> items, JsonObject myPage) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        if (myPage != null) {
            body.add("myPage", myPage);
        }
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        body.add("data", data);
        return body;
    }

    private List<JsonObject> categories() {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject category : mCategories) {
            JsonObject item = category.deepCopy();
            String name = category.get("name").getAsString();
            item.addProperty("totalManga", mManga.stream().filter(manga -> inCategory(manga, name)).count());
            categories.add(item);
        }
        return categories;
    }

    private List<JsonObject> chaptersOf(String mangaId) {
        return mChapters.stream()
                .filter(chapter -> chapter.get("mangaId").getAsString().equals(mangaId))
                .collect(Collectors.toList());
    }

    private List<JsonObject> chapterItems(String mangaId) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject manga = mMangaById.get(mangaId);
        for (JsonObject chapter : chaptersOf(mangaId)) {
            JsonObject item = chapter.deepCopy();
            item.remove("pages");
            item.add("mangaImage", manga.get("image"));
            item.add("mangaTitle", manga.get("title"));
            items.add(item);
        }
        return items;
    }

    private List<JsonObject> pageItems(String chapterId) {
        List<JsonObject> items = new ArrayList<>();
        mChapters.stream().filter(chapter -> chapter.get("id").getAsString().equals(chapterId)).findFirst()
                .ifPresent(chapter -> {
                    JsonArray pages = chapter.getAsJsonArray("pages");
                    for (int number = 1; number <= pages.size(); number++) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", chapterId + "-p" + number);
                        item.addProperty("chapterId", chapterId);
                        item.addProperty("number", number);
                        item.add("url", pages.get(number - 1));
                        items.add(item);
                    }
                });
        return items;
    }

    private void sendImage(HttpExchange exchange, String imagePath) throws IOException {
        Path root = mData.resolve("mangasimg").normalize();
        Path file = root.resolve(imagePath).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("No image " + imagePath).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString().toLowerCase();
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
