/*
 * Drives MainActivity under Robolectric through its menu and checks the screen text and the player
 * commands the sleep timer broadcasts. Each test launches the activity against a closed port, so
 * the sync ends empty and the text's app line stays blank. Time is advanced on the paused main
 * looper, so a timer of several minutes runs in no real time. The last test instead runs a local
 * Python stub of the delivery API and checks what Vault stores from it.
 */
package de.obvolor.radioapplication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.contentful.vault.Vault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import de.jalriro.radioapplication.FlavorConst;
import de.obvolor.radioapplication.sleep.SleepTimer;
import de.obvolor.radioapplication.vault.App;
import de.obvolor.radioapplication.vault.RadioApplicationSpace;
import de.obvolor.radioapplication.vault.RadioStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Collects the name extra of every local command broadcast, in arrival order, for the
     * assertions at each test's end.
     */
    private final List<String> commands = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Start.launch("http://localhost:1/"); // a closed port: the sync fails at once
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                commands.add(intent.getStringExtra("de.obvolor.radioapplication.CMD_NAME"));
            }
        }, new IntentFilter("de.obvolor.radioapplication.ACTION_CMD"));
    }

    @After
    public void release() {
        // Closes the space's Vault after each test.
        Vault.with(activity, RadioApplicationSpace.class).releaseAll();
    }

    /**
     * Moves the main looper's clock on by the given minutes, running every task that falls due,
     * then reads the screen.
     */
    private String afterMinutes(int minutes) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        return Start.text(activity);
    }

    @Test
    public void sleepTimerRunsToItsEnd() {
        // Item 0 starts the first choice; 3:00 left after 2 minutes means that choice is 5
        // minutes.
        assertTrue(Start.pick(activity, 0));
        assertEquals("Sleep timer 3:00\n", afterMinutes(2));
        assertEquals("Sleep timer 0:00 ended\n", afterMinutes(3));
        assertFalse(SleepTimer.getInstance().isSleepTimerActive());
        // Only a timer that runs out broadcasts, and then exactly one stop command.
        assertEquals(List.of("de.obvolor.radioapplication.CMD_STOP"), commands);
    }

    @Test
    public void newTimerReplacesTheRunningOneAndStopCancelsIt() {
        Start.pick(activity, 0);
        // Item 1 replaces the running 5-minute timer; 4:00 left after 6 minutes means a 10-minute
        // choice, and the first timer would already have ended.
        Start.pick(activity, 1);
        assertEquals("Sleep timer 4:00\n", afterMinutes(6));
        // Item 6 is the stop entry, whose id is CHOICE.length, so there are six choices; pick
        // returns true because that id exists.
        assertTrue(Start.pick(activity, 6));
        assertEquals("Sleep timer 0:00 ended\n", afterMinutes(10));
        assertFalse(SleepTimer.getInstance().isSleepTimerActive());
        // A stopped timer also shows "0:00 ended" but sends the player no command.
        assertEquals(List.of(), commands);
    }

    @Test
    public void endWithoutContextTellsNeitherCallbackNorPlayer() {
        // With a null context the timer still starts, but 6 minutes on, past the 5-minute choice,
        // the text never gains "ended" and nothing is broadcast.
        SleepTimer.getInstance().startSleepTimer(null, 0);
        assertEquals("Sleep timer 0:00\n", afterMinutes(6));
        assertEquals(List.of(), commands);
    }

    @Test
    public void launchIntentOpensMainActivity() {
        // The manifest's launcher entry for the package must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage("de.obvolor.radioapplication").getComponent().getClassName());
    }

    @Test
    public void startSyncsTheAppFromTheDeliveryApi() throws Exception {
        // Port 0 lets the stub pick a free port; it is given the space data file and the flavor's
        // space id.
        Process stub = new ProcessBuilder("python3", "stubs/cda_stub.py", "0", "stubs/space.json",
                FlavorConst.SPACE_ID).start();
        try {
            int port = new Scanner(stub.getInputStream()).nextInt(); // once it listens
            activity = Start.launch("http://localhost:" + port + "/");
            // The app line appears only after the stub's entries are synced and stored.
            assertEquals("Sleep timer 0:00\nRadio Beispiel 7", Start.awaitApp(activity));
            App app = Vault.with(activity, RadioApplicationSpace.class).fetch(App.class).first();
            // The App's links are resolved to stored resources: its menu by remote id, its default
            // item as a RadioStream.
            assertEquals("menu", app.getMenu().remoteId());
            assertTrue(app.getDefaultItem() instanceof RadioStream);
        } finally {
            // Runs even when an assertion fails, so the stub process never outlives the test.
            stub.destroy();
        }
    }
}
