/*
 * Checks that SignDataParse.getSignedData returns the signed_data text of a msg/msg_body reply. It
 * also checks that a reply with an error number, an empty error number, no signed_data or no
 * msg_body throws with a matching message fragment.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import static org.junit.Assert.*;

import org.junit.Test;

public class SignDataParseTest {

    @Test
    public void getSignedData() {
        System.setProperty("ebg.charset", "GBK");
        assertEquals("签名", SignDataParse.getSignedData("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + reply("<signed_data>签名</signed_data>")));
        // Cleared here so the failure cases run with the default charset.
        System.clearProperty("ebg.charset");
        assertFails(":9", reply("<error_no>9</error_no>"));
        assertFails("<error_no>:", reply("<error_no/>"));
        assertFails("signed_data", reply(""));
        assertFails("msg_body", "<msg/>");
    }

    private static String reply(String body) {
        return "<msg><msg_body>" + body + "</msg_body></msg>";
    }

    private static void assertFails(String expected, String reply) {
        String message = assertThrows(RuntimeException.class, () -> SignDataParse.getSignedData(reply)).getMessage();
        assertTrue(message, message.contains(expected));
    }
}
