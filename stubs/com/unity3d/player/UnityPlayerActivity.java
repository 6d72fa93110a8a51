// Stand-in for Unity's com.unity3d.player.UnityPlayerActivity: the Unity cat house is a separate
// host program that cannot be had here. A plain activity; it hands nothing back, so the caller's
// result is ignored.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
