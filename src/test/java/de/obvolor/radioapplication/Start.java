/*
 * Shared Robolectric helpers for launching MainActivity, reading its TextView and picking its menu
 * items, used by MainActivityTest. Its own test reads the endpoint from the "endpoint" system
 * property and the item ids from the comma-separated "menu" property, and prints the screen after
 * the sync and after each pick plus one simulated minute.
 */
package de.obvolor.radioapplication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: prints what MainActivity shows after the sync, then after each -Dmenu item and a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * setup() drives the activity through its start-up callbacks, so onCreate has already built
     * the view and requested the sync.
     */
    static MainActivity launch(String endpoint) {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_ENDPOINT, endpoint);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The content view is the TextView that onCreate sets, so the cast always holds for
     * MainActivity.
     */
    static String text(Activity activity) {
        return ((TextView) shadowOf(activity).getContentView()).getText().toString();
    }

    // Vault posts the sync's end to the main looper: idles it until the app shows, 10 s at most.
    static String awaitApp(Activity activity) throws InterruptedException {
        // The loop ends once the text stops ending in a newline, which happens only when the app
        // line has been filled.
        for (int i = 0; i < 100 && text(activity).endsWith("\n"); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return text(activity);
    }

    static boolean pick(Activity activity, int item) {
        // Fires the options-menu item with this id; returns false when no item has it.
        return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
    }

    @Test
    public void run() throws InterruptedException {
        // A missing property passes null, so MainActivity keeps the SDK's default endpoint.
        MainActivity activity = launch(System.getProperty("endpoint"));
        System.out.println(awaitApp(activity));
        // For example -Dmenu=0,6 starts the first choice, then stops it; empty entries, as from an
        // unset property, are skipped.
        for (String item : System.getProperty("menu", "").split(",")) {
            if (!item.isEmpty()) {
                pick(activity, Integer.parseInt(item));
                shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
                System.out.println(text(activity));
            }
        }
    }
}
