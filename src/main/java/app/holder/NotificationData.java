/*
 * Plain immutable holder of one work_data row, which EntryInsertionAdapter writes field by field.
 */
package app.holder;

/**
 * One row of the work_data table: a notification's id, its encoded notification and trigger, and
 * whether it is scheduled through the AlarmManager.
 */
public final class NotificationData {
    public final String id;
    public final byte[] notification;
    public final byte[] trigger;
    public final Boolean withAlarmManager;

    public NotificationData(String id, byte[] notification, byte[] trigger, Boolean withAlarmManager) {
        this.id = id;
        // The arrays are kept as given, not copied, so changing them later changes this row's
        // data.
        this.notification = notification;
        this.trigger = trigger;
        this.withAlarmManager = withAlarmManager;
    }
}
