/*
 * Runs the main calculator screen: it builds one tile per fertilizer from the shared database and
 * fills each tile's bar and gram text in one of two ways. One way is an automatic analysis on a
 * background task. The other is the user dragging across a tile in manual mode. Either way it
 * pushes NPK figures, a percentage score with a verbal rating and a recipe text back to the
 * activity. Tile positions in blockUdobrenie.arrayView match positions in the database's
 * fertilizer list, and the gram TextViews are the values that manual recalculation reads. start
 * must run before an analysis or a touch, because it creates blockUdobrenie.
 */
package com.dalvaren.solutioncalc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.solutioncalc.model.Analizator;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the activity only until onDestroy, so anything that runs later must check mainActivity for
 * null first.
 */
public class MainActivityPresenter implements MainContract.IMainActivityPresenter {
    private MainContract.IMainActivity mainActivity;
    private MainContract.ITheme theme;
    private MainContract.IRepository repository;
    private MainContract.IBaza baza;
    private BlockUdobrenie blockUdobrenie;
    /**
     * Starts at 3 and is set to the same bar scale as BlockUdobrenie.max_gramm after each
     * automatic analysis.
     */
    private static float max_gramm = 3;
    /**
     * Replaced by a new analyzer on every startAnalize call; onPostExecute reads the task's own
     * reference to it.
     */
    Analizator analizator;

    /**
     * Theme, repository and database come from their singletons, so every presenter instance
     * shares the same fertilizer list.
     */
    MainActivityPresenter(MainContract.IMainActivity mainActivity) {
        this.mainActivity = mainActivity;
        theme = Theme.GetInstanse();
        repository = RepositoryBaza.getInstance();
        baza = Baza.getInstance();
    }

    @Override
    public void onDestroy() {
        // Clearing the reference is how a pending onPostExecute learns that the screen is gone.
        mainActivity = null;
    }

    @Override
    public void start(Activity activity, View linearLayout) {
        // Must run before startAnalize, calculateNPK or calculateManualResult, since each of them
        // dereferences blockUdobrenie.
        blockUdobrenie = new BlockUdobrenie(baza.getArrayListFertilizes(), activity, linearLayout);
    }

    @Override
    public void startAnalize(Udobrenie udobrenie,boolean mg,boolean ca,String volume,String concentration) {
        // The running flag is cleared only at the end of onPostExecute, so it stays set if the
        // screen is destroyed mid-run.
        mainActivity.setRuning(true);
        analizator = new Analizator(udobrenie, baza.getArrayListFertilizes(),mg,ca);

        // A new task is made per call because an AsyncTask can execute only once. Volume and
        // concentration travel as strings and are parsed with Integer.parseInt in onPostExecute,
        // so a non-integer text throws there.
        MyTask myTask = new MyTask();
        myTask.analizator = analizator;
        myTask.volume = volume;
        myTask.concentration = concentration;
        myTask.execute();


    }

    /**
     * Non-static inner class, so its UI-thread callbacks read the presenter's current
     * mainActivity, baza and blockUdobrenie.
     */
    class MyTask extends AsyncTask<Void, Integer, Void> {
        Analizator analizator;
        String concentration;
        String volume;

