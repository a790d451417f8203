/*
 * Read-only view of a custom event's currency, label and revenue, exposed through getters only.
 */
package com.zalnenor.android;

public final class CustomEvent {

    private String currency;
    private String label;
    private long revenue;

    public String getCurrency() {
        return this.currency;
    }

    public String getLabel() {
        return this.label;
    }

    public long getRevenue() {
        return this.revenue;
    }
}
