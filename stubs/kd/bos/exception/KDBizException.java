/*
 * Stand-in for the host platform's KDBizException (stubs/, not the real class): a business error
 * carrying a message and, when built from one, an ErrorCode.
 */
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    private final ErrorCode errorCode;

    public KDBizException(String message) {
        super(message);
        this.errorCode = null;
    }

    public KDBizException(ErrorCode errorCode, Object... args) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
