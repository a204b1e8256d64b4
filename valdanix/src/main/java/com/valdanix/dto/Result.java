/*
 * An immutable call outcome, built only through its static factories. Success carries data and no
 * message; failure carries a code and a message and no data.
 */
package com.valdanix.dto;

import com.valdanix.das.common.Const;

/**
 * The answer of a call: rc (Const.RC_SUCCESS or Const.RC_FAILED), a message and data.
 */
public class Result<T> {
    private int rc;
    private String msg;
    private T data;

    /**
     * Same as newSuccess(null).
     */
    public static <T> Result<T> newSuccess() {
        return newSuccess(null);
    }

    public static <T> Result<T> newSuccess(T data) {
        Result<T> result = new Result<>();
        result.rc = Const.RC_SUCCESS;
        result.data = data;
        return result;
    }

    public static <T> Result<T> newFaild(String msg) {
        return newFaild(Const.RC_FAILED, msg);
    }

    /**
     * The code is stored as given, so callers can report codes other than RC_FAILED.
     */
    public static <T> Result<T> newFaild(int rc, String msg) {
        Result<T> result = new Result<>();
        result.rc = rc;
        result.msg = msg;
        return result;
    }

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
