/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and media
 * type come straight from the wrapped body, while source() wraps its stream once in a
 * ForwardingSource that counts bytes and calls the listener.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public static final String TAG = "ProgressResponseBody";
    public BufferedSource bufferedSource;
    public final ResponseProgressListener listener;
    public final ResponseBody responseBody;

    public interface ResponseProgressListener {
        void onProgress(long bytesRead, long contentLength, boolean isDone);
    }

    public ProgressResponseBody(ResponseBody responseBody, ResponseProgressListener responseProgressListener) {
        this.responseBody = responseBody;
        this.listener = responseProgressListener;
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built on first use and then reused, so every caller reads the same stream and shares one
        // running byte count.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(wrapSource(this.responseBody.source()));
        }
        return this.bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Starts at 0, so the first read always reports, the current time being far more than
            // 1000 ms past zero.
            public long lastReportTime;
            public long totalRead = 0;

            // Progress is reported at most once a second; the end of the stream is always reported
            @Override
            public long read(@NonNull Buffer buffer, long byteCount) throws IOException {
                long read = super.read(buffer, byteCount);
                // The -1 of end of stream is not added, so totalRead stays the sum of real reads.
                this.totalRead += read != -1 ? read : 0;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.lastReportTime >= 1000) {
                    // The length is asked of the wrapped body on each report; where it is unknown
                    // OkHttp gives -1, and the listener receives that.
                    ProgressResponseBody.this.listener.onProgress(this.totalRead, ProgressResponseBody.this.responseBody.contentLength(), read == -1);
                    this.lastReportTime = currentTimeMillis;
                } else if (read == -1) {
                    ProgressResponseBody.this.listener.onProgress(this.totalRead, ProgressResponseBody.this.responseBody.contentLength(), true);
                }
                return read;
            }
        };
    }
}
