// Stand-in for the Car App library's CarAppNotificationBroadcastReceiver: a is the static flag field read (and so
// the class loaded) before the host starts the car app.
package androidx.car.app.notification;

public class CarAppNotificationBroadcastReceiver {
    public static int a;
}
