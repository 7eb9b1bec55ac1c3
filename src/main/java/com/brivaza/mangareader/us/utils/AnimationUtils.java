package com.brivaza.mangareader.us.utils;

import android.content.Context;
import android.view.animation.Animation;

import androidx.annotation.AnimRes;

public class AnimationUtils {

    /**
     * Loads the animation resource and attaches the listener; the caller starts it.
     */
    public static Animation getAnimation(Context context, @AnimRes int animationId,
                                         Animation.AnimationListener listener) {
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, animationId);
        animation.setAnimationListener(listener);
        return animation;
    }
}
