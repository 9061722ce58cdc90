/*
 * Pairs a load state with either its data or an error message. Each factory fills only the field
 * its state uses and leaves the others null.
 */
package com.talvino.musera.api;

public class Resource<T> {

    public final ResourceStatus status;
    public final T data;
    /**
     * Unlike status and data, error is not final and can be changed after construction.
     */
    public String error;

    public Resource(ResourceStatus status, T data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg) {
        return new Resource<>(ResourceStatus.ERROR, null, msg);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null, null);
    }

    @Override
    public String toString() {
        return "Resource{"
                + "status=" + status +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
