package com.mivotor.lkjy.entities;

/**
 * The backend's answer: a code (SUCCESS_CODE when the request succeeded), a message and the data.
 */
public class Resp<T> {
    public static final int SUCCESS_CODE = 200;

    public int code;
    public String message;
    public T data;

    public Resp() {
    }

    public Resp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccessful() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
