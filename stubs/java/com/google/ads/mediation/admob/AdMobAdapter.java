// Stand-in for the mobile ads SDK's AdMob adapter: the key of a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
