/*
 * Plays one raw audio resource per call on a new MediaPlayer, chosen by resource id or by name.
 */
package com.welridor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;

public class SoundUtil {

    private static MediaPlayer mediaPlayer;

    public static void playSound(Context context, int sound) {
        mediaPlayer = MediaPlayer.create(context, sound);
        mediaPlayer.setOnCompletionListener(mp -> mp.release());
        mediaPlayer.start();
    }

    public static void playSound(Context context, String type) {
        Resources res=context.getResources();
        // For type "3" this looks up raw/p3; an unknown name gives 0, create then returns null,
        // and the method returns silently.
        int musicResId = res.getIdentifier("p"+type, "raw", context.getPackageName());

        mediaPlayer = MediaPlayer.create(context, musicResId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> mp.release());
        mediaPlayer.start();
    }
}
