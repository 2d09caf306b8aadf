// Stand-in for okhttputils' FileCallBack (com.zhy.http.okhttp.callback), written from the app's callers.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Saves the response body as destFileDir/destFileName, reporting progress as it goes. */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make directory " + dir);
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        byte[] buffer = new byte[8192];
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // When the length is unknown (contentLength not above zero), this stub reports 0
                // progress, whereas okhttputils divides by the total as it stands.
                final float progress = total > 0 ? done * 1f / total : 0f;
                OkHttpUtils.post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
