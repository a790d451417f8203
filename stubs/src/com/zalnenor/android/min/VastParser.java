/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Reads a VAST ad: here the error tracking URLs of its wrapper. */
public class VastParser {

    /** The XPath of the element whose children are read. */
    public String getWrapperXPath() {
        return "//VAST/Ad[1]/InLine";
    }

    /** Reads the Error URLs under {@link #getWrapperXPath()} into the (new or given) descriptor. */
    public AdDescriptor parseWrapper(Document doc, XPath xPath, AdDescriptor wrapper) throws XPathExpressionException {
        final AdDescriptor descriptor = wrapper != null ? wrapper : new AdDescriptor();
        final NodeList errors = (NodeList) xPath.evaluate(getWrapperXPath() + "/Error", doc, XPathConstants.NODESET);
        if (errors.getLength() > 0) {
            final Collection<TrackingEvent> events = new ArrayList<>();
            for (int i = 0; i < errors.getLength(); i++) {
                final String url = errors.item(i).getTextContent();
                if (url != null && !url.trim().isEmpty()) {
                    events.add(new TrackingEvent(url.trim()));
                }
            }
            descriptor.trackingEvents.put(EventType.error, events);
        }
        return descriptor;
    }
}
