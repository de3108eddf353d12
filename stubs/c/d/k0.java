// Stand-in for the OneSignal push SDK's entry point (obfuscated as c.d.k0): keeps the handlers it
// is given. No push server delivers here; a test can reach them through k0.builder.
package c.d;

import android.content.Context;

public class k0 {
    /**
     * The builder of the last init, with its handlers.
     */
    public static e builder;

    public static e d(Context context) {
        return new e(context);
    }

    /**
     * Hears an opened notification.
     */
    public interface i {
        void a(z result);
    }

    /**
     * Hears a received notification.
     */
    public interface j {
        void a(x notification);
    }

    /**
     * How a notification shows while the app is open.
     */
    public enum k {
        Notification
    }

    /**
     * The init builder.
     */
    public static class e {
        public final Context context;
        public j receivedHandler;
        public i openedHandler;
        public k displayOption;
        public boolean flag;

        public e(Context context) {
            this.context = context;
        }

        public e a(j receivedHandler) {
            this.receivedHandler = receivedHandler;
            return this;
        }

        public e a(i openedHandler) {
            this.openedHandler = openedHandler;
            return this;
        }

        public e a(k displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public e a(boolean flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Init: keeps this builder in k0.builder.
         */
        public void a() {
            k0.builder = this;
        }
    }
}
