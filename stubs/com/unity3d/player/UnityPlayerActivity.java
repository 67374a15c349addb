/*
 * Stand-in for the Unity engine's player activity, which is not rebuilt here:
 * a plain Activity, just enough for Android to start the app from its launcher entry.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body: onCreate does nothing, unlike Unity's class, which creates and shows a UnityPlayer
 * view.
 */
public class UnityPlayerActivity extends Activity {
}
