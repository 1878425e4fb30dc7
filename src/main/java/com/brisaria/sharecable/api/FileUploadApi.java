package com.brisaria.sharecable.api;

import com.brisaria.sharecable.common.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.POST;

import java.util.Map;

/**
 * 文件上传接口
 */
public interface FileUploadApi {
    /**
     * 上传图片
     */
    @Multipart
    @POST("/share-open/file/fileUploadWithImg")
    Observable<BaseResponse<String>> uploadImage(@PartMap Map<String, String> params,
                                          @Part("file\"; filename=\"image.jpg") RequestBody file);

}
