/*
 * VAST parser for wrapper ads that targets the first Ad's Wrapper element. After the base parsing
 * it sets followAdditionalWrappers from the Wrapper attribute and stores the trimmed VASTAdTagURI
 * text as adTagUri. A missing or empty URI raises NoFillException carrying the URLs of the
 * wrapper's error tracking events.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class WrapperAdParser extends VastParser {

    @Override
    public final String getWrapperXPath() {
        return "//VAST/Ad[1]/Wrapper";
    }

    @Override
    public final AdDescriptor parseWrapper(Document doc, XPath xPath, AdDescriptor wrapper) throws XPathExpressionException {
        final AdDescriptor descriptor = super.parseWrapper(doc, xPath, wrapper);

        // follow additional wrappers attribute
        {
            final NodeList wrappers = (NodeList) xPath.evaluate("//VAST/Ad[1]/Wrapper", doc, XPathConstants.NODESET);

            // True when no Wrapper node exists or the attribute is absent; only a present value
            // other than "true" turns it off.
            descriptor.followAdditionalWrappers = wrappers.getLength() <= 0 || TimeUtils.getBooleanAttribute(wrappers.item(0).getAttributes(), "followAdditionalWrappers", true);
        }

        readWrapperTagUri(doc, xPath, descriptor);

        return descriptor;
    }

    public static void readWrapperTagUri(Document doc, XPath xPath, AdDescriptor wrapper) {
        try {
            final NodeList nodes = (NodeList) xPath.evaluate(StringUtil2.concat("//VAST/Ad[1]/Wrapper", "/VASTAdTagURI"), doc, XPathConstants.NODESET);
            // Text of the first matching node, trimmed, so whitespace-only content counts as empty
            // below.
            final String adTagURI = nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;

            final List<String> errorUrls;
            {
                final Collection<TrackingEvent> errors = (Collection<TrackingEvent>) wrapper.trackingEvents.get(EventType.error);
                // Error tracking URLs are gathered first so the no-fill exception can carry them.
                errorUrls = Preconditions.mapOrDefault(errors, WrapperAdParser::getUrls, Collections.emptyList());
            }

            if (adTagURI == null || adTagURI.length() == 0) {
                final AdException ppe = new NoFillException("wrapper without VASTAdTagURI");
                ppe.errorUrls.addAll(errorUrls);
                throw ppe;
            }

            wrapper.adTagUri = adTagURI;
        } catch (Throwable thrown) {
            // Rethrows the NoFillException and any XPath failure unchanged, so callers see the
            // original type even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static List<String> getUrls(Collection<TrackingEvent> events) {
        // Map the tracking events to their URLs
        return FluentList.of(events).map(TrackingEvent::getUrl).items;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates.
        throw (T) thrown;
    }
}
