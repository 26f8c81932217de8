/*
 * Stand-in for Firebase Cloud Messaging (a cloud service with no project settings here): a push
 * message, carried by the extras of the intent that delivers it.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
