/*
 * Uploads a file as an OkHttp request body while reporting progress. contentLength reads the file
 * size into cachedLength, and writeTo copies the file to the sink in chunks of up to 4096 bytes,
 * flushing each one and passing the running total, cachedLength and the path to the listener.
 * writeTo relies on cachedLength having been set by an earlier contentLength call.
 */
package app.progress;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    public static final int BUFFER_SIZE = 4096;
    public static final String TAG = "ProgressRequestBody";
    public long cachedLength;
    public final File file;
    public String filePath;
    public final RequestProgressListener listener;
    public final String mediaTypeString;

    public interface RequestProgressListener {
        void onProgress(long bytesWritten, long contentLength, boolean isDone, String filePath);
    }

    public ProgressRequestBody(File file, String mediaType, RequestProgressListener requestProgressListener) {
        this.file = file;
        this.mediaTypeString = mediaType;
        this.listener = requestProgressListener;
        this.filePath = file.getAbsolutePath();
    }

    @Override
    public long contentLength() {
        // Re-read on each call and stored, because writeTo compares against this cached value
        // rather than the file.
        this.cachedLength = this.file.length();
        return this.cachedLength;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(this.mediaTypeString);
    }

    @Override
    public void writeTo(@NonNull BufferedSink bufferedSink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(this.file);
            long bytesWritten = 0;
            // Starting the clock here means the first timed report comes after 500 ms; a 4096-byte
            // file written in one quick read is reported only by the completion branch.
            long lastReportTime = System.currentTimeMillis();
            // Progress is reported at most every 500 ms; completion is always reported
            while (true) {
                long read = source.read(bufferedSink.buffer(), 4096);
                if (read != -1) {
                    bytesWritten += read;
                    // Flushing each chunk makes the reported count match bytes pushed out of the
                    // sink's buffer.
                    bufferedSink.flush();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastReportTime >= 500) {
                        this.listener.onProgress(bytesWritten, this.cachedLength, bytesWritten == this.cachedLength, this.filePath);
                        lastReportTime = currentTimeMillis;
                    } else if (bytesWritten == this.cachedLength) {
                        this.listener.onProgress(bytesWritten, this.cachedLength, true, this.filePath);
                    }
                } else {
                    return;
                }
            }
        } finally {
            // Closes the file source whether the copy ends at end of file or by an exception.
            Util.closeQuietly(source);
        }
    }
}
