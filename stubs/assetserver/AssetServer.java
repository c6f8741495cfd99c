/*
 * Stand-in for the asset server at www.collageassetshub.example, which can't be had here: a small
 * HTTP file server over one folder. It answers any Host by the request's path, so the app's fixed
 * URLs stay as they are once the JVM's http.proxyHost and http.proxyPort point at it.
 * Start: java -cp target/classes assetserver.AssetServer <folder> <port>
 */
package assetserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AssetServer {

	/** Serves folder on the loopback address; port 0 takes a free one (getAddress() tells it). */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath());
				int status = file.isFile() ? 200 : 404;
				byte[] body = status == 200 ? Files.readAllBytes(file.toPath())
						: "Not found".getBytes("UTF-8");
				// Content-Length is always set: the app takes a missing length for a network failure.
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " on " + server.getAddress());
	}
}
