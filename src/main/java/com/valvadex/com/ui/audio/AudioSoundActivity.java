package com.valvadex.com.ui.audio;

import com.valvadex.com.ui.activity.ExtrasActivity;

/** Stands in for a screen the app opens that is not part of it. */
public class AudioSoundActivity extends ExtrasActivity {
}
