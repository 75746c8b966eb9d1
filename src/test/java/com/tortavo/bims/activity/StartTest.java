package com.tortavo.bims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.tortavo.bims.BimsTestBase;
import com.tortavo.bims.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start job: splash, version check, main menu. */
public class StartTest extends BimsTestBase {

    @Test
    public void launchReachesMainMenu() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        GridView grid = main.findViewById(R.id.gridview);
        // Logged out: the blank permission mask shows the questionnaire entry alone.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("问卷系统", ((MainMenuItem) grid.getAdapter().getItem(0)).getName());
    }
}
