/*
 * Turns text into bytes in a named charset, turning the checked UnsupportedEncodingException into
 * an unchecked service exception whose message ends with the charset name.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import java.io.UnsupportedEncodingException;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class EncodingUtil {

    public static byte[] encode(String text, String charset) {
        try {
            return text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("不支持的字符集:", "EncodingUtil_0", "ebg-aqap-banks-gzcb-dc", new Object[0]) + charset);
        }
    }
}
