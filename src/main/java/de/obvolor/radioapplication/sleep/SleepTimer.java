/*
 * Counts down a chosen sleep period and reports the remaining minutes and seconds to one
 * registered callback every 300 ms. When it expires, it sends a local stop-command broadcast. A
 * single lazily created instance holds the timer, the callback and the active flag. setCallback
 * must be called before starting or stopping, since both paths invoke the callback without a null
 * check.
 */
package de.obvolor.radioapplication.sleep;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.TimeUnit;

public class SleepTimer {

    private static final String TAG = "SleepTimer";
    private static SleepTimer mInstance;

    /**
     * Minutes per menu position; startSleepTimer takes an index into this array, so choice must be
     * 0 to 5, e.g. index 3 gives 30 minutes.
     */
    public static final int[] CHOICE = new int[]{5, 10, 15, 30, 60, 90};
    private CountDownTimer countDownTimer;
    private SleepTimerCallback mCallback;
    private boolean mIsActive = false;

    public static SleepTimer getInstance() {
        if (mInstance == null) {
            mInstance = new SleepTimer();
        }
        return mInstance;
    }

    public void setCallback(SleepTimerCallback mCallback) {
        this.mCallback = mCallback;
    }

    public boolean isSleepTimerActive() {
        return mIsActive;
    }

    public void stopSleepTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        mIsActive = false;
        // Reports 0:00 then finish, the same callback sequence as natural expiry but without the
        // stop broadcast.
        mCallback.setSleepTime(0, 0);
        mCallback.onFinish();
    }

    public void startSleepTimer(final Context context, int choice) {
        // Cancels any running countdown first, so starting again replaces the old timer instead of
        // running two at once.
        deleteSleepTimer();
        // Duration in milliseconds, e.g. choice 1 gives 10 * 1000 * 60 = 600000; the 300 ms tick
        // keeps the seconds display changing at least once per second.
        countDownTimer = new CountDownTimer(CHOICE[choice] * 1000 * 60, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // Seconds within the current minute: total seconds minus whole minutes in seconds,
                // e.g. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                mCallback.setSleepTime((int) minutes, (int) seconds);
            }

            @Override
            public void onFinish() {
                if (context == null) {
                    return;
                }
                mCallback.setSleepTime(0,0);
                mCallback.onFinish();
                // Tell the player service to stop playback
                Intent intent = new Intent("de.obvolor.radioapplication.ACTION_CMD");
                intent.putExtra("de.obvolor.radioapplication.CMD_NAME", "de.obvolor.radioapplication.CMD_STOP");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                deleteSleepTimer();
            }
        };
        countDownTimer.start();
        mIsActive = true;
    }

    /**
     * Silent reset that clears the flag and the timer reference; unlike stopSleepTimer it never
     * notifies the callback.
     */
    private void deleteSleepTimer() {
        mIsActive = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface SleepTimerCallback {
        void setSleepTime(int min, int sec);

        void onFinish();
    }
}
