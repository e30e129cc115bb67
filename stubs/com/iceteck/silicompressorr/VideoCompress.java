/**
 * Stand-in for the unserved com.iceteck.silicompressorr video compression (VideoCompress): no
 * video encoder is used here, so the "compressed" video is a copy of the source, written on a
 * background thread. onStart is called at once; onProgress, then onSuccess or onFail (source
 * missing, or the copy failed) arrive on the main thread.
 */
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's compressVideoMedium, which re-encodes the video at medium quality, this
 * stub only copies the source byte for byte on a plain thread. The output is therefore as large as
 * the input.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File src = new File(srcPath);
                final File dest = new File(destPath);
                boolean ok = src.isFile();
                if (ok) {
                    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                        byte[] buffer = new byte[64 * 1024];
                        long done = 0;
                        int lastReported = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = (int) (done * 100 / src.length());
                            if (percent >= lastReported + 10 || percent == 100) {
                                lastReported = percent;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(percent);
                                    }
                                });
                            }
                        }
                    } catch (IOException e) {
                        ok = false;
                        dest.delete();
                    }
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onSuccess();
                        else listener.onFail();
                    }
                });
            }
        }).start();
    }
}
