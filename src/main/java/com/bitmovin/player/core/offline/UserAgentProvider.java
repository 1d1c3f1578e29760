/*
 * Builds a user-agent string with Media3's Util.getUserAgent, passing the app's app_name string
 * resource as the application name.
 */
package com.bitmovin.player.core.offline;

import android.content.Context;

import ci.Intrinsics;

import com.bitmovin.media3.common.util.Util;
import com.mylocaltv.kmph.R;

public final class UserAgentProvider {
    public static final String getUserAgent$default(Context context) {
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent(...)");
        return userAgent;
    }
}
