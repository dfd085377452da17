/*
 * Wraps the builder's string encoding so that a failure is logged and an empty string is encoded
 * instead, giving callers an offset rather than an exception.
 */
package location.request;

import java.nio.ByteBuffer;

public final class SafeEncoder extends BufferBuilder {
    public SafeEncoder(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    @Override
    public final int encode(CharSequence str) {
        int b;
        try {
            b = super.encode(str);
        } catch (Throwable e) {
            ErrorLog.log(e);
            b = super.encode("");
        }
        return b;
    }
}
