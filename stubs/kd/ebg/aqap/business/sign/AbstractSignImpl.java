// Stand-in for the platform's sign base class: doBiz() posts pack() to the sign server.
package kd.ebg.aqap.business.sign;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public abstract class AbstractSignImpl {

    public abstract String pack();

    public abstract String parse(String response);

    public abstract String getConnectionURI();

    public abstract Map<String, String> getHttpHeader();

    public String doBiz() {
        String charset = RequestContextUtils.getCharset();
        String uri = getConnectionURI();
        Map<String, String> headers = getHttpHeader();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + System.getProperty("sign.server") + (uri == null ? "/" : uri)).openConnection();
            connection.setDoOutput(true);
            if (headers != null) {
                headers.forEach(connection::setRequestProperty);
            }
            connection.getOutputStream().write(pack().getBytes(charset));
            return parse(new String(connection.getInputStream().readAllBytes(), charset));
        } catch (IOException e) {
            throw EBExceiptionUtil.serviceException("Sign server connection failed: " + e);
        }
    }
}
