/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.sdk;

/** The SDK's answer: code 0 is success and carries data. */
public class Result<T> {
    private final int code;
    private final String message;
    private final T data;

    public Result(int code, String message) {
        this(code, message, null);
    }

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public T getData() { return data; }

    @Override
    public String toString() {
        return "Result(code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
