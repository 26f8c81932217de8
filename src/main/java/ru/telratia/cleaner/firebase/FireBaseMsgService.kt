/*
 * Registers as the app's Firebase messaging service, and onMessageReceived does nothing with what
 * arrives.
 */
package ru.telratia.cleaner.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FireBaseMsgService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Incoming messages are ignored.
    }

}
