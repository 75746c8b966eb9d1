// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small working stand-in for the BIMS SOAP 1.1 service on 127.0.0.1 (JDK HttpServer, DOM).
 *
 * <p>Use: {@code BimsStubServer s = BimsStubServer.start(0);} then set the app's setting, system
 * property {@code bims.service.url} = {@code s.baseUrl()} (it replaces https://service.example);
 * {@code s.stop()} at the end. From a shell: {@code main [port]} (default 8080) runs until killed.
 *
 * <p>Wire: every POST under /app/ws/ (the service name and "?wsdl" are not checked) carries an
 * envelope whose Body holds one element: the method (any prefix); its children are the
 * parameters, matched by local name. The handler registered with {@link #on} for that name answers
 * {@code <ns2:METHODResponse xmlns:ns2="http://service.bims.tortavo.com/">} with one
 * {@code <return>} per item it returns; a {@link SoapFaultException} (or an unknown method) gives
 * HTTP 500 with a Fault (faultcode soap:Server, faultstring = the message). Calls are handled one
 * at a time while holding the lock of {@link #state}.
 *
 * <p>Adding an area: write {@code XxxArea} with a constructor {@code XxxArea(BimsStubServer s)}
 * that calls {@code s.on("methodName", req -> ...)} per wire method (reading {@code s.state}, and
 * its own seed: a section of {@code s.state.seed}, or {@code State.load("seed-xxx.xml")} for a
 * file next to seed.xml), build replies with {@link Rec}, then add one line {@code new
 * XxxArea(this);} in the constructor below.
 */
public final class BimsStubServer {

    public static final String NAMESPACE = "http://service.bims.tortavo.com/";
    /** Where the newer app package (State.apk) is served, relative to baseUrl(). */
    public static final String DOWNLOAD_PATH = "/app/download/bims.apk";

    public final State state;
    /** The questionnaires (read by the approvals area). */
    final QuestionnaireArea questionnaireArea;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> handlers = new HashMap<>();

    private BimsStubServer(int port) throws IOException {
        state = new State();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/ws/", this::soap);
        new AccountArea(this);
        new MeetingArea(this);
        new NoticeArea(this);
        new StationArea(this);
        new ApprovalArea(this);
        new SalaryArea(this);
        questionnaireArea = new QuestionnaireArea(this);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "bims-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static BimsStubServer start(int port) throws IOException {
        return new BimsStubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": the value for the app's setting bims.service.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers the handler of a wire method (the body element's local name). */
    public void on(String methodName, Handler handler) {
        handlers.put(methodName, handler);
    }

    /** Serves GET path with the bytes the supplier gives at the time of the request. */
    public void get(String path, String contentType, Supplier<byte[]> body) {
        http.createContext(path, ex -> {
            byte[] bytes;
            synchronized (state) {
                bytes = body.get();
            }
            send(ex, 200, contentType, bytes);
        });
    }

    /** The last SMS code issued to loginName (any action), or null. */
    public String lastCode(String loginName) {
        synchronized (state) {
            return state.lastCode(loginName);
        }
    }

    private void soap(HttpExchange ex) throws IOException {
        String method = null;
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "POST a SOAP 1.1 envelope".getBytes(StandardCharsets.UTF_8));
                return;
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
            Element call = Request.child(Request.child(envelope, "Body"), null);
            if (call == null) {
                throw new SoapFaultException("请求中没有方法");
            }
            method = Request.localName(call);
            Handler handler = handlers.get(method);
            if (handler == null) {
                throw new SoapFaultException("未知方法: " + method);
            }
            List<?> items;
            synchronized (state) {
                items = handler.handle(new Request(method, call));
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<ns2:").append(method).append("Response xmlns:ns2=\"").append(NAMESPACE).append("\">");
            for (Object item : items) {
                if (item instanceof Rec) {
                    sb.append("<return>");
                    ((Rec) item).writeFields(sb);
                    sb.append("</return>");
                } else {
                    Rec.write(sb, "return", item);
                }
            }
            sb.append("</ns2:").append(method).append("Response>");
            System.out.println("[bims-stub] " + method + " ok");
            sendEnvelope(ex, 200, sb.toString());
        } catch (SoapFaultException e) {
            System.out.println("[bims-stub] " + method + " fault: " + e.getMessage());
            sendEnvelope(ex, 500, fault(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendEnvelope(ex, 500, fault(e.toString()));
        }
    }

    private static String fault(String faultstring) {
        return "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                + Rec.escape(String.valueOf(faultstring)) + "</faultstring></soap:Fault>";
    }

    private static void sendEnvelope(HttpExchange ex, int status, String body) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
        send(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        BimsStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BIMS stand-in service at " + server.baseUrl()
                + " (set -Dbims.service.url=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
