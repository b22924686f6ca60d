/*
 * Stand-in for the Toasty library's R class: the attributes the app reads through it are the
 * app's AppCompat theme attributes.
 */
package es.dmoral.toasty;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorAccent = com.teltebex.notif.R.attr.colorAccent;
        public static final int colorControlNormal = com.teltebex.notif.R.attr.colorControlNormal;

        private attr() {
        }
    }
}
