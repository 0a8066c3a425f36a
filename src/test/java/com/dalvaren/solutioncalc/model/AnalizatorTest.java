/*
 * Runs Analizator.Go on fixed fertilizers and targets. It checks the grams picked per fertilizer
 * in best_recipe, the element totals as strings, the percent score and its worded grade, and also
 * Udobrenie.max_gramm. Fertilizer contents are given in N, P, K, Mg, Ca order. Targets are built
 * from known gram amounts, so the right answer is known in advance.
 */
package com.dalvaren.solutioncalc.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalvaren.solutioncalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalizatorTest {
    private static final Udobrenie CALCIUM_NITRATE = new Udobrenie("Calcium nitrate", 15.5f, 0, 0, 0, 26.5f, Udobrenie.FERTILIZER);
    private static final Udobrenie MONOPOTASSIUM_PHOSPHATE = new Udobrenie("Monopotassium phosphate", 0, 52, 34, 0, 0, Udobrenie.FERTILIZER);
    private static final Udobrenie MAGNESIUM_SULFATE = new Udobrenie("Magnesium sulfate", 0, 0, 0, 16, 0, Udobrenie.FERTILIZER);

    @Test
    public void aReachableTargetIsFoundWithAPerfectScoreAndUnneededFertilizersGetNothing() {
        // 1 g of calcium nitrate and 0.5 g of monopotassium phosphate per litre, Mg left out.
        Udobrenie target = new Udobrenie("target", 155, 52 * 5 * 0.436f, 34 * 5 * 0.83f, 0, 265 * 0.715f, Udobrenie.RECIPE);
        Analizator analizator = new Analizator(target, new ArrayList<>(List.of(CALCIUM_NITRATE, MONOPOTASSIUM_PHOSPHATE, MAGNESIUM_SULFATE)), false, true);
        analizator.Go();

        // Magnesium sulfate gets 0 g because the Mg target is 0. Each amount may differ by up to
        // 0.02 g.
        assertArrayEquals(new float[]{1f, 0.5f, 0f}, analizator.best_recipe, 0.02f);
        assertArrayEquals(new String[]{"155", "113", "141", "0", "189"}, analizator.getResultNPK_string());
        assertEquals(100, analizator.getOcenkaPercent(), 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ocenka_7), analizator.getOcenkaVerbose(RuntimeEnvironment.getApplication().getResources()));
    }

    @Test
    public void aTargetTheFertilizersCannotReachScoresLowerAndGradesAccordingly() {
        Udobrenie target = new Udobrenie("target", 150, 50, 200, 40, 150, Udobrenie.RECIPE);
        Analizator analizator = new Analizator(target, new ArrayList<>(List.of(CALCIUM_NITRATE)), true, true);
        analizator.Go();

        float percent = analizator.getOcenkaPercent();
        // 500/302 ≈ 1.66, which rounds to 2, and the delta of 1 accepts anything from 1 to 3.
        assertEquals("no P, K or Mg: each of them counts 100", Math.round(100 * 5 / (100 * 3 + 2.0)), percent, 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ocenka_0), analizator.getOcenkaVerbose(RuntimeEnvironment.getApplication().getResources()));
    }

    @Test
    public void aZeroTargetOfAnElementNoFertilizerHoldsStillLetsTheOthersBeWeighed() {
        Udobrenie target = new Udobrenie("target", 155, 52 * 5 * 0.436f, 34 * 5 * 0.83f, 0, 265 * 0.715f, Udobrenie.RECIPE);
        // The same amounts as in the first test come out here, with the first flag set and no Mg
        // fertilizer at all.
        Analizator analizator = new Analizator(target, new ArrayList<>(List.of(CALCIUM_NITRATE, MONOPOTASSIUM_PHOSPHATE)), true, true);
        analizator.Go();

        assertArrayEquals(new float[]{1f, 0.5f}, analizator.best_recipe, 0.02f);
    }

    @Test
    public void aFertilizerRichInAnyElementGetsTheSmallSliderScale() {
        // Calcium nitrate, with 26.5 Ca, gets 2; a fertilizer at 1 in every element gets 10; a
        // recipe gets 0.
        assertEquals(2f, CALCIUM_NITRATE.max_gramm, 0);
        assertEquals(10f, new Udobrenie("weak", 1, 1, 1, 1, 1, Udobrenie.FERTILIZER).max_gramm, 0);
        assertEquals("recipes have none", 0f, new Udobrenie("recipe", 150, 50, 200, 40, 150, Udobrenie.RECIPE).max_gramm, 0);
    }
}
