/*
 * Extracts the signed payload from the signing server's XML reply. getSignedData first makes the
 * reply parseable: it adds an XML declaration if one is missing and aligns the encoding with the
 * request charset. It then reads msg_body, checks for an error number, and returns the signed_data
 * text. Both failure paths throw a service exception.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.gzcb.dc.helper.DomHelper;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SignDataParse {

    /**
     * signedContent must not be null. A response carrying <error_no> or lacking <signed_data> ends
     * in a service exception, never a null return.
     */
    public static String getSignedData(String signedContent)  {
        EBGLogger log = EBGLogger.getInstance().getLogger(SignDataParse.class);
        log.info(ResManager.loadKDString("准备解析返回的节点<signed_data>数据。", "SignService_0", "ebg-aqap-banks-gzcb-dc", new Object[0]));
        // Prepend an XML declaration when the response lacks one
        if (!signedContent.startsWith("<?xml")) {
            String add = "<?xml version=\"1.0\" encoding=\"" + RequestContextUtils.getCharset() + "\"?>";
            log.info(String.format(ResManager.loadKDString("返回数据未包含<?xml 头指令,银企补充数据:%s", "SignService_4", "ebg-aqap-banks-gzcb-dc", new Object[0]), add));
            signedContent = add + signedContent;
        }
        // replaceAll rewrites every "UTF-8" in the whole text, data included, so the declared
        // encoding matches the charset JDOM is given on the next line.
        signedContent=signedContent.replaceAll("UTF-8", RequestContextUtils.getCharset());
        Element msg = JDomUtils.string2Root(signedContent, RequestContextUtils.getCharset());
        Element msgBody = DomHelper.getChildElementNotNull(msg, "msg_body");
        String errorNo = DomHelper.getChildText(msgBody, "error_no");
        // A present error_no wins, so the reply is rejected even when signed_data is also there.
        if (null != errorNo) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("签名失败, 签名返回错误号<error_no>:%s", "SignService_5", "ebg-aqap-banks-gzcb-dc", new Object[0]), errorNo));
        }
        String signedData = DomHelper.getChildTextNotNull(msgBody, "signed_data");
        if (signedData != null) {
            return signedData;
        }
        throw EBExceiptionUtil.serviceException(ResManager.loadKDString("签名失败,返回数据中节点<signed_data>不存在", "SignService_3", "ebg-aqap-banks-gzcb-dc", new Object[0]));
    }

}
