// Stand-in for MobTech's SMS code service (cn.smssdk). No SMS can be sent from here: a request
// for a code ends in an error result, delivered to the registered handlers on a background
// thread as the service does.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;

    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> sHandlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !sHandlers.contains(handler)) {
            sHandlers.add(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        sHandlers.clear();
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
        Throwable error = new Throwable("SMS verification codes are not available here");
        new Thread(() -> {
            for (EventHandler handler : sHandlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
            }
        }, "smssdk").start();
    }
}
