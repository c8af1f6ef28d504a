package com.valvadex.com.ui.audio;

import com.valvadex.com.ui.activity.ExtrasActivity;

public class AudioSoundActivity extends ExtrasActivity {
}
