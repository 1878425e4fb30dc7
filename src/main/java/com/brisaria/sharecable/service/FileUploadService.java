/*
 * Uploads one local file as a multipart image, together with a prefixFolder text part taken from
 * the caller's key. The RequestBody wraps the File itself, so OkHttp reads the file's bytes when
 * the request is written, not when uploadFile is called. The server's String reply is unwrapped by
 * ResponseMapper.
 */
package com.brisaria.sharecable.service;

import android.util.ArrayMap;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.api.FileUploadApi;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileUploadService extends SchedulerTransformer {

    private FileUploadApi api;

    public FileUploadService() {
        api = RetrofitClient.getInstance().create(FileUploadApi.class);
    }

    public Observable<String> uploadFile(String key, String path) {
        // 创建请求体
        File file = new File(path);
        // The part is labelled multipart/form-data, and FileUploadApi fixes its filename as
        // image.jpg whatever the path is. A missing or unreadable file fails only once the request
        // is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Android's ArrayMap holds the single extra text part; the key is sent unchanged.
        Map<String, String> params = new ArrayMap<>();
        params.put("prefixFolder", key);
        // A retry resubscribes the whole upstream, so the same file is read and uploaded again.
        return transform(api.uploadImage(params, requestBody))
                .map(new ResponseMapper<String>())
                .retryWhen(new LoginRetryHandler<String>());
    }
}
