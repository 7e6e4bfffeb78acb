/*
 * Callback with two outcomes, success and failure, neither carrying data.
 */
package com.valdevex.www.Interface;

public interface MapLoiIml {
    void onSuccess();
    void onFail();
}
