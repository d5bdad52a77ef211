package com.prilaria.writing.model;

/**
 * Holds either a value or a throwable; success means only that no throwable is set, so a null
 * value without a throwable still counts as success. error and success each run their callback
 * only in the matching state and return this, so calls chain as result.success(...).error(...),
 * and exactly one of the two fires.
 */
public class ResultModel<T> {
    private T data;
    private Throwable exception;

    public ResultModel(T data) {
        this.data = data;
    }

    /**
     * Both throwable constructors leave data null.
     */
    public ResultModel(Exception exception) {
        this.exception = exception;
    }

    public ResultModel(Throwable exception) {
        this.exception = exception;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * This setter accepts only Exception, while the constructors also accept any Throwable.
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public ResultModel<T> error(OnError onError) {
        if (isFailure()) {
            // The stack trace is printed before the handler runs. The handler receives the stored
            // throwable as it is.
            exception.printStackTrace();
            onError.onError(exception);
        }
        return this;
    }

    public ResultModel<T> success(OnSuccess<T> onSuccess) {
        if (isSuccess()) {
            onSuccess.onSuccess(this.data);
        }
        return this;
    }

    @Override
    public String toString() {
        return "ResultModel{" +
                "data=" + data +
                ", exception=" + exception +
                '}';
    }

    public interface OnError {
        void onError(Throwable throwable);
    }

    public interface OnSuccess<T> {
        void onSuccess(T data);
    }
}
