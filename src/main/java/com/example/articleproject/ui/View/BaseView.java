/*
 * Empty generic marker interface; each contract's View extends it without a type argument.
 */
package com.example.articleproject.ui.View;

public interface BaseView<T> {
}
