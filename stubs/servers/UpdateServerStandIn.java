/*
 * Stand-in for the OUNPPM update server, which cannot be had here. selvinia.AutoUpdateManager and
 * selvinia.AutoUpdater.AsyncOUNPPMVersionChecker GET the version file <base URL>ounppmInfo.txt, and
 * selvinia.update.Update downloads the update archive <base URL><archive name>; the base URL is the setting
 * OUNPPM_UPDATE_SERVER_URL in ./ounppm.ini. A small working HTTP server (com.sun.net.httpserver) that serves the
 * files of one folder; it holds no logic of its own, so the whitelist in the version file decides the update check.
 */
package servers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the files of a folder over HTTP: a GET of /name answers the file folder/name (200), anything else 404.
 * <p>
 * Usage: {@code java -cp target/classes servers.UpdateServerStandIn [port [folder]]} (defaults 8080 and
 * stubs/servers/update-files), then set {@code OUNPPM_UPDATE_SERVER_URL=http://127.0.0.1:<port>/} in ./ounppm.ini.
 * The folder holds the version file (first line {@code latestOUNPPMVersion=<archive name>}, then a
 * {@code whitelist=<serials and ranges>} line) and the archives it names.
 */
public final class UpdateServerStandIn
{
    private UpdateServerStandIn()
    {
    }

    /**
     * Starts serving folder on the loopback address.
     *
     * @param port the port to listen on; 0 for a free one
     * @param folder the folder whose files are served
     * @return the running server (its address tells the port)
     */
    public static HttpServer start(int port, final File folder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                String name = exchange.getRequestURI().getPath().substring(1);
                File file = new File(folder, name);
                System.out.println("UpdateServerStandIn: " + exchange.getRequestMethod() + " /" + name);
                if (!exchange.getRequestMethod().equals("GET") || name.contains("..") || !file.isFile())
                {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] data = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody())
                {
                    out.write(data);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "stubs/servers/update-files");
        HttpServer server = start(port, folder);
        System.out.println("UpdateServerStandIn: serving '" + folder + "' at http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }
}
