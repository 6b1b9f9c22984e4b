/*
 * Plays short sound effects through one shared SoundPool obtained from getInstance. Callers first
 * register a raw resource with addSoundId under their own integer key, then play it by that key
 * with playSound, or pass a SoundPool sample id straight to playSound_exp. Both play methods read
 * the music stream volume but always play at full left and right volume, once, at normal speed.
 * playSound throws NullPointerException for a key that was never added, because the missing map
 * value is unboxed.
 */
package com.welridor.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

public class SoundPoolUtil {

    public static int SUCCESS = 1;
    public static int FAIL = 2;

    private static SoundPoolUtil instance;
    private final SoundPool soundPool;
    /**
     * Maps each caller's stateId to the sample id returned by SoundPool.load; adding the same
     * stateId again replaces the earlier entry.
     */
    HashMap<Integer, Integer> soundPoolMap;

    public SoundPoolUtil() {
        soundPoolMap = new HashMap<>();
        // From API 21 the pool is built with the builder and limited to one simultaneous stream,
        // so a new sound can cut off one that is still playing; older devices use the deprecated
        // constructor with two streams.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());

            soundPool = builder.build();
        }else{
            Log.e("SoundPool", "onFalling: SDK_INT<21");
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /*
    * 单例模式获取实例
    * */
    public synchronized static SoundPoolUtil getInstance() {
        if(instance == null){
            instance = new SoundPoolUtil();
        }
        return instance;
    }

    /*
    * 加载到缓存池
    * */
    public void addSoundId(Context context, int stateId, int soundId) {
        // load returns an id at once but decodes the sample in the background, so playing straight
        // after adding may give no sound.
        soundPoolMap.put(stateId, soundPool.load(context, soundId, stateId));
    }

    /*
    * 播放声音
    * context：上下文
    * musicId：缓存池中的键
    * */
    public void playSound(Context context, int musicId) {
        //获取声音管理器
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        //返回当前AudioManager对象的当前音量值
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        //返回当前AudioManager对象的最大音量值
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //大小
        float volumeRatio = streamVolumeCurrent / streamVolumeMax;

        // 第一个参数是声音的ID
        // 第二个参数是左声道音量
        // 第三个参数是右声道声音
        // 第四个参数是优先级
        // 第五个参数是循环次数，0不循环，-1循环
        // 第六个参数是速率，速率最低0.5最高为2，1代表正常速度
        soundPool.play(soundPoolMap.get(musicId), 1, 1, 1, 0, 1);
    }

    /*
     * 播放声音
     * context：上下文
     * soundID：SoundPool中的声音ID
     * */
    public void playSound_exp(Context context, int soundID) {
        //获取声音管理器
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        //返回当前AudioManager对象的当前音量值
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        //返回当前AudioManager对象的最大音量值
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //大小
        float volumeRatio = streamVolumeCurrent / streamVolumeMax;

        // 第一个参数是声音的ID
        // 第二个参数是左声道音量
        // 第三个参数是右声道声音
        // 第四个参数是优先级
        // 第五个参数是循环次数，0不循环，-1循环
        // 第六个参数是速率，速率最低0.5最高为2，1代表正常速度
        soundPool.play(soundID, 1, 1, 1, 0, 1);
    }

}
