/*
 * Stand-in for the FAA navaid data-sheet site, hard-coded as http://avnwww.jccbi.gov in selvinia.JCCBI.JCCBIUtil,
 * JCCBIAsyncUpdaterQueryJCCBIDataSheet, selvinia.JCCBICrawler and DataSheetHTMLViewer, which cannot be had here.
 * A small working HTTP server (com.sun.net.httpserver) that answers the site's list reports and data sheets in the
 * HTML the program's parsers read, computed from a small data set of its own (stubs/servers/jccbi-site.txt). The
 * host name is pointed at this machine by the JVM option -Djdk.net.hosts.file=stubs/servers/jccbi.hosts (the code
 * keeps its host name and builds its URLs without a port, so the stand-in listens on port 80).
 */
package servers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers, from its data set:
 * <ul>
 * <li>{@code /pls/datasheet_prd/pkg_reports.pro_dismantle?find=<x>&selReport=<report>...}, the first page of a list
 * report: {@code Airports} and {@code Navaids} list the airports and the VORs of country x, {@code Airport Navaids}
 * the ILS and LOC of airport x; {@value #PAGE_SIZE} rows a page, a line {@code <a> - <b> of <n> records} and a
 * {@code Next} link to {@code /pls/datasheet_prd/pkg_reports.querrep?...&page=<k>} while more rows follow;</li>
 * <li>{@code /pls/datasheet_prd/pkg_datasheets.pro_datasheet?ident=<ident>}, the data sheet of an ILS, LOC or VOR.
 * Runway end, localizer and glide-slope antenna positions, threshold crossing height and point C are computed from
 * the threshold, the runway bearing and length and the antenna distances (flat earth).</li>
 * </ul>
 * Anything else is answered 404.
 * <p>
 * Usage (as root, for port 80): {@code java -cp target/classes servers.JCCBISiteStandIn [address [data file]]}
 * (defaults 127.0.0.1 and stubs/servers/jccbi-site.txt), then start the program with
 * {@code -Djdk.net.hosts.file=stubs/servers/jccbi.hosts}, which maps avnwww.jccbi.gov to that address.
 */
public final class JCCBISiteStandIn
{
    /** The port of the site: the program's URLs carry none. */
    public static final int PORT = 80;
    /** Rows on one page of a list report. */
    public static final int PAGE_SIZE = 5;

    static final String LIST_PATH = "/pls/datasheet_prd/pkg_reports.pro_dismantle";
    static final String PAGE_PATH = "/pls/datasheet_prd/pkg_reports.querrep";
    static final String SHEET_PATH = "/pls/datasheet_prd/pkg_datasheets.pro_datasheet";

    // feet in one degree of latitude (60 NM)
    static final double FT_PER_DEG = 60.0 * 6076.12;

    final List<String[]> airports = new ArrayList<String[]>();
    final List<String[]> ils = new ArrayList<String[]>();
    final List<String[]> vors = new ArrayList<String[]>();

    JCCBISiteStandIn(File dataFile) throws IOException
    {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8))
        {
            String[] f = line.split("\\|");
            if (f[0].equals("airport"))
                airports.add(f);
            else if (f[0].equals("ils"))
                ils.add(f);
            else if (f[0].equals("vor"))
                vors.add(f);
        }
    }

    /**
     * Starts answering on a few threads.
     *
     * @param address the (loopback) address to listen on, port {@link #PORT}
     * @param dataFile the data set
     * @return the running server
     */
    public static HttpServer start(InetAddress address, File dataFile) throws IOException
    {
        final JCCBISiteStandIn site = new JCCBISiteStandIn(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(address, PORT), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                System.out.println("JCCBISiteStandIn: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                String html = null;
                if (exchange.getRequestMethod().equals("GET"))
                    html = site.answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
                if (html == null)
                {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] data = html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
                exchange.sendResponseHeaders(200, data.length);
                try (OutputStream out = exchange.getResponseBody())
                {
                    out.write(data);
                }
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        return server;
    }

    static Map<String, String> query(String rawQuery) throws IOException
    {
        Map<String, String> q = new HashMap<String, String>();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&"))
            {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        return q;
    }

    /** The page at path for the query, or null if the site has none. */
    String answer(String path, Map<String, String> q) throws IOException
    {
        if (path.equals(SHEET_PATH) && q.containsKey("ident"))
        {
            for (String[] f : ils)
                if (f[1].equals(q.get("ident")))
                    return ilsSheet(f);
            for (String[] f : vors)
                if (f[1].equals(q.get("ident")))
                    return vorSheet(f);
            return null;
        }
        if (!(path.equals(LIST_PATH) || path.equals(PAGE_PATH)) || !q.containsKey("find") || !q.containsKey("selReport"))
            return null;
        String find = q.get("find");
        String report = q.get("selReport");
        int page = path.equals(PAGE_PATH) && q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        List<String> rows = new ArrayList<String>();
        if (report.equals("Airports"))
        {
            for (String[] f : airports)
                if (f[5].equalsIgnoreCase(find))
                    rows.add(cells(f[1], f[2], f[3], f[4], f[5], f[6], f[7]));
        }
        else if (report.equals("Navaids"))
        {
            for (String[] f : vors)
                if (f[6].equalsIgnoreCase(find))
                    rows.add(link(f[1]) + cells(f[2], f[3], f[4], f[6], f[5], f[7], f[8]));
        }
        else if (report.equals("Airport Navaids"))
        {
            for (String[] f : ils)
                if (f[3].equalsIgnoreCase(find))
                {
                    String[] a = airport(f[3]);
                    rows.add(link(f[1]) + cells(f[2], f[3], f[4], a[2], a[3], a[5], a[4], f[5], f[6]));
                }
        }
        else
            return null;
        return listPage(report, find, page, rows);
    }

    String listPage(String report, String find, int page, List<String> rows) throws IOException
    {
        int first = (page - 1) * PAGE_SIZE;
        int last = Math.min(first + PAGE_SIZE, rows.size());
        StringBuilder sb = new StringBuilder();
        sb.append("<HTML><HEAD><TITLE>AVN DATASHEETS - ").append(report.toUpperCase(Locale.US)).append("</TITLE></HEAD><BODY>\n");
        if (first < last)
            sb.append("<p>").append(report.toUpperCase(Locale.US)).append(" LIST - ").append(first + 1).append(" - ").append(last)
                    .append(" of ").append(rows.size()).append(" records</p>\n");
        else
            sb.append("<p>No records found</p>\n");
        sb.append("<TABLE>\n<TBODY>\n");
        for (int i = first; i < last; i++)
            sb.append("<tr>\n").append(rows.get(i)).append("</tr>\n");
        sb.append("</TBODY>\n</TABLE>\n");
        if (last < rows.size())
            sb.append("<p><a href=\"").append(PAGE_PATH).append("?find=").append(URLEncoder.encode(find, "UTF-8"))
                    .append("&selReport=").append(URLEncoder.encode(report, "UTF-8")).append("&page=").append(page + 1)
                    .append("\">Next</a></p>\n");
        sb.append("</BODY></HTML>\n");
        return sb.toString();
    }

    static String link(String ident)
    {
        return "<td><font size=\"-1\"><a href=\"" + SHEET_PATH + "?ident=" + ident + "\" TARGET=_TOP>" + ident
                + "</a></font></td>\n";
    }

    static String cells(String... values)
    {
        StringBuilder sb = new StringBuilder();
        for (String v : values)
            sb.append("<td><font size=\"-1\">").append(v).append("</font></td>\n");
        return sb.toString();
    }

    String[] airport(String ident)
    {
        for (String[] a : airports)
            if (a[1].equals(ident))
                return a;
        throw new IllegalArgumentException("no airport " + ident + " in the data set");
    }

    String ilsSheet(String[] f)
    {
        String[] a = airport(f[3]);
        boolean gs = !f[18].equals("-");
        double thLat = dms(f[12]);
        double thLon = dms(f[13]);
        double brg = Double.parseDouble(f[15]);
        double[] end = move(thLat, thLon, brg, Double.parseDouble(f[16]));
        double[] loc = offset(move(end[0], end[1], brg, Double.parseDouble(f[11])), brg, f[9]);
        StringBuilder sb = new StringBuilder();
        sb.append("<HTML><HEAD><TITLE>").append(f[2]).append(" DATASHEET FOR ").append(f[1]).append("</TITLE></HEAD><BODY>\n");
        sb.append("<table>\n").append(header("* * * AFIS DATA * * *"));
        sb.append(row("ILS-ID", f[1])).append(row("APT-ID", f[3])).append(row("RWY-ID", f[4])).append(row("FREQ", f[7]));
        sb.append(row("RW-BRG", f[15])).append(row("LC-WID", f[8])).append(row("LC-OFF", f[9]));
        sb.append(row("TH-LAT", f[12])).append(row("TH-LON", f[13]));
        double setback = 0;
        double tanAngle = 0;
        double[] gsAnt = null;
        if (gs)
        {
            setback = Double.parseDouble(f[21]);
            tanAngle = Math.tan(Math.toRadians(Double.parseDouble(f[19])));
            gsAnt = offset(move(thLat, thLon, brg, setback), brg, f[22]);
            sb.append(row("TH-HGT", String.valueOf(Math.round(setback * tanAngle))));
            sb.append(row("GS-LAT", dmsString(gsAnt[0], true))).append(row("GS-LON", dmsString(gsAnt[1], false)));
            sb.append(row("GS-ALN", f[19])).append(row("GS-WID", f[20]));
        }
        sb.append("</table>\n");
        sb.append("<table>\n<tr><td><font size=\"-2\"> INQUIRY - ").append(f[1]).append("</font></td></tr>\n");
        sb.append("<tr><td><font size=\"-2\"><b>AIRPORT:</b> ").append(a[2]).append("</font></td></tr>\n</table>\n");
        sb.append("<table>\n").append(header("* * * AIRPORT DATA * * *"));
        sb.append(row("ARP-LAT", a[8])).append(row("ARP-LON", a[9]));
        sb.append(row("TH-LAT", f[12])).append(row("TH-LON", f[13])).append(row("TH-ELEV", f[14]));
        sb.append(row("RE-LAT", dmsString(end[0], true))).append(row("RE-LON", dmsString(end[1], false))).append(row("RE-ELEV", f[14]));
        sb.append(row("RWY-LGTH/WIDT", f[16] + "/" + f[17])).append("</table>\n");
        sb.append("<table>\n").append(header("* * * LOCALIZER * * *"));
        sb.append(row("ANT LAT", dmsString(loc[0], true))).append(row("ANT LON", dmsString(loc[1], false)));
        sb.append(row("ELEV", f[14])).append(row("ANT-TYPE", f[10])).append(row("LOC-RE", f[11] + "/" + f[9]));
        sb.append("</table>\n");
        if (gs)
        {
            sb.append("<table>\n").append(header("* * * GLIDE SLOPE * * *"));
            sb.append(row("ELEV", f[14])).append(row("FREQ", f[18])).append(row("CL-ELEV-ABM", f[14]));
            sb.append(row("DIST-TH-PT-C", Math.round(100.0 / tanAngle - setback) + "/100"));
            sb.append(row("GS-TH", f[21] + "/" + f[22])).append(row("GS-ANT-OFF", f[22])).append("</table>\n");
        }
        // the cache reads a sheet up to a line that is </HTML> alone
        sb.append("</BODY>\n</HTML>\n");
        return sb.toString();
    }

    static String vorSheet(String[] f)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<HTML><HEAD><TITLE>VOR DATASHEET FOR ").append(f[1]).append("</TITLE></HEAD><BODY>\n");
        sb.append("<table>\n").append(header("*** AFIS DATA ***"));
        sb.append(row("IDENT", f[1])).append(row("TYPE", f[2])).append(row("FREQ", f[9]));
        sb.append(row("LAT", f[10])).append(row("LON", f[11])).append("</table>\n");
        sb.append("<table>\n<tr><td><font size=\"-2\"> INQUIRY - ").append(f[1]).append("</font></td></tr>\n</table>\n");
        sb.append("<table>\n").append(row("NAME", f[3])).append(row("LCTN", f[4])).append(row("ST", f[5])).append("</table>\n");
        sb.append("<table>\n").append(header("*** VOR ***"));
        sb.append(row("ELEV", f[12])).append(row("DOPPLER", f[13])).append("</table>\n");
        sb.append("</BODY>\n</HTML>\n");
        return sb.toString();
    }

    static String header(String title)
    {
        return "<tr><td colspan=2><font size=\"-2\"><b>" + title + "</b></font></td></tr>\n";
    }

    static String row(String key, String value)
    {
        return "<tr><td nowrap><font size=\"-2\">" + key + "</font></td><td nowrap><font size=\"-2\">" + value
                + "</font></td></tr>\n";
    }

    /** Degrees of N41-58-35.00 (north and east positive). */
    static double dms(String s)
    {
        String[] p = s.substring(1).split("-");
        double d = Double.parseDouble(p[0]) + Double.parseDouble(p[1]) / 60.0 + Double.parseDouble(p[2]) / 3600.0;
        char h = s.charAt(0);
        return h == 'S' || h == 'W' ? -d : d;
    }

    /** N41-58-35.00 or W087-54-17.00 of degrees. */
    static String dmsString(double deg, boolean lat)
    {
        long hundredths = Math.round(Math.abs(deg) * 360000.0);
        char h = lat ? (deg < 0 ? 'S' : 'N') : (deg < 0 ? 'W' : 'E');
        return String.format(Locale.US, lat ? "%c%02d-%02d-%05.2f" : "%c%03d-%02d-%05.2f", h, hundredths / 360000,
                hundredths / 6000 % 60, hundredths % 6000 / 100.0);
    }

    /** The point distFt from lat, lon along the true bearing brgDeg. */
    static double[] move(double lat, double lon, double brgDeg, double distFt)
    {
        double b = Math.toRadians(brgDeg);
        return new double[] { lat + distFt * Math.cos(b) / FT_PER_DEG,
                lon + distFt * Math.sin(b) / (FT_PER_DEG * Math.cos(Math.toRadians(lat))) };
    }

    /** The point beside p, left or right of the bearing brgDeg as offset says (L420, R0). */
    static double[] offset(double[] p, double brgDeg, String offset)
    {
        double side = offset.toUpperCase(Locale.US).startsWith("L") ? -90.0 : 90.0;
        return move(p[0], p[1], brgDeg + side, Double.parseDouble(offset.substring(1)));
    }

    public static void main(String[] args) throws Exception
    {
        InetAddress address = InetAddress.getByName(args.length > 0 ? args[0] : "127.0.0.1");
        File data = new File(args.length > 1 ? args[1] : "stubs/servers/jccbi-site.txt");
        start(address, data);
        System.out.println("JCCBISiteStandIn: answering from '" + data + "' at http://" + address.getHostAddress() + ":" + PORT + "/");
    }
}
