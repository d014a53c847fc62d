// Stand-in for the SDK's loader and log servers, which can't be reached here. It runs on a free
// loopback port; point the library at it with the system property nox.server (see start()).
package com.telvovex.sdk.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvovex.sdk.common.common.NoxStatusMsg;
import com.telvovex.sdk.loader.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST /ws/app/loader answers the loader entries held for the request's app, newest first;
 * POST /ws/log/point keeps each log record; GET /files/NAME serves a file of the files folder.
 * The entries come from entries.json beside that folder.
 */
public final class NoxServerStub {
    public static final File HOME = new File("stubs/server");

    private final HttpServer server;
    private final File filesDir = new File(HOME, "files");
    private final List<JSONObject> logRecords = Collections.synchronizedList(new ArrayList<JSONObject>());

    private NoxServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ws/app/loader", exchange -> answer(exchange, () -> loader(readBody(exchange))));
        server.createContext("/ws/log/point", exchange -> answer(exchange, () -> log(readBody(exchange))));
        server.createContext("/files/", this::serveFile);
        server.start();
    }

    /** Starts a server and sets nox.server to its address. */
    public static NoxServerStub start() throws IOException {
        NoxServerStub stub = new NoxServerStub();
        System.setProperty("nox.server", stub.address());
        return stub;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The log records received so far, oldest first. */
    public List<JSONObject> logRecords() {
        synchronized (logRecords) {
            return new ArrayList<JSONObject>(logRecords);
        }
    }

    private String loader(String body) throws JSONException, IOException {
        String appId = new JSONObject(body).getJSONObject("app").optString("appId");
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray entries = new JSONArray(new String(Files.readAllBytes(new File(HOME, "entries.json").toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (appId.equals(entry.getString("appId"))) {
                found.add(toLoaderEntity(entry));
            }
        }
        JSONObject result = new JSONObject();
        if (found.isEmpty()) {
            result.put("errNum", 1008);
            result.put("message", NoxStatusMsg.getMsg(1008));
            return result.toString();
        }
        found.sort((a, b) -> Integer.compare(b.optInt("versionCode"), a.optInt("versionCode")));
        result.put("errNum", 0);
        result.put("contentBody", new JSONArray(found).toString());
        return result.toString();
    }

    private JSONObject toLoaderEntity(JSONObject entry) throws JSONException {
        File file = new File(filesDir, entry.getString("file"));
        JSONObject entity = new JSONObject();
        entity.put("appId", entry.getString("appId"));
        entity.put("versionCode", entry.getInt("versionCode"));
        entity.put("versionName", entry.getString("versionName"));
        entity.put("upgradeType", entry.getInt("upgradeType"));
        entity.put("apkUpgradeUrl", address() + "/files/" + file.getName());
        entity.put("apkFileMd5", Md5Util.fileMd5(file));
        entity.put("apkPackageSize", String.valueOf(file.length()));
        return entity;
    }

    private String log(String body) throws JSONException {
        JSONObject record = new JSONObject(body);
        logRecords.add(record);
        System.out.println("log server: bcode " + record.optString("bcode") + ", tfile " + record.optString("tfile")
                + ", message " + record.optString("message"));
        return new JSONObject().put("errNum", 0).toString();
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(filesDir, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private static void answer(HttpExchange exchange, Callable<String> handler) throws IOException {
        try {
            send(exchange, 200, handler.call().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
