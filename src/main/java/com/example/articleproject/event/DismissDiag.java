/*
 * Holds no state or behaviour, so only the type itself can be told apart.
 */
package com.example.articleproject.event;

public class DismissDiag {
    /**
     * 使POP消失的消息
     */
}
