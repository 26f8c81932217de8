/*
 * Names each alarm kind with its delay in hours and a distinct PendingIntent request code.
 */
package app.alarm

enum class AlarmEvent(
    var hours: Int,
    val requestCode: Int,
) {
    FIST_EVENT(4, 128),
    PERIOD_6_HOUR(6, 256),
    PERIOD_12_HOUR(12, 394),
    MIDNIGHT(-1, 512),
    SCREEN_ON(-1, 620),
    SCREEN_OFF(-1, 748),
    BATTERY_LEVEL(-1, 876);
}
