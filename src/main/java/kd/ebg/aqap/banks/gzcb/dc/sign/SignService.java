/*
 * Signs one message by wrapping it in an XML request for a signing server, built on
 * AbstractSignImpl. sign stores the message in originData and then calls doBiz. pack builds the
 * request envelope around that field, and parse hands the reply to SignDataParse to get the
 * signed_data text. pack reads originData, which only sign sets, so pack relies on sign having run
 * first on the same instance.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import java.util.Map;

import kd.ebg.aqap.banks.gzcb.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.gzcb.dc.helper.EncodingUtil;
import kd.ebg.aqap.business.sign.AbstractSignImpl;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.log.EBGLogger;

public class SignService extends AbstractSignImpl {

    private static final EBGLogger log = EBGLogger.getInstance().getLogger(SignService.class);
    /**
     * This per-instance mutable state is shared between sign and pack, so concurrent sign calls on
     * one instance would overwrite each other's message.
     */
    private String originData;

    public SignService() {
    }

    /**
     * 按外联的签名要求，对象报文原始数据进行封装
     */
    @Override
    public String pack() {
        // The SM branch and the default branch build the same envelope and differ only in the
        // version element: 2 here and 1 below.
        if(BankBusinessConfig.isUseSM()){
            // origin_data_len counts encoded bytes, not characters. For example, "abc" gives 3 in
            // an ASCII-compatible charset, while each Chinese character counts as 3 bytes under
            // UTF-8.
            return "<?xml version=\"1.0\" encoding=\"" + RequestContextUtils.getCharset() + "\" ?>\n"
                    + "<msg>\n"
                    + "<msg_head>\n"
                    + "<msg_type>0</msg_type>\n"
                    + "<msg_id>1005</msg_id>\n"
                    + "<msg_sn>0</msg_sn>\n"
                    + "<version>2</version>\n"
                    + "</msg_head>\n"
                    + "<msg_body>\n"
                    + "<origin_data_len>" + EncodingUtil.encode(originData,RequestContextUtils.getCharset()).length + "</origin_data_len>\n"
                    + "<origin_data>" + originData + "</origin_data>\n"
                    + "</msg_body>\n"
                    + "</msg>";
        }
        return "<?xml version=\"1.0\" encoding=\"" + RequestContextUtils.getCharset() + "\" ?>\n"
                + "<msg>\n"
                + "<msg_head>\n"
                + "<msg_type>0</msg_type>\n"
                + "<msg_id>1005</msg_id>\n"
                + "<msg_sn>0</msg_sn>\n"
                + "<version>1</version>\n"
                + "</msg_head>\n"
                + "<msg_body>\n"
                + "<origin_data_len>" + EncodingUtil.encode(originData,RequestContextUtils.getCharset()).length + "</origin_data_len>\n"
                + "<origin_data>" + originData + "</origin_data>\n"
                + "</msg_body>\n"
                + "</msg>";
    }

    /**
     * 从请求的响应报文中，进行 SignData 的获取
     */
    @Override
    public String parse(String signedContent) {
        // This never returns null: an error reply or a missing signed_data throws instead.
        return SignDataParse.getSignedData(signedContent);
    }

    @Override
    public String getConnectionURI() {
        return null;
    }

    @Override
    public Map<String, String> getHttpHeader() {
        return null;
    }

    public String sign(String msg) {
        // The message must be stored before doBiz, because pack reads this field to build the
        // request body.
        originData = msg;
        log.info("---------签名开始----------");
        String signedData = doBiz();
        log.info("---------签名完成----------");
        return signedData;
    }
}
