// Replacement for the bank's sign server: signs origin_data with SHA256withRSA (a key made at start).
package stub;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

import com.sun.net.httpserver.HttpServer;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SignServer {

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws Exception {
        PrivateKey key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            String charset = new String(request, "ISO-8859-1").replaceAll("(?s).*?encoding=\"([^\"]*)\".*", "$1");
            String answer = "<error_no>1001</error_no>";
            try {
                Element root = new SAXBuilder().build(new ByteArrayInputStream(request)).getRootElement();
                Element head = root.getChild("msg_head");
                Element body = root.getChild("msg_body");
                String id = head.getChildText("msg_id");
                String version = head.getChildText("version");
                String length = body.getChildText("origin_data_len");
                byte[] data = body.getChildText("origin_data").getBytes(charset);
                System.out.println("msg_id " + id + ", version " + version + ", length " + length);
                if ("1005".equals(id) && version.matches("[12]") && length.equals("" + data.length)) {
                    Signature signer = Signature.getInstance("SHA256withRSA");
                    signer.initSign(key);
                    signer.update(data);
                    answer = "<signed_data>" + Base64.getEncoder().encodeToString(signer.sign()) + "</signed_data>";
                }
            } catch (Exception notHeldTogether) {
            }
            byte[] reply = ("<msg><msg_body>" + answer + "</msg_body></msg>").getBytes(charset);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }
}
