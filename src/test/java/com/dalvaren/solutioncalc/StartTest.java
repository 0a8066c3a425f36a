/*
 * Launches the main screen after App.fresh and checks what it shows before any input: the seven
 * target numbers, one row per entry of the default_fertilizes array with zero grams each, and
 * visible start and NPK controls.
 */
package com.dalvaren.solutioncalc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void newInstall() throws Exception {
        App.fresh();
    }

    @Test
    public void launcherShowsTheDefaultTargetEachFertilizerInUseAndStart() {
        MainActivity main = App.launch();

        // The order is N, P, K, Mg, Ca, volume and concentration, joined by single spaces.
        assertEquals("150 50 200 40 150 10 100", App.text(main, R.id.textviewN_cel, R.id.textviewP_cel, R.id.textviewK_cel,
                R.id.textviewMg_cel, R.id.textviewCa_cel, R.id.volume, R.id.concentration));
        String[] defaults = main.getResources().getStringArray(R.array.default_fertilizes);
        LinearLayout rows = main.findViewById(R.id.card_view_container);
        assertEquals(defaults.length, rows.getChildCount());
        for (int i = 0; i < defaults.length; i++) {
            String[] fertilizer = defaults[i].split("\\|");
            View row = rows.getChildAt(i);
            String expected = fertilizer[0] + "|";
            for (int j = 1; j <= 5; j++) {
                // Fields 1 to 5 are the contents, and field 0 is the name. The int cast truncates,
                // so a content written as 15.5 is expected as 15, and each number is followed by a
                // bar.
                expected += (int) Float.parseFloat(fertilizer[j]) + "|";
            }
            assertEquals(expected, App.shown(row));
            assertEquals("0.00", ((TextView) row.findViewById(R.id.gramm)).getText().toString());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_NPK).getVisibility());
    }
}
