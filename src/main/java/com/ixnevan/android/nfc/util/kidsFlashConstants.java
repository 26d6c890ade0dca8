/*
 * Holds shared constants for the kids learning screens and builds lookup maps from titles to
 * activity names, numbers to words, and small integers to colors. Each getter builds a new HashMap
 * per call, so callers may change it freely.
 */
package com.ixnevan.android.nfc.util;

import android.graphics.Color;

import java.util.HashMap;

public class kidsFlashConstants {
	
	 
	public static final String SHARE_MESSAGE = "Must download fun application for Kids learning Numbers. http://market.android.com/details?id=com.ixnevan.android.nfc ";
	public static final String EMAIL_SUBJECT = "Learn Numbers - Android application for kids";
	public static final String SOUNDKEY="SoundKey";
	public static final int MAX_COUNT_OF_NUMBERS=9;
	public static final int BUTTON_TYPE_NEXT=1;
	public static final int BUTTON_TYPE_PREVIOUS=2;
	public static final int BUTTON_TYPE_RANDOM=3;
	public static final String TELL_A_FRIEND="Tell A Friend";
	/**
	 * Not final, so changing it at runtime mutes or unmutes every later SoundManager.playSound
	 * call.
	 */
	public static boolean SOUND_TURNED_ON=true;
	
	/**
	 * HashMap keeps no insertion order, so iterating this map may list titles in any order.
	 */
	public static HashMap<String, String> getGameTypes() {
		HashMap<String, String> gameTypeMap=new HashMap<String, String>();
		gameTypeMap.put("Slding Learn ABC", "SliderAlphabet");
		gameTypeMap.put("Learn Numbers", "NumberFlashCardsActivity");
		
		gameTypeMap.put("Learn Shapes", "SimpleAlphabetActivity");
		gameTypeMap.put("Learn Color", "AlphabetActivity");
		
	
		gameTypeMap.put("Learn Body Parts", "AlphabetActivity");
	
		gameTypeMap.put("New Slider ", "SlidingNumberActivity");
		

		return gameTypeMap;	 
	}
	
	/**
	 * Keys run 1 to 10, so get(3) gives "Three" while 0 or 11 gives null.
	 */
	public static HashMap<Integer, String> getNumberMap() {
		HashMap<Integer, String> gameTypeMap=new HashMap<Integer, String>();
		gameTypeMap.put(1, "One");
		gameTypeMap.put(2, "Two");
		gameTypeMap.put(3, "Three");
		gameTypeMap.put(4, "Four");
		gameTypeMap.put(5, "Five");
		gameTypeMap.put(6, "Six");
		gameTypeMap.put(7, "Seven");
		gameTypeMap.put(8, "Eight");
		gameTypeMap.put(9, "Nine");
		gameTypeMap.put(10, "Ten");
		return gameTypeMap;	 
	}
	
	/**
	 * Keys run 0 to 5: 0 gives yellow, 2 gives red, any other key null.
	 */
	public static HashMap<Integer, Integer> getColorMap() {
		HashMap<Integer, Integer> colorTypeMap=new HashMap<Integer, Integer>();
		colorTypeMap.put(1,Color.GREEN);
		colorTypeMap.put(2,Color.RED);
		colorTypeMap.put(3,Color.CYAN);
		colorTypeMap.put(4,Color.MAGENTA);
		colorTypeMap.put(5,Color.WHITE);
		colorTypeMap.put(0,Color.YELLOW);

		return colorTypeMap;	 
	}

}
