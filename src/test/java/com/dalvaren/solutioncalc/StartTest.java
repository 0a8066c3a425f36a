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

        assertEquals("150 50 200 40 150 10 100", App.text(main, R.id.textviewN_cel) + " " + App.text(main, R.id.textviewP_cel)
                + " " + App.text(main, R.id.textviewK_cel) + " " + App.text(main, R.id.textviewMg_cel) + " " + App.text(main, R.id.textviewCa_cel)
                + " " + App.text(main, R.id.volume) + " " + App.text(main, R.id.concentration));
        String[] defaults = main.getResources().getStringArray(R.array.default_fertilizes);
        LinearLayout rows = main.findViewById(R.id.card_view_container);
        assertEquals(defaults.length, rows.getChildCount());
        for (int i = 0; i < defaults.length; i++) {
            String[] fertilizer = defaults[i].split("\\|");
            View row = rows.getChildAt(i);
            String shown = "";
            for (int id : new int[]{R.id.nazvnie, R.id.text_view_N, R.id.text_view_P, R.id.text_view_K, R.id.text_view_Mg, R.id.text_view_Ca}) {
                shown += ((TextView) row.findViewById(id)).getText() + "|";
            }
            String expected = fertilizer[0] + "|";
            for (int j = 1; j <= 5; j++) {
                expected += (int) Float.parseFloat(fertilizer[j]) + "|";
            }
            assertEquals(expected, shown);
            assertEquals("0.00", ((TextView) row.findViewById(R.id.gramm)).getText().toString());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_NPK).getVisibility());
    }
}
