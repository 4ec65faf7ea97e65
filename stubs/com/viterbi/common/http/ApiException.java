package com.viterbi.common.http;

/** Stand-in for the maker's common library: a failed request. */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
