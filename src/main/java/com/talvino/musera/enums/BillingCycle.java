/*
 * Fixed set of billing periods, ranging from daily to yearly.
 */
package com.talvino.musera.enums;

public enum BillingCycle {
    Daily,
    Weekly,
    Monthly,
    Quarterly,
    Yearly
}
