/*
 * Compile-time constants for the content space id and access token and three notification ids, the
 * news id being NOTIFICATION_ID + 2 = 1213; never instantiated.
 */
package de.jalriro.radioapplication;

public class FlavorConst {
    public static final String SPACE_ID = "YOUR_SPACE_ID";
    public static final String CDA_TOKEN = "YOUR_CDA_TOKEN";

    public static final int NOTIFICATION_ID = 1211;
    public static final int SWAP_MUSIC_NOTIFICATION_ID = 1212;
    public static final int NEWS_NOTIFICATION_ID = NOTIFICATION_ID + 2;

    private FlavorConst() {
        throw new AssertionError();
    }
}
