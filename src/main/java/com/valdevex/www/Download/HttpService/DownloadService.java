/*
 * Retrofit API with one POST request that sends no parameters; its reply is parsed into a Result
 * wrapping a VersionBean and emitted by an RxJava Observable.
 */
package com.valdevex.www.Download.HttpService;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Download.Bean.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 获取版本信息服务器接口
 */

public interface DownloadService {
    @POST("app/homeApi/getVersions")
    public Observable<Result<VersionBean>> getVersions();
}
