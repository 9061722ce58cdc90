/*
 * Single-method callback that receives one result of type T.
 */
package com.talvino.musera.util;

@FunctionalInterface
public interface ResultConsumer<T> {
    void accept(T result);
}
