// Stand-in for MobTech's SMS code service (cn.smssdk): hears the results of SMSSDK requests.
package cn.smssdk;

public class EventHandler {

    /**
     * @param event  the request, such as SMSSDK.EVENT_GET_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   the result, or the Throwable of an error
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
