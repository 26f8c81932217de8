/*
 * Turns screen broadcasts into AlarmService work: each call enqueues exactly one Intent whose
 * "event" extra holds an AlarmEvent name and whose "is_first" extra is false. Only
 * ACTION_SCREEN_OFF yields SCREEN_OFF; screen on, any other action and a null action all send
 * SCREEN_ON. BaseActivity registers it for the two screen actions from onCreate until onDestroy.
 */
package ru.telratia.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmEvent;

import ru.telratia.cleaner.notification.AlarmService;

/**
 * Receives screen on/off events and forwards them to AlarmService.
 */
public class ScreenEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the value for every branch except screen off, so unknown or missing actions are
        // reported as the screen turning on.
        AlarmEvent event = AlarmEvent.SCREEN_ON;

        String action = intent.getAction();
        // getAction can be null for an Intent sent without an action; that case still enqueues
        // SCREEN_ON in the else branch below.
        if (action != null) {
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                AlarmEvent screenOff = AlarmEvent.SCREEN_OFF;
                Intent serviceIntent = new Intent();
                serviceIntent.putExtra("is_first", false);
                serviceIntent.putExtra("event", screenOff.name());
                AlarmService.Companion.enqueueWork(context, serviceIntent);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                Intent serviceIntent = new Intent();
                serviceIntent.putExtra("is_first", false);
                serviceIntent.putExtra("event", event.name());
                AlarmService.Companion.enqueueWork(context, serviceIntent);
            } else {
                Intent serviceIntent = new Intent();
                serviceIntent.putExtra("is_first", false);
                serviceIntent.putExtra("event", event.name());
                AlarmService.Companion.enqueueWork(context, serviceIntent);
            }
        } else {
            Intent serviceIntent = new Intent();
            serviceIntent.putExtra("is_first", false);
            serviceIntent.putExtra("event", event.name());
            AlarmService.Companion.enqueueWork(context, serviceIntent);
        }
    }
}
