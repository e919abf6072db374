package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the raw feed host, which can't be reached here: an HTTP server on loopback that
 * serves the files under stubs/feed by their path, and points the app's feed.host setting at
 * itself. A missing file answers 404.
 */
public final class FeedServer {

    private static final Path ROOT = Paths.get( "stubs/feed" ).toAbsolutePath().normalize();
    private static HttpServer server;
    private static int port;

    /**
     * Starts serving, after a stop() on the same port, since the app builds its feed client once.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
        port = server.getAddress().getPort();
        server.createContext( "/", exchange -> {
            Path file = ROOT.resolve( exchange.getRequestURI().getPath().substring( 1 ) ).normalize();
            byte[] body = file.startsWith( ROOT ) && Files.isRegularFile( file ) ? Files.readAllBytes( file ) : null;
            exchange.sendResponseHeaders( body == null ? 404 : 200, body == null ? -1 : body.length );
            if (body != null) {
                exchange.getResponseBody().write( body );
            }
            exchange.close();
        } );
        server.start();
        System.setProperty( "feed.host", "http://" + server.getAddress().getHostString() + ":" + port );
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop( 0 );
            server = null;
        }
    }
}
