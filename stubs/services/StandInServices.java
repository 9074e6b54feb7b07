// Stand-in for the remote video catalogue and live-room services, which cannot be reached here:
// an HTTP server on loopback that answers the app's six calls from a JSON data file.
package services;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServices {
	public static final String DATA = "stubs/services/services.json";

	public static HttpServer start(String dataFile, int port) throws IOException {
		JsonObject data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			byte[] body = new Gson().toJson(answer(data, exchange)).getBytes(UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static Object answer(JsonObject data, HttpExchange exchange) {
		Map<String, String> q = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		List<Object> list = new ArrayList<>();
		switch (exchange.getRequestURI().getPath()) {
			case "/mob": // a genre is [name, album count]; album i is named name + i
				JsonArray genre = data.getAsJsonObject("genres").getAsJsonArray(q.get("cid"));
				for (int i = 1; genre != null && i <= genre.get(1).getAsInt(); i++) {
					list.add(Map.of("aid", q.get("cid") + "-" + i, "name", genre.get(0).getAsString() + i));
				}
				return Map.of("body", Map.of("album_list", page(list, q.get("page"), q.get("size"))));
			case "/detail":
				JsonArray mids = data.getAsJsonObject("videos").getAsJsonArray(q.get("aid"));
				for (JsonElement mid : mids == null ? new JsonArray() : mids) list.add(Map.of("mid", mid.getAsString()));
				return Map.of("body", Map.of("videoInfo", page(list, q.get("pageNo"), q.get("pageSize"))));
			case "/dynamic":
				JsonObject files = data.getAsJsonObject("files").getAsJsonObject(q.get("mid"));
				Map<String, Object> infos = new HashMap<>();
				for (String m : files == null ? List.<String>of() : files.keySet()) {
					infos.put(m, Map.of("mainUrl", base + "/real?f=" + files.get(m).getAsString()));
				}
				return Map.of("body", files == null ? Map.of() : Map.of("videofile", Map.of("infos", infos)));
			case "/real": // a file given as a path is served from here; any other address is handed on as it is
				String file = q.get("f");
				return file == null ? Map.of() : Map.of("location", file.startsWith("/") ? base + file : file);
			case "/live/list":
				return Map.of("data", data.get("rooms"));
			case "/live/room":
				for (JsonElement element : data.getAsJsonArray("rooms")) {
					JsonObject room = element.getAsJsonObject();
					if (!room.get("uid").getAsString().equals(q.get("uid"))) continue;
					Map<String, Object> ws = new HashMap<>();
					for (JsonElement line : room.getAsJsonArray("lines")) {
						String src = base + "/live/" + q.get("uid") + (line.getAsString().equals("hls") ? ".m3u8" : ".flv");
						ws.put(line.getAsString(), Map.of("main", Map.of("src", src), "backup", Map.of("src", src + "?line=2")));
					}
					return Map.of("title", room.get("title").getAsString(), "live", Map.of("ws", ws));
				}
		}
		return Map.of();
	}

	private static List<Object> page(List<Object> all, String page, String size) {
		int count = Integer.parseInt(size), from = Math.min(all.size(), (Integer.parseInt(page) - 1) * count);
		return all.subList(from, Math.min(all.size(), from + count));
	}
}
