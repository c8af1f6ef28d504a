package com.valvadex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valvadex.com.ui.activity.MainActivity;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void launcherOpensMainScreenWithServerTabs() {
        MainActivity main = launchMain();
        RadioGroup tabs = main.findViewById(R.id.activity_main_RadioGroup);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Shelf", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
    }
}
