package com.jalvotec.carbehalf.http.exception;

/**
 * <pre>
 *     desc   : 自定义服务器异常
 * </pre>
 */
public class ApiException extends Exception {
    /**
     * Checked exception, so callers must catch or declare it. The message goes straight to
     * Exception.
     */
    public ApiException(String message) {
        super(message);
    }
}
