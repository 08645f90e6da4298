/*
 * Signs a text through SignService against a local SignServer, with GBK and SM signing set by
 * system properties, then checks the signature and the packed request.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import static org.junit.Assert.*;

import java.util.Base64;

import org.junit.Test;

import stub.SignServer;

public class SignServiceTest {

    @Test
    public void sign() throws Exception {
        System.setProperty("sign.server", "localhost:" + SignServer.start(0).getAddress().getPort());
        System.setProperty("ebg.charset", "GBK");
        System.setProperty("gzcb.useSM", "true");
        SignService service = new SignService();
        assertEquals(256, Base64.getDecoder().decode(service.sign("签名测试")).length);
        // 8 is the GBK byte length of the four characters, two bytes each.
        assertTrue(service.pack().contains("<version>2</version>\n</msg_head>\n<msg_body>\n<origin_data_len>8<"));
    }
}
