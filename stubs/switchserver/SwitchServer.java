// Stand-in for the switch server behind string swith_url: on loopback, it answers each POST to
// /swith with the value it was started with ("1" DianJin, anything else DaTouNiao).
// Run: java stubs/switchserver/SwitchServer.java 1
package switchserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SwitchServer {
	public static final int PORT = 8765;

	public static HttpServer start(String value) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		byte[] body = value.getBytes(StandardCharsets.UTF_8);
		server.createContext("/swith", exchange -> {
			boolean post = "POST".equals(exchange.getRequestMethod());
			exchange.sendResponseHeaders(post ? 200 : 405, post ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				if (post) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0]);
		System.out.println("switch server answering \"" + args[0] + "\" on http://localhost:" + PORT + "/swith");
	}
}
