// Stand-in for the home page's server: HTTPS on 127.0.0.1:443, answering
// GET /i/i.cgi?href=PATH with stubs/site/PATH as text/html, or 404. stubs/run.sh starts it.
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.net.ssl.SSLContext;

public class Homepage {
  public static void main(String[] args) throws Exception {
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    server.createContext("/i/i.cgi", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      Path file = Path.of("stubs/site", query == null ? "" : query.substring(query.indexOf('=') + 1));
      exchange.getResponseHeaders().set("Content-Type", "text/html");
      if (Files.isRegularFile(file)) {
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
      } else {
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    });
    server.start();
  }
}