        @Override
        protected Void doInBackground(Void... voids) {
            // Go runs off the UI thread; its results are read from the analyzer's fields only in
            // onPostExecute, back on the UI thread.
            analizator.Go();
            publishProgress(123);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The screen may have been destroyed while the analysis ran; then there is nothing to show.
            if (mainActivity == null) return;

//отображение NPK
            String[] strings = new String[analizator.getResultNPK_string().length];
            // Any NPK string longer than three characters, such as "1000", is shown as the
            // infinity sign instead.
            for (int i = 0; i < analizator.getResultNPK_string().length; i++) {
                if(analizator.getResultNPK_string()[i].length()>3)
                    strings[i]="\u221E";
                else
                    strings[i]=analizator.getResultNPK_string()[i];
            }
            mainActivity.updateNPK(strings);
//отображение рецепта
            float scale = 1;
            // Scale is the largest recipe amount, but at least 1, plus 20% headroom, with a floor
            // of 2. For example, a largest amount of 2.5 gives 3.0, while 1.0 gives 1.2, which is
            // raised to 2.
            for (int j = 0; j < analizator.best_recipe.length; j++) {
                scale = Math.max(scale, analizator.best_recipe[j]);
            }
            scale = scale * 1.2f;
            if (scale < 2)
                scale = 2;
            // The touch slider reads BlockUdobrenie's own max_gramm, so it gets the bars' scale too.
            max_gramm = blockUdobrenie.max_gramm = scale;

            for (int j = 0; j < analizator.best_recipe.length; j++) {
                // Writes the analysis result into the shared fertilizer objects, assuming
                // best_recipe, the fertilizer list and arrayView share one index order.
                baza.getArrayListFertilizes().get(j).gramm=analizator.best_recipe[j];
                TextView gramm = blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm);
                gramm.setText(String.format(Locale.US, "%.2f", analizator.best_recipe[j]));
                FrameLayout fon_polzunok = blockUdobrenie.arrayView.get(j).findViewById(R.id.fon_polzunok);
                final FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // A right margin equal to the tile width hides the fill bar entirely before it is
                // animated out.
                lParams.rightMargin = blockUdobrenie.arrayView.get(j).getWidth();
                fon_polzunok.setLayoutParams(lParams);
                if (analizator.best_recipe[j] > 0) {

                    float corner = theme.getThemka().corner;

                    // The fill width is corner + (width − corner) × grams / scale. With width
                    // 1000, corner 20, 1.5 g and scale 3, that is 980 × 0.5 + 20 = 510.
                    float ostatok = blockUdobrenie.arrayView.get(j).getWidth() - corner;
                    float polucheno = ostatok * analizator.best_recipe[j] / scale + corner;
                    if (polucheno < 0)
                        polucheno = 0;

                    final int newRightMargin = (int) polucheno;
                    final int startMargin = blockUdobrenie.arrayView.get(j).getWidth();
                    Animation a = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            final FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            // At interpolatedTime 1 the ±200 terms cancel, leaving width −
                            // newRightMargin, so the visible fill ends at the width computed
                            // above.
                            lParams.rightMargin = (int) (startMargin - interpolatedTime * newRightMargin - 200 + 200 / interpolatedTime);
                            fon_polzunok.setLayoutParams(lParams);
                        }
                    };
                    // The bar grows over 500 ms.
                    a.setDuration(500);
                    fon_polzunok.startAnimation(a);
                }

            }
