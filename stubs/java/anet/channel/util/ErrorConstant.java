package anet.channel.util;

/** Stand-in for the Alibaba network SDK's ErrorConstant: the text of a status code. */
public final class ErrorConstant {

    public static String getErrMsg(int code) {
        return code >= 200 && code < 300 ? "SUCCESS" : "ERROR " + code;
    }
}
