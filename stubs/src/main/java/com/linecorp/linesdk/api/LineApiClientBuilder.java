// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which the registry does not serve.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new LineApiClient();
    }
}
