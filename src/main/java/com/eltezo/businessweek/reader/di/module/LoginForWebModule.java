/*
 * Builds the Google, Facebook and Line login helpers, each wrapped around the WebFragment supplied
 * by the graph; with no scope annotation, each request creates a fresh helper object.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.other.login.Facebook;
import com.eltezo.businessweek.reader.other.login.Google;
import com.eltezo.businessweek.reader.other.login.Line;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.Provides;

@dagger.Module
public class LoginForWebModule {
    @Provides
    Google provideGoogle(WebFragment WebFragment) {
        return new Google(WebFragment);
    }

    @Provides Facebook provideFacebook(WebFragment WebFragment) {
        return new Facebook(WebFragment);
    }

    @Provides
    Line provideLine(WebFragment WebFragment) {
        return new Line(WebFragment);
    }
}
