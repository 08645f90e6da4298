// Stand-in for the platform's request context: the charset is the system property ebg.charset.
package kd.ebg.egf.common.context;

public class RequestContextUtils {

    public static String getCharset() {
        return System.getProperty("ebg.charset", "UTF-8");
    }
}
