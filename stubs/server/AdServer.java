// Stand-in for the ad and policy server (ads.example): serves the XML and PNG files beside it over HTTPS
// on 127.0.0.1:443 with the key store ads.p12. Start: java stubs/server/AdServer.java
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {
    public static void main(String[] args) throws Exception {
        final Path root = Path.of(AdServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(root.resolve("ads.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            String name = file.getFileName() == null ? "" : file.getFileName().toString();
            boolean served = file.startsWith(root) && Files.isRegularFile(file)
                    && (name.endsWith(".xml") || name.endsWith(".png"));
            byte[] body = served ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(served ? 200 : 404, served ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("ads.example stand-in serving " + root + " on 127.0.0.1:443");
    }
}
