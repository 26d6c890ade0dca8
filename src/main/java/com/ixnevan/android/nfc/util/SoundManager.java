package com.ixnevan.android.nfc.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	// SoundPool is used to manage multiple sound resources and playing them concurrently
	// in game.
	private SoundPool mSoundPool;
	private HashMap<String, Integer> mSoundPoolMap;
	private AudioManager  mAudioManager;
	
	
	
	// Context to load resources and any method of the caller
	private Context mContext;
	
	
	
	/** Create the SoundPool and the sound lookup map */
    public void initSounds(Context theContext) {
    	mContext = theContext;
    	// At most four sounds play at once; the last argument is the sample-rate quality, left at
    	// 0.
    	mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    	mSoundPoolMap = new HashMap<String, Integer>();
    	mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }
 
    /**
     * Add a new Sound to the SoundPool
     * @param Index - The Sound Index for Retrieval
     * @param SoundID - The Android ID for the Sound asset.
     */
    public void addSound(String Index,int SoundID) {
    	// A key already present keeps its first sound, and a later resource under the same key is
    	// never loaded.
    	if(!mSoundPoolMap.containsKey(Index))
        mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    }
 
    /**
     * Plays a Sound
     * @param index - The Index of the Sound to be played
     */
    public void playSound(String index) {
    	if(kidsFlashConstants.SOUND_TURNED_ON) {
	    	float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    	// The index must have been added first, since get returns null otherwise and unboxing
	    	// it throws.
	    	mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
    	}
    }

    /** Frees the pool and the sounds loaded into it; call it once the screen is done with them. */
    public void release() {
    	mSoundPool.release();
    }
	}
