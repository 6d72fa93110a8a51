/*
 * Stand-in for the app's config server (ApiService), which can't be had here: a small working HTTP
 * server on loopback that answers the app's two requests, POST /project/config and
 * POST /project/source, with the JSON it holds in config.json and source.json beside this file.
 * Start it with `java stubs/configserver/ConfigServer.java <port> [data folder]` and point the app
 * at it with the system property sleep.api.baseUrl=http://127.0.0.1:<port>/ (ApiModule).
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
  private ConfigServer() {
  }

  /** Starts the server on 127.0.0.1:port (0 picks a free port) with the JSON files in dataDir. */
  public static HttpServer start(int port, Path dataDir) throws IOException {
    final byte[] config = Files.readAllBytes(dataDir.resolve("config.json"));
    final byte[] source = Files.readAllBytes(dataDir.resolve("source.json"));
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/project/config", exchange -> answer(exchange, config));
    server.createContext("/project/source", exchange -> answer(exchange, source));
    server.start();
    return server;
  }

  private static void answer(HttpExchange exchange, byte[] body) throws IOException {
    try (InputStream request = exchange.getRequestBody()) {
      request.readAllBytes();
    }
    if (!"POST".equals(exchange.getRequestMethod())) {
      exchange.sendResponseHeaders(405, -1);
      exchange.close();
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void main(String[] args) throws IOException {
    if (args.length < 1) {
      System.err.println("usage: ConfigServer <port> [data folder, default stubs/configserver]");
      System.exit(2);
    }
    Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/configserver");
    HttpServer server = start(Integer.parseInt(args[0]), dataDir);
    System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }
}
