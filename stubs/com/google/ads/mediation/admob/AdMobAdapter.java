// Stand-in for the ads SDK, which is not served: only names the network that request extras are for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
