/*
 * Static helpers that start a view animation loaded from an animation resource, wrap a string in a
 * new StringBuilder, and set a view's visibility while returning that same view so calls can be
 * chained.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class ViewUtils {

    public static void startAnimation(Context context, int animRes, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View withVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
