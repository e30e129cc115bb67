package com.evmeza.ui.activity.person.bean;

/**
 * Carries the outcome of a request to the screen through LiveData: the payload (the reply, or
 * the error text), a result code chosen by the screen (for example 1000 success, 1002
 * failure), a status and the request's tag.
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

    public void setData(T data) {
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
