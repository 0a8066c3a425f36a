/*
 * Main screen of a nutrient-solution calculator: the user sets target N, P, K, Mg and Ca values
 * with a volume and concentration, starts an analysis, and sees the achieved values and a score.
 * The work is split with MainActivityPresenter, which this activity implements
 * MainContract.IMainActivity for. startAnalize hands the on-screen targets to the presenter, and
 * the presenter calls back through setRuning, updateNPK, updateResult and showResult. A drawer
 * radio group switches between auto and manual modes, and bottom-bar, drawer and popup items open
 * the list, theme and other screens. A launch counter read in onCreate decides in onResume whether
 * the rating dialog is shown.
 */
package com.dalvaren.solutioncalc;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;
import com.google.android.material.bottomappbar.BottomAppBar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, MainContract.IMainActivity   {
    /**
     * Request code that ties the DesireReceptActivity launch in onClick to its reply in
     * onActivityResult.
     */
    private static final int FROM_DESIRE_ACTIVITY = 100;
    TextView textviewNCel,textviewPCel,textviewKCel, textviewMgCel, textviewCaCel;
    TextView volume, concentration;
    TextView textviewNFact,textviewPFact,textviewKFact, textviewMgFact, textviewCaFact;
    View main;
    FrameLayout buttonStart, layoutDesiredRecipe, layoutResult;
    TextView textviewStartText,ocenka,percent, textviewResultDetail;
    ProgressBar progress;
    DrawerLayout drawer;
    RepositoryBaza repositoryBaza;
    /**
     * True when the drawer's manual radio is checked; the presenter reads it through isManual.
     */
    boolean manual=false;
    SingltonApplication application;
    LinearLayout cardViewContainer;
    Theme theme;
    MainContract.IMainActivityPresenter presenter;
    TextView helpAuto;
    /**
     * Set and cleared only by setRuning; while true, a tap on the start button is ignored so a
     * second analysis cannot begin.
     */
    boolean running=false;
    /**
     * Which of the two help text sizes is showing; each tap on the help text flips it.
     */
    boolean large_help=false;
    Baza baza;
    /**
     * Launch count from the repository; once it is above 5 and remember is still true, onResume
     * shows the rating dialog.
     */
    long zapusk=0;
    /**
     * Read once in onCreate, so a choice saved from the rating dialog only takes effect here on
     * the next creation.
     */
    boolean remember=true;
    BottomAppBar bottomAppBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        application=SingltonApplication.getInstance();
        repositoryBaza = RepositoryBaza.getInstance();
        baza= repositoryBaza.baza;
        theme = Theme.GetInstanse();
        presenter = new MainActivityPresenter(this);
        // The first-launch check runs before loadZapusk, so the count read next reflects anything
        // that check stores.
        presenter.checkFirstZapusk(this);
        zapusk=RepositoryBaza.getInstance().loadZapusk();
        remember = RepositoryBaza.getInstance().loadRemember();
        main = findViewById(R.id.main_content);
        // This is the same view that is later stored in bottomAppBar, since both use the
        // bottom_app_bar id.
        BottomAppBar bar = main.findViewById(R.id.bottom_app_bar);
        bar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_item_fertilize:
                        Intent intent = new Intent(application, ListFertilizeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_item_recipe:
                        Intent intent1 = new Intent(application, ListRecipeActivity.class);
                        startActivity(intent1);
                        break;
                }
                return true;
            }
        });

        // The drawer field is only assigned below, but this listener reads it when tapped, after
        // onCreate has finished.
        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
            }
        });
        drawer = findViewById(R.id.drawer_layout);
        NestedScrollView drawerBody = findViewById(R.id.drawer_body);


        buttonStart = main.findViewById(R.id.button_start);

        layoutDesiredRecipe = main.findViewById(R.id.layout_desired_recipe);
        helpAuto = main.findViewById(R.id.help_auto);

        layoutResult = main.findViewById(R.id.layout_result);
        cardViewContainer = main.findViewById(R.id.card_view_container);
        textviewNCel = main.findViewById(R.id.textviewN_cel);
        textviewPCel = main.findViewById(R.id.textviewP_cel);
        textviewKCel = main.findViewById(R.id.textviewK_cel);
        textviewMgCel = main.findViewById(R.id.textviewMg_cel);
        textviewCaCel = main.findViewById(R.id.textviewCa_cel);
        volume = main.findViewById(R.id.volume);
        concentration = main.findViewById(R.id.concentration);
        textviewNFact = main.findViewById(R.id.textviewN_fact);
        textviewPFact = main.findViewById(R.id.textviewP_fact);
        textviewKFact = main.findViewById(R.id.textviewK_fact);
        textviewMgFact = main.findViewById(R.id.textviewMg_fact);
        textviewCaFact = main.findViewById(R.id.textviewCa_fact);
        ocenka = main.findViewById(R.id.ocenka);
        percent = main.findViewById(R.id.percent);
        textviewResultDetail = main.findViewById(R.id.textview_result_detail);
        progress = main.findViewById(R.id.progress);
        textviewStartText = main.findViewById(R.id.textview_start_text);
        bottomAppBar = main.findViewById(R.id.bottom_app_bar);

        buttonStart.setOnClickListener(this);

        layoutDesiredRecipe.setOnClickListener(this);
        helpAuto.setOnClickListener(this);

        RadioGroup radioGroup = drawerBody.findViewById(R.id.radioGroup);

        // Auto mode shows the target card, start button and result card; manual mode hides them.
        // The start button is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checId) {
                switch (checId) {
                    case R.id.radio_auto:
                        layoutDesiredRecipe.setVisibility(View.VISIBLE);
                        buttonStart.setVisibility(View.VISIBLE);
                        helpAuto.setText(getString(R.string.help_main_auto));
                        layoutResult.setVisibility(View.VISIBLE);
                        manual = false;
                        break;
                    case R.id.radio_manual:
                        layoutResult.setVisibility(View.GONE);
                        layoutDesiredRecipe.setVisibility(View.GONE);
                        buttonStart.setVisibility(View.INVISIBLE);
                        helpAuto.setText(getString(R.string.help_main_manual));
                        manual = true;
                        break;
                }
            }
        });

        View scroll = findViewById(R.id.scroll);
        // Returning false consumes nothing, so the scroll view still handles its own touches.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        // Closing without animation means the drawer is never seen sliding shut when this screen
        // comes back.
        drawer.closeDrawer(GravityCompat.START,false);
        super.onResume();

        // The presenter fills this container on every resume, so it is emptied first to keep cards
        // from piling up.
        cardViewContainer.removeAllViews();
        presenter.start(this, cardViewContainer);
        // Styling is applied on each resume, not once in onCreate, so the current state of the
        // shared Theme instance is shown after returning from another screen.
        setTheme();
        if (zapusk>5 && remember){
            // rate app
            rateApp();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only finishes the activity when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawers();
        else
            finish();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the same extra keys that onClick sent to DesireReceptActivity. The result code is
        // not checked. A null intent returns early and leaves every target as it was.
        if(requestCode == FROM_DESIRE_ACTIVITY) {
            if (data == null)return;
            textviewNCel.setText(data.getStringExtra("N"));
            textviewPCel.setText(data.getStringExtra("P"));
            textviewKCel.setText(data.getStringExtra("K"));
            textviewMgCel.setText(data.getStringExtra("Mg"));
            textviewCaCel.setText(data.getStringExtra("Ca"));
            volume.setText(data.getStringExtra("volume"));
            concentration.setText(data.getStringExtra("concentration"));
       }


    }

    @Override
    public void onClick(View view) {
        // Web address of the page, used as-is unless the app lookup in the matching case finds the
        // installed app.
        String fbUrl ="https://www.facebook.com/example.page";
        switch (view.getId()) {
            case R.id.help_auto:
                large_help=!large_help;
                // getDimensionPixelSize returns pixels, so the size is set in COMPLEX_UNIT_PX; a
                // scaled unit would convert the value a second time.
                helpAuto.setTextSize(TypedValue.COMPLEX_UNIT_PX,large_help? getResources().getDimensionPixelSize(R.dimen.help_text_large):getResources().getDimensionPixelSize(R.dimen.help_text_small));
                break;
            case R.id.layout_desired_recipe:
                // Current targets travel as the texts shown, including "-" for an unset Mg or Ca,
                // so the next screen can open prefilled.
                Intent intent1 = new Intent(getApplicationContext(), DesireReceptActivity.class);
                intent1.putExtra("N", textviewNCel.getText().toString());
                intent1.putExtra("P", textviewPCel.getText().toString());
                intent1.putExtra("K", textviewKCel.getText().toString());
                intent1.putExtra("Mg", textviewMgCel.getText().toString());
                intent1.putExtra("Ca", textviewCaCel.getText().toString());
                intent1.putExtra("volume", volume.getText().toString());
                intent1.putExtra("concentration", concentration.getText().toString());
                startActivityForResult(intent1, FROM_DESIRE_ACTIVITY);
                break;

            case R.id.button_start:
                // Calls made while an analysis is running do nothing.
                if (!running) startAnalize();
                break;
            case R.id.drawer_layout_write_developer:
                // A mailto URI with ACTION_SENDTO limits the chooser to email apps; the subject is
                // the app name and the body is empty.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, application.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send email..."));
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_themes:
                intent = new Intent(application, ThemeActivity.class);
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_donate:
                intent = new Intent(application, OtherActivity.class);
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_share_app:
                // The shared text is the share string followed by a store link built from the
                // application id. Any exception is swallowed, and the drawer still closes.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name));
                    String sAux = "\n" + this.getString(R.string.share_text) + "\n\n";

                    sAux = sAux + "https://play.google.com/store/apps/details?id="
                            + BuildConfig.APPLICATION_ID + "\n\n";

                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    this.startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_rate:
                String packageName = getPackageName();
                // The market scheme opens the store app. If no activity can handle it,
                // ActivityNotFoundException falls back to the store's web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_facebook:
                PackageManager packageManager = this.getPackageManager();
                // If the named app package is installed, its version code picks one of two
                // app-specific URI forms. NameNotFoundException keeps the web address set at the
                // top of onClick.
                try {
                    int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) { //newer versions of fb app
                        fbUrl= "fb://facewebmodal/f?href=" + "https://www.facebook.com/example.page";
                    } else { //older versions of fb app
                        fbUrl= "fb://page/" + "example.page";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    //normal web url
                }
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                facebookIntent.setData(Uri.parse(fbUrl));
                startActivity(facebookIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.drawer_layout_my_recipes:
                intent = new Intent(application, ListRecipeActivity.class);
                startActivity(intent);
                break;

            case R.id.drawer_layout_my_fertilizes:
                intent = new Intent(application, ListFertilizeActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds a popup from R.menu.main anchored at the given view; each item opens its list, theme
     * or other screen.
     */
    void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.main, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.menu_item_my_recipe:
                        intent = new Intent(application, ListRecipeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_item_my_udobreniya:
                        intent = new Intent(application, ListFertilizeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_item_theme:
                        intent = new Intent(application, ThemeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_item_other:
                        intent = new Intent(application, OtherActivity.class);
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * A Mg or Ca target shown as "-" is not to be calculated. For example, Mg "-" gives calcMg
     * false, while getCelevoeUdobrenie still passes "0" for it. Volume and concentration go on as
     * raw text.
     */
    void startAnalize(){
        Udobrenie celevoe = getCelevoeUdobrenie();
        boolean calcMg= !textviewMgCel.getText().toString().equals("-");
        boolean calcCa= !textviewCaCel.getText().toString().equals("-");
        String volume_view=volume.getText().toString();
        String konzentracia=concentration.getText().toString();
        presenter.startAnalize(celevoe, calcMg, calcCa, volume_view, konzentracia);
    }


    /**
     * Expects at least five strings in the order N, P, K, Mg, Ca; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void updateNPK(String[] strings) {
        textviewNFact.setText(strings[0]);
        textviewPFact.setText(strings[1]);
        textviewKFact.setText(strings[2]);
        textviewMgFact.setText(strings[3]);
        textviewCaFact.setText(strings[4]);
    }

    @Override
    public void updateResult(String percentText, String ocenkaText, String detailText) {
        ocenka.setText(ocenkaText);
        percent.setText(percentText);
        textviewResultDetail.setText(detailText);
    }

    /**
     * GONE, unlike INVISIBLE, frees the result card's space when it is hidden.
     */
    @Override
    public void showResult(boolean enable) {
        if (enable)
        layoutResult.setVisibility(View.VISIBLE);
        else layoutResult.setVisibility(View.GONE);
    }

    @Override
    public boolean isManual() {
        return manual;
    }

    @Override
    public void setRuning(boolean b) {
        if (b) {
            progress.setVisibility(View.VISIBLE);
            textviewStartText.setVisibility(View.GONE);
            running = true;
        } else {
            progress.setVisibility(View.GONE);
            textviewStartText.setVisibility(View.VISIBLE);
            running = false;
        }
    }

    @Override
    public Udobrenie getCelevoeUdobrenie() {
        // Builds a recipe-type Udobrenie from the target texts, with "-" for Mg or Ca turned into
        // "0" so the object always gets a numeric string; whether those nutrients count is carried
        // by the flags in startAnalize.
        return new Udobrenie("Wow",
                textviewNCel.getText().toString(),
                textviewPCel.getText().toString(),
                textviewKCel.getText().toString(),
                textviewMgCel.getText().toString().equals("-")?"0":textviewMgCel.getText().toString(),
                textviewCaCel.getText().toString().equals("-")?"0":textviewCaCel.getText().toString(),
                Udobrenie.RECIPE, "");
    }

    @Override
    public int getVolume() {
        // Integer.parseInt throws NumberFormatException if the text is empty or not a whole
        // number, such as "1.5".
        return Integer.parseInt(volume.getText().toString());
    }

    @Override
    public int getConcentration() {
        // Same parsing rule as getVolume: only whole-number text is accepted.
        return Integer.parseInt(concentration.getText().toString());
    }

    @Override
    public void setTheme(){
        theme.setStartButon(buttonStart);
        theme.setNPK(main.findViewById(R.id.layout_NPK));
        theme.setFon(main);
        theme.setPlitka(layoutDesiredRecipe);
        theme.setPlitka(layoutResult);
        theme.setBar(this);
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_1));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_2));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_3));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_4));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_5));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_6));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_7));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_8));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_9));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_10));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_11));
        theme.setPlitkaText(main.findViewById(R.id.colored_tex_12));
        theme.setPlitkaText(textviewPCel);
        theme.setPlitkaText(textviewNCel);
        theme.setPlitkaText(textviewKCel);
        theme.setPlitkaText(textviewCaCel);
        theme.setPlitkaText(textviewMgCel);
        theme.setStartButonText(textviewStartText);
        theme.setPlitkaText(ocenka);
        theme.setPlitkaText(percent);
        theme.setPlitkaText(textviewResultDetail);
        theme.setPlitkaText(volume);
        theme.setPlitkaText(concentration);
        theme.setFonText(helpAuto);
        theme.setBottomBar(bottomAppBar);

    }

    void rateApp(){
        // Called once before the dialog is built, and again from the "later" button. The count
        // read in onCreate is cleared too, so the dialog shows once per launch.
        RepositoryBaza.getInstance().sbrosZapusk();
        // Zeroing the field as well means a later onResume of this instance does not pass the
        // zapusk check again.
        zapusk = 0;
        new AlertDialog.Builder(this)
                .setView(LayoutInflater.from(this).inflate(R.layout.dialog_rate, null))
                .setCancelable(true)
                .setNegativeButton(getResources().getString(R.string.remember_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // "Later" resets the stored count once more, so the prompt can come back
                        // after further launches.
                        RepositoryBaza.getInstance().sbrosZapusk();
                        dialogInterface.cancel();
                    }
                })
                .setNeutralButton(getResources().getString(R.string.rate_it), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Saving remember as false, which onCreate reads back through
                        // loadRemember, stops the prompt on later creations. The store is then
                        // opened, falling back to the web page.
                        RepositoryBaza.getInstance().saveRemember(false);
                        dialogInterface.cancel();
                        String packageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setPositiveButton(getResources().getString(R.string.remember_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // "No" stores the same opt-out as rating, without opening the store.
                        RepositoryBaza.getInstance().saveRemember(false);
                        dialogInterface.cancel();
                    }
                })
                .create().show();
    }


}
