/*
 * Stand-in for com.noah.keeplivedemo.NotificationConfig, the notification settings of a
 * keep-alive SDK that no registry serves. BucketConfig only holds an instance of it.
 */
package com.noah.keeplivedemo;

public class NotificationConfig {
}
