/*
 * Result callback: onSuccess gets the data as type T, and onFailure gets a message.
 */
package com.example.articleproject.modle;

public interface Callback<T> {
    void onSuccess(T data);
    void onFailure(String msg);
}
