/*
 * Holds process-wide ad placement IDs and feature flags as mutable statics. After a successful
 * fetch, App's remote-config callback overwrites the flags and the promote and update strings;
 * until then readers see these defaults. InterstitialAdManager reads interstitialAdId when it
 * builds its ad.
 */
package com.alteto.drama;

public class AdConfig {

    public static String adId1 = "YOUR_PLACEMENT_ID_1";
    public static String adId2 = "YOUR_PLACEMENT_ID_2";
    public static String adId3 = "YOUR_PLACEMENT_ID_3";
    public static String adId4 = "YOUR_PLACEMENT_ID_4";
    public static String adId5 = "YOUR_PLACEMENT_ID_5";
    public static String adId6 = "YOUR_PLACEMENT_ID_6";

    public static String interstitialAdId = "YOUR_INTERSTITIAL_PLACEMENT_ID";


    public static boolean forceUpdateEnabled = false;
    public static String forceUpdateUrl = "";

    public static boolean promoteEnabled = false;
    public static String promoteText = "";
    public static String promoteUrl = "";

    public static boolean adPlayerEnabled = false;
    public static boolean adChaboEnabled = false;
    public static boolean fbAdEnabled = true;
}
