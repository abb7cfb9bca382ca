/*
 * Shows the sleep timer's remaining time on one line and the synced app's title and version on the
 * next, in a single TextView. onCreate registers the activity as the SleepTimer singleton's
 * callback and starts a Vault sync, which fills the app line once an App entry is stored. The
 * options menu turns item ids into SleepTimer choice indices, with one extra id that stops the
 * timer. Every state change goes through showText, which rebuilds the whole text from mSleepTime
 * and mApp.
 */
package de.obvolor.radioapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.contentful.java.cda.CDAClient;
import com.contentful.vault.SyncCallback;
import com.contentful.vault.SyncConfig;
import com.contentful.vault.SyncResult;
import com.contentful.vault.Vault;

import java.util.Locale;

import de.jalriro.radioapplication.FlavorConst;
import de.obvolor.radioapplication.sleep.SleepTimer;
import de.obvolor.radioapplication.vault.App;
import de.obvolor.radioapplication.vault.RadioApplicationSpace;

/**
 * Shows the synced app's title and version and the sleep timer, which the options menu runs.
 */
public class MainActivity extends Activity implements SleepTimer.SleepTimerCallback {
    /**
     * Base URL of the delivery API; without it the SDK's default is used.
     */
    public static final String EXTRA_ENDPOINT = "de.obvolor.radioapplication.EXTRA_ENDPOINT";

    private TextView mText;
    /**
     * Shown until the timer first reports; setSleepTime overwrites it and onFinish appends to it.
     */
    private String mSleepTime = "0:00";
    /**
     * Stays empty until a sync finds an App, so until then the shown text ends in a newline.
     */
    private String mApp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = new TextView(this);
        setContentView(mText);
        // Draws the initial text before any timer or sync callback can arrive.
        showText();
        SleepTimer.getInstance().setCallback(this);

        CDAClient.Builder client = CDAClient.builder().setSpace(FlavorConst.SPACE_ID).setToken(FlavorConst.CDA_TOKEN);
        String endpoint = getIntent().getStringExtra(EXTRA_ENDPOINT);
        if (endpoint != null) {
            client.setEndpoint(endpoint);
        }
        final Vault vault = Vault.with(this, RadioApplicationSpace.class);
        vault.requestSync(SyncConfig.builder().setClient(client.build()).build(), new SyncCallback() {
            @Override
            public void onResult(SyncResult result) {
                // Runs whether or not the sync reached the server; when no App is stored, the null
                // check leaves the app line empty.
                App app = vault.fetch(App.class).first();
                if (app != null) {
                    mApp = app.getTitle() + " " + app.getVersion();
                    showText();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SleepTimer.CHOICE.length; i++) {
            // Each item's id and order equal its index into CHOICE, which onOptionsItemSelected
            // passes straight to startSleepTimer.
            menu.add(Menu.NONE, i, i, "Sleep in " + SleepTimer.CHOICE[i] + " min");
        }
        // The stop entry takes id CHOICE.length, one past the last choice index, so it never
        // collides with a choice.
        menu.add(Menu.NONE, SleepTimer.CHOICE.length, SleepTimer.CHOICE.length, "Stop sleep timer");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids below CHOICE.length are choice indices; any other id, including the stop entry,
        // stops the timer.
        if (item.getItemId() < SleepTimer.CHOICE.length) {
            SleepTimer.getInstance().startSleepTimer(this, item.getItemId());
        } else {
            SleepTimer.getInstance().stopSleepTimer();
        }
        return true;
    }

    @Override
    public void setSleepTime(int min, int sec) {
        // For example min 4 and sec 5 give "4:05"; Locale.ROOT keeps the digits the same on every
        // device locale.
        mSleepTime = String.format(Locale.ROOT, "%d:%02d", min, sec);
        showText();
    }

    @Override
    public void onFinish() {
        // Appends to the last reported time, so a timer that reached 0:00 reads "0:00 ended".
        mSleepTime += " ended";
        showText();
    }

    private void showText() {
        mText.setText("Sleep timer " + mSleepTime + "\n" + mApp);
    }
}
