/*
 * An IntentService that handles each intent from WakefulReceiver on its worker thread. It sleeps
 * five times for 5 seconds each (about 25 s), logging each step, then releases the wake lock that
 * the receiver took.
 */
package com.ua.selvirex.antitheft.wakeful;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import com.ua.selvirex.antitheft.utils.WearClient;
import com.ua.selvirex.antitheft.utils.Logger;

public class WakefulService extends IntentService {

    private WearClient settings = WearClient.getInstance();


    public WakefulService() {
        super("WakefulService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        for (int i = 0; i < 5; i++) {
            Logger.debug("WakefulReceiver", "Running service " + (i+1) + "/5 @ " + SystemClock.elapsedRealtime());


            try {
                // An interrupt only cuts the current sleep short, and the loop moves on to its
                // next step.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        }
        Logger.debug("WakefulReceiver", "Completed service @ " + SystemClock.elapsedRealtime());

        // Releases the wake lock taken by `startWakefulService`; without this call the lock stays
        // held until it times out.
        WakefulReceiver.completeWakefulIntent(intent);
    }
}
