/*
 * Turns a stream of server envelopes into a stream of their data, so a subscriber sees either the
 * payload or a single exception in onError. handleResult first replaces any upstream failure with
 * the exception CustomException builds. It then flatMaps each envelope through ResponseFunction,
 * which compares the error code with SUCCESS. The order matters: an ApiException raised by
 * ResponseFunction comes after onErrorResumeNext, so it reaches onError unchanged.
 */
package com.eltezo.businessweek.reader.connect.response;

import com.eltezo.businessweek.reader.connect.exception.ApiException;
import com.eltezo.businessweek.reader.connect.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 对服务器返回数据进行统一处理
 */
public class ResponseTransformer {

    /**
     * Only this code counts as success; every other value becomes an ApiException carrying that
     * code and the envelope's message.
     */
    private static final int SUCCESS = 200;

    /**
     * 只请求数据
     * 得到具体的数据内容
     */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        // As in ResponseTransformer2: upstream failures become ApiExceptions, then the envelope
        // is unwrapped.
        return upstream ->
                upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());
    }

    /**
     * 非服务器返回的错误,将网络错误等异常进行统一处理,之后抛给subscriber的onError()
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {
        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 服务器的错误,通知subscriber的onError()
     * errorCode 200 passes jDate on; any other code becomes an ApiException with that code.
     */
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            int code = response.getErrorCode();
            String message = response.getErrorMsg();
            if (code == SUCCESS) {
                return Observable.just(response.getData());
            } else {
                return Observable.error(new ApiException(code, message));
            }
        }
    }
}