//формирование строки рецепта для результата
            StringBuilder rezultText = new StringBuilder(volume+" "+SingltonApplication.getInstance().getResources().getString(R.string.litre)+" - "+SingltonApplication.getInstance().getResources().getString(R.string.water));
            // Each listed amount is gramm × volume × concentration × 0.01. For example, 1.5 g with
            // volume 10 and concentration 100 gives 15.00. Fertilizers at zero grams are left out.
            for (Udobrenie udobrenie : baza.getArrayListFertilizes()
                    ) {
                if (udobrenie.gramm > 0) {
                    rezultText.append("\n").append(String.format(Locale.US, "%.2f", udobrenie.gramm * Integer.parseInt(volume) * Integer.parseInt(concentration) * 0.01f)).append(" ").append(SingltonApplication.getInstance().getResources().getString(R.string.gr)).append(" - ").append(udobrenie.name);
                }
            }
            // The score percentage is truncated to an int before being shown.
            mainActivity.updateResult((int) analizator.getOcenkaPercent() + "%", analizator.getOcenkaVerbose(SingltonApplication.getInstance().getResources()), rezultText.toString());
            mainActivity.showResult(true);
            mainActivity.setRuning(false);
        }
    }

    /**
     * Recomputes NPK from the gram texts on the tiles, not from the fertilizer objects. Tile j is
     * paired with list entry j, so both must have the same length. Each gram text must parse as a
     * float, which the Locale.US "%.2f" formatting elsewhere keeps with a dot decimal. For
     * example, 1.00 g of a fertilizer with N 15 adds 150 to npk_array[0]; the other nutrients are
     * scaled by their fixed factors.
     */
    void calculateNPK() {
        float[] npk_array = new float[5];

        for (int j = 0; j < baza.getArrayListFertilizes().size(); j++) {
            npk_array[0] += Float.parseFloat(((TextView) blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm)).getText().toString()) * baza.getArrayListFertilizes().get(j).N * 10;
            npk_array[1] += Float.parseFloat(((TextView) blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm)).getText().toString()) * baza.getArrayListFertilizes().get(j).P * 10 * 0.436f;
            npk_array[2] += Float.parseFloat(((TextView) blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm)).getText().toString()) * baza.getArrayListFertilizes().get(j).K * 10 * 0.83f;
            npk_array[3] += Float.parseFloat(((TextView) blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm)).getText().toString()) * baza.getArrayListFertilizes().get(j).Mg * 10 * 0.6f;
            npk_array[4] += Float.parseFloat(((TextView) blockUdobrenie.arrayView.get(j).findViewById(R.id.gramm)).getText().toString()) * baza.getArrayListFertilizes().get(j).Ca * 10 * 0.715f;
        }
        //округление и вывод
        String[] strings = new String[npk_array.length];
        // Values are rounded to whole numbers, and any result of four or more characters, such as
        // 1000, is shown as infinity.
        for (int i = 0; i < npk_array.length; i++) {
            strings[i] = Math.round(npk_array[i]) + "";
            if (strings[i].length() > 3)
                strings[i]="\u221E";
        }
        mainActivity.updateNPK(strings);
    }

    // устанавливаем базу первого запуска
    @Override
    public void checkFirstZapusk(Context context) {

        // A missing preference reads as true, so a fresh install counts as the first launch.
        boolean first = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MainContract.PREF_FIRST, true);
        Log.e("XXX:", "checkFirstZapusk: "+first );
        if (first) {
            // This call alone decides whether the first-launch flag is changed; nothing here
            // writes it.
            new MyBilling(context).setFirstSetting();
        }
    }

    /**
     * Owns the tile views. arrayView.get(i) is the tile for list entry i, and the presenter reads
     * and writes those tiles directly.
     */
    public class BlockUdobrenie {
        ArrayList<View> arrayView = new ArrayList<>();
        /**
         * Full-width gram value for touch input. It starts as the largest per-fertilizer max_gramm
         * and is replaced by the bar scale after each analysis.
         */
        float max_gramm;

        BlockUdobrenie(final ArrayList<Udobrenie> udobrenieArrayList, Activity activity, View linearLayout) {

            for (Udobrenie udobrenie : baza.getArrayListFertilizes()
                    ) {
                // Starts from the float default of 0 and reads baza's list; in start this is the
                // same list the tiles are built from.
                max_gramm = Math.max(max_gramm, udobrenie.max_gramm);
            }
            // The layout stays hidden while tiles are inflated and themed, and becomes visible
            // again at the end of the constructor.
            linearLayout.setVisibility(View.GONE);
            LayoutInflater inflater = activity.getLayoutInflater();
            for (int i = 0; i < udobrenieArrayList.size(); i++) {
                // With attachToRoot true, inflate returns linearLayout itself, so getChildAt(i)
                // picks the i-th tile only if the layout had no children before the loop.
                View view1 = inflater.inflate(R.layout.item_udobrenie_use, (LinearLayout) linearLayout, true);

                ViewGroup viewGroup = (ViewGroup) view1;
                View view = viewGroup.getChildAt(i);

                arrayView.add(view);

                FrameLayout plitka = view.findViewById(R.id.card_view);
                theme.setPlitka(plitka);

                FrameLayout polz = plitka.findViewById(R.id.fon_polzunok);
                theme.setPolovina(polz);
                TextView gramm = plitka.findViewById(R.id.gramm);
                theme.setPlitkaText(gramm);

                final FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // A 2000 px right margin keeps the fill bar out of view before tile widths are
                // known.
                lParams.setMargins(0, 0, 2000, 0);
                polz.setLayoutParams(lParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Touch only changes anything in manual mode, but the listener consumes every
                // event either way.
                view.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

// установка положения ползунка
                        if (mainActivity.isManual()) {

                            FrameLayout fon_polzunok = v.findViewById(R.id.fon_polzunok);
                            TextView gramm = v.findViewById(R.id.gramm);
                            final FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            // The right margin is width − x, so the fill reaches the finger, and
                            // grams are x / width × max_gramm. For example, width 1000, x 250 and
                            // max 4 give a margin of 750 and 1.00 g.
                            lParams.setMargins(0, 0, (int) (v.getWidth() - event.getX()), 0);
                            if ((int) (v.getWidth() - event.getX()) > 0) {
                                lParams.setMargins(0, 0, (int) (v.getWidth() - event.getX()), 0);
                                fon_polzunok.setLayoutParams(lParams);
                                gramm.setText(String.format(Locale.US, "%.2f", Math.abs((event.getX() / v.getWidth()) * max_gramm)));
                            } else {
                                lParams.setMargins(0, 0, 0, 0);
                                fon_polzunok.setLayoutParams(lParams);
                                gramm.setText(String.format(Locale.US, "%.2f", max_gramm));
                            }
                            // This second check sets the final state. If the touch is within the
                            // theme's corner width of the left edge (x ≤ corner), the bar empties
                            // and the grams become 0.00.
                            if ((int) (v.getWidth() - event.getX()) < v.getWidth() - theme.getThemka().corner) {
                                lParams.setMargins(0, 0, (int) (v.getWidth() - event.getX()), 0);
                                fon_polzunok.setLayoutParams(lParams);
                                gramm.setText(String.format(Locale.US, "%.2f", Math.abs((event.getX() / v.getWidth()) * max_gramm)));
                            } else {
                                lParams.setMargins(0, 0, v.getWidth(), 0);
                                fon_polzunok.setLayoutParams(lParams);
                                gramm.setText(String.format(Locale.US, "%.2f", 0f));
                            }
                            theme.setPlitkaText(gramm);

//расчет результата
                            calculateManualResult();

//расчет NPK
                            calculateNPK();
                        }

                        // Returning true claims the gesture, so the following move events keep
                        // reaching this tile while the finger drags.
                        return true;
                    }
                });
                ((TextView) view.findViewById(R.id.nazvnie)).setText(udobrenieArrayList.get(i).name);
                ((TextView) view.findViewById(R.id.text_view_N)).setText(udobrenieArrayList.get(i).getStringN());
                ((TextView) view.findViewById(R.id.text_view_P)).setText(udobrenieArrayList.get(i).getStringP());
                ((TextView) view.findViewById(R.id.text_view_K)).setText(udobrenieArrayList.get(i).getStringK());
                ((TextView) view.findViewById(R.id.text_view_Ca)).setText(udobrenieArrayList.get(i).getStringCa());
                ((TextView) view.findViewById(R.id.text_view_Mg)).setText(udobrenieArrayList.get(i).getStringMg());
                // The name text gets the same tile text theme as the gram value.
                theme.setPlitkaText(view.findViewById(R.id.nazvnie));
            }

            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scores the manually set grams against the target, builds the recipe text and sends both to
     * the activity. Unlike onPostExecute, it does not call showResult or setRuning.
     */
    public void calculateManualResult() {

        //расчет результата
        Udobrenie celevoe = mainActivity.getCelevoeUdobrenie();
        float nCa, nMg;

        // Ca and Mg count toward the score only when the target contains them; nCa and nMg act as
        // 0/1 weights.
        if (celevoe.Ca == 0)
            nCa = 0;
        else
            nCa = 1;
        if (celevoe.Mg == 0)
            nMg = 0;
        else
            nMg = 1;

        float sumN = 0, sumP = 0, sumK = 0, sumMg = 0, sumCa = 0;
        float razN = 0, razP = 0, razK = 0, razMg = 0, razCa = 0;

        for (View view2 : blockUdobrenie.arrayView
        ) {
            // Nutrient percentages are parsed back from each tile's texts, so those getString
            // values must be plain float text.
            float gr = Float.parseFloat(((TextView) view2.findViewById(R.id.gramm)).getText().toString());
            sumN += Float.parseFloat(((TextView) view2.findViewById(R.id.text_view_N)).getText().toString()) * gr * 10;
            sumP += Float.parseFloat(((TextView) view2.findViewById(R.id.text_view_P)).getText().toString()) * gr * 10 * 0.436f;
            sumK += Float.parseFloat(((TextView) view2.findViewById(R.id.text_view_K)).getText().toString()) * gr * 10 * 0.83f;
            sumMg += Float.parseFloat(((TextView) view2.findViewById(R.id.text_view_Mg)).getText().toString()) * gr * 10 * 0.6f;
            sumCa += Float.parseFloat(((TextView) view2.findViewById(R.id.text_view_Ca)).getText().toString()) * gr * 10 * 0.715f;
        }

        // The ratio is the larger value over the smaller one, so it is at least 1, and 1 means an
        // exact match. A zero sum gives a penalty ratio of 100; a Mg or Ca left out of the target
        // gets 100 too, which its zero factor then drops.
        if (sumN != 0)
            if (sumN < celevoe.N)
                razN = celevoe.N / sumN;
            else razN = sumN / celevoe.N;
        else
            razN = 100f;

        if (sumP != 0)
            if (sumP < celevoe.P)
                razP = celevoe.P / sumP;
            else razP = sumP / celevoe.P;
        else
            razP = 100f;

        if (sumK != 0)
            if (sumK < celevoe.K)
                razK = celevoe.K / sumK;
            else razK = sumK / celevoe.K;
        else
            razK = 100f;

        if (sumMg != 0 && nMg != 0)
            if (sumMg < celevoe.Mg)
                razMg = celevoe.Mg / sumMg * nMg;
            else razMg = sumMg / celevoe.Mg * nMg;
        else
            razMg = 100f;

        if (sumCa != 0 && nCa != 0)
            if (sumCa < celevoe.Ca)
                razCa = celevoe.Ca / sumCa * nCa;
            else razCa = sumCa / celevoe.Ca * nCa;
        else
            razCa = 100f;

        float ocenkaFloat;

        float z = 3 + nCa + nMg;
        // This averages how far each weighted ratio exceeds 1, and the next line maps that average
        // to 100 / (avg + 1). For example, ratios N 1.2, P 1.0 and K 1.3 with no Mg or Ca give z
        // 3, avg (3.5 − 3) / 3 ≈ 0.167, and a score of 100 / 1.167 ≈ 86.
        float ost = (razN + razP + razK + razCa * nCa + razMg * nMg - z) / z;
        ost = 100 / (ost + 1);
        ocenkaFloat = Math.round(ost);


        Resources resources = SingltonApplication.getInstance().getResources();

        String ocenkaString = "";

        // Rounded scores fall into rating bands: 95+, 90–94, 85–89, 80–84, 70–79, 60–69, 40–59 and
        // 0–39, each mapped to its own string.
        if (ocenkaFloat >= 95)
            ocenkaString = resources.getString(R.string.ocenka_7);

        if (ocenkaFloat >= 90 && ocenkaFloat < 95)
            ocenkaString = resources.getString(R.string.ocenka_6);

        if (ocenkaFloat >= 85 && ocenkaFloat < 90)
            ocenkaString = resources.getString(R.string.ocenka_5);

        if (ocenkaFloat >= 80 && ocenkaFloat < 85)
            ocenkaString = resources.getString(R.string.ocenka_4);

        if (ocenkaFloat >= 70 && ocenkaFloat < 80)
            ocenkaString = resources.getString(R.string.ocenka_3);

        if (ocenkaFloat >= 60 && ocenkaFloat < 70)
            ocenkaString = resources.getString(R.string.ocenka_2);

        if (ocenkaFloat >= 40 && ocenkaFloat < 60)
            ocenkaString = resources.getString(R.string.ocenka_1);

        if (ocenkaFloat >= 0 && ocenkaFloat < 40)
            ocenkaString = resources.getString(R.string.ocenka_0);

//рецепт в результат
        StringBuilder rezultText = new StringBuilder(mainActivity.getVolume() + " " + resources.getString(R.string.litre) + " - " + resources.getString(R.string.water));
        // Amounts use the activity's int volume and concentration in the same gram × volume ×
        // concentration × 0.01 formula, listing only tiles above zero grams.
        for (View view2 : blockUdobrenie.arrayView
        ) {
            TextView gramm = view2.findViewById(R.id.gramm);
            TextView nazv = view2.findViewById(R.id.nazvnie);
            float gr = Float.parseFloat(gramm.getText().toString());
            if (gr > 0) {
                rezultText.append("\n").append(String.format(Locale.US, "%.2f", gr * mainActivity.getVolume() * mainActivity.getConcentration() * 0.01f)).append(" ").append(resources.getString(R.string.gr)).append(" - ").append(nazv.getText().toString());
            }
        }
        // The score is shown as a truncated int, as in the automatic path.
        mainActivity.updateResult((int) ocenkaFloat + "%", ocenkaString, rezultText.toString());

    }
}
