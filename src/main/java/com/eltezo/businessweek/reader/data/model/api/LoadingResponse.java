/*
 * Mutable holder for a single loading flag, with a getter and a setter.
 */
package com.eltezo.businessweek.reader.data.model.api;

public class LoadingResponse {
    public LoadingResponse() {
    }

    /**
     * Package-private and unset by the constructor, so it starts false.
     */
    boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
