package com.prilaria.writing.model;

/**
 * The text read from a document, or the exception that stopped the reading.
 */
public class DocResultModel {

    private String result;

    private Exception exception;

    public DocResultModel(String result) {
        this.result = result;
    }

    public DocResultModel(Exception exception) {
        this.exception = exception;
    }

    public boolean isError() {
        return exception != null;
    }

    public Exception getException() {
        return exception;
    }

    public String getResult() {
        return result;
    }
}
