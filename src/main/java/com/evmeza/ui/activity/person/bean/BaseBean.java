package com.evmeza.ui.activity.person.bean;

/**
 * Carries the outcome of a request to the screen through LiveData: the payload (the reply, or
 * the error text) and a result code chosen by the screen (for example 1000 success, 1002
 * failure). The status and the request's tag are kept as given; nothing reads them.
 */
public class BaseBean<T> {
    private T data;
    private int result;
    private int status;
    private int type;

    public BaseBean(T data, int result, int status, int type) {
        this.data = data;
        this.result = result;
        this.status = status;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
