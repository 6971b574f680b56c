// Stand-in for the AdMob mediation adapter class: only its class is used, as the key of the
// network-extras bundle ("npa" for non-personalised ads).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
