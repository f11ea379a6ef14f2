// Stand-in for Google Play Billing: the consume request as the app's inlined billing code builds it (renamed here
// app.badge.ConsumeParams).
package app.badge;

public final class ConsumeParams {
    public String purchaseToken;
}
