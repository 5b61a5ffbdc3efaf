/*
 * Supplies an RxJava transformer that unwraps a Response2 stream into its payloads. Failures from
 * upstream are first mapped to ApiException through CustomException. Each response is then
 * checked: a "0000" return code emits the payload, and any other code emits an ApiException error.
 * Subscribers therefore see either plain data or an ApiException in onError.
 */
package com.eltezo.businessweek.reader.connect.response;

import android.util.Log;

import com.eltezo.businessweek.reader.connect.exception.ApiException;
import com.eltezo.businessweek.reader.connect.exception.CustomException;
import com.eltezo.businessweek.reader.data.model.other.AvatarResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 对服务器返回数据进行统一处理
 */
public class ResponseTransformer2 {

    private static final int SUCCESS = 200;

    /**
     * 只请求数据
     * 得到具体的数据内容
     */
    public static <T> ObservableTransformer<Response2<T>, T> handleResult() {
        // onErrorResumeNext sits before flatMap, so it only rewrites errors from the request
        // itself. An ApiException raised by ResponseFunction is emitted after it and reaches the
        // subscriber unchanged.
        return upstream ->
                upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());


    }

    /**
     * 非服务器返回的错误,将网络错误等异常进行统一处理,之后抛给subscriber的onError()
     * 网络连接异常,转HttpException为自定义的ApiException
     * 服务器数据解析异常,转自定义的ApiException
     * 将错误统一并且简单化,自定义错误类型,直接抛给subscriber的onError()回调
     * @param <T>
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response2<T>>> {
        @Override
        public ObservableSource<? extends Response2<T>> apply(Throwable throwable) throws Exception {
            // Replaces the failing stream with one that fails with the mapped ApiException, so a
            // socket timeout, for example, arrives as NETWORK_ERROR (1002).
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 服务器的错误,通知subscriber的onError()
     * 通过返回的response中的实际返回码统一处理
     * flatMap:转换返回的数据,:在这个地方转化为只返回数据,不包含返回code于message
     * @param <T>
     */
    private static class ResponseFunction<T> implements Function<Response2<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Response2<T> response) throws Exception {

            Log.v("response22", String.valueOf(response.getReturnCode()));
            Log.v("response22", String.valueOf(response.getReturnMessage()));

            if (response.getData() instanceof AvatarResponse) {
                Log.v("response22", ((AvatarResponse) response.getData()).getUrl());
            }

            String code = response.getReturnCode();
            String message = response.getReturnMessage();
            // Only the exact string "0000" counts as success. Any other numeric code becomes an
            // ApiException with its integer value, so "0401" gives 401; a non-numeric code is
            // converted through CustomException.
            if ("0000".equals(code)) {
                Log.v("response22", "3333");
                // Observable.just rejects null, so a success code with no payload ends the stream
                // with a NullPointerException instead of emitting a value.
                return Observable.just(response.getData());
            } else {

                try {
                    return Observable.error(new ApiException(Integer.valueOf(code), message));
                } catch (NumberFormatException e) {
                    // A code that is null or not a number lands here. NumberFormatException is not
                    // one of the parse types in CustomException, so it becomes UNKNOWN (1000).
                    return Observable.error(CustomException.handleException(e));
                }
            }
        }
    }
}
