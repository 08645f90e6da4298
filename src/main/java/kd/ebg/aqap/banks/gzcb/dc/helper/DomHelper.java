/*
 * Reads children of a JDOM element: the NotNull forms throw a service exception naming the missing
 * child, while getChildText passes JDOM's null through.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Element;

public class DomHelper {

    public static Element getChildElementNotNull(Element parent, String name) {
        Element child = parent.getChild(name);
        if (child == null) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("节点不存在:", "DomHelper_0", "ebg-aqap-banks-gzcb-dc", new Object[0]) + name);
        }
        return child;
    }

    public static String getChildText(Element parent, String name) {
        return parent.getChildText(name);
    }

    public static String getChildTextNotNull(Element parent, String name) {
        // A child that is present but empty gives an empty string here; only a missing child
        // throws.
        return getChildElementNotNull(parent, name).getText();
    }
}
