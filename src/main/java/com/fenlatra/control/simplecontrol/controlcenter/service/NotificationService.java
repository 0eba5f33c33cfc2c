package com.fenlatra.control.simplecontrol.controlcenter.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification access the permission list asks for; granting it to the app means enabling
 * this listener.
 */
public class NotificationService extends NotificationListenerService {
}
