/*
 * Operations for storing chat messages, posting or clearing their notifications, and creating
 * notification channels.
 */
package com.talvino.musera.notifications;

public interface Notifier {
    void saveMessage(IncomingMessage message);
    void show(NotificationPayload payload);
    void showAll(boolean showSound);
    void dismiss(String userId);
    boolean hasMessagesFrom(String userId);
    void createChannels();
}
