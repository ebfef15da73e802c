package com.velritia.rrdcommon.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调，T 为 data 字段解析后的类型（取自子类声明的泛型），回调在主线程执行
 */
public abstract class Callback<T> {

    /**
     * 请求成功，data 为服务器返回的 data 字段
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败，code 为服务器错误码，网络或解析错误时为 HttpClient.ERROR_NETWORK
     */
    public abstract void onFailure(int code, String msg);

    /**
     * data 字段的类型，未声明泛型时为 String
     */
    public Type getDataType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
