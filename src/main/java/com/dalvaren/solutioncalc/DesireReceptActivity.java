/*
 * Lets the user edit a desired recipe: N, P, K, Mg and Ca values plus volume and concentration.
 * The values arrive as string extras in the launching Intent and go back under the same keys with
 * RESULT_OK when OK is pressed. onCreate copies the extras into text views. Each tile click opens
 * a slider-and-text dialog whose OK handler checks the number and writes it back. The two recipe
 * cards open a list in which one tapped Udobrenie fills all five nutrient fields at once. Mg and
 * Ca can be switched off: their text then reads "-", every place that writes "-" also checks the
 * matching switch, and the ca and Mg fields hold the last shown value so unchecking restores it.
 */
package com.dalvaren.solutioncalc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityDesireBinding;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Scanner;

public class DesireReceptActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActivityDesireBinding binding;
    /**
     * Last value Ca or Mg showed before its switch replaced the text with "-". onCheckedChanged
     * writes it back when the switch is unchecked. Both start as "0".
     */
    String ca = "0", Mg = "0";
    Theme theme;
    /**
     * Whether each help text is currently at the large size; each click on its layout flips the
     * flag and resizes the text to match.
     */
    boolean large_help_1 = false, large_help_2 = false;
    /**
     * Recipe store taken from the RepositoryBaza singleton; its array_recipe and
     * array_recipe_default lists feed the two recipe pickers.
     */
    Baza baza;
    /**
     * Open recipe-picker dialog, kept so the list's item click can dismiss it; each
     * ShowDialogRecipe call replaces it.
     */
    Dialog dialog;
    RepositoryBaza repositoryBaza;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDesireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Theme
        theme = Theme.GetInstanse();
        //repository
        repositoryBaza = RepositoryBaza.getInstance();
        baza = repositoryBaza.baza;
        //actionBar
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + theme.themka.textLight + "\">" + getResources().getString(R.string.desire_recipe) + "</font>"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //onClick
        binding.buttonCancel.setOnClickListener(this);
        binding.layoutVolume.setOnClickListener(this);
        binding.layoutConcentration.setOnClickListener(this);
        binding.layoutN.setOnClickListener(this);
        binding.layoutP.setOnClickListener(this);
        binding.layoutK.setOnClickListener(this);
        binding.layoutMg.setOnClickListener(this);
        binding.layoutCa.setOnClickListener(this);
        binding.layoutHelp.setOnClickListener(this);
        binding.layoutHelp2.setOnClickListener(this);
        binding.cardViewVyborYourRecipe.setOnClickListener(this);
        binding.cardViewVyborDefauoltRecipe.setOnClickListener(this);
        // The switch listeners are registered before the extras are copied below, so the
        // setChecked calls there already run onCheckedChanged.
        binding.switchCalcium.setOnCheckedChangeListener(this);
        binding.switchMagnium.setOnCheckedChangeListener(this);
        binding.buttonOK.setOnClickListener(this);

        //get from main and put to ui
        Intent intent1 = getIntent();
        // Extras are read with the same keys the OK button puts into the result Intent. A missing
        // extra gives null, which setText shows as empty text.
        binding.textviewNFact.setText(intent1.getStringExtra("N"));
        binding.textviewPFact.setText(intent1.getStringExtra("P"));
        binding.textviewKFact.setText(intent1.getStringExtra("K"));
        // A "-" for Ca or Mg means that element is switched off. Checking the switch makes the
        // listener save the current text into ca or Mg and show "-". The explicit setText covers a
        // switch that was already checked, where no callback fires.
        if (Objects.equals(intent1.getStringExtra("Ca"), "-")) {
            binding.switchCalcium.setChecked(true);
            binding.textviewCaFact.setText("-");
        } else {
            // The text is set before unchecking. setChecked only calls the listener when the state
            // really changes, and if it does change here the listener replaces this text with the
            // saved value.
            binding.textviewCaFact.setText(intent1.getStringExtra("Ca"));
            binding.switchCalcium.setChecked(false);
        }
        if (Objects.equals(intent1.getStringExtra("Mg"), "-")) {
            binding.switchMagnium.setChecked(true);
            binding.textviewMgFact.setText("-");
        } else {
            binding.textviewMgFact.setText(intent1.getStringExtra("Mg"));
            binding.switchMagnium.setChecked(false);
        }
        binding.volume.setText(intent1.getStringExtra("volume"));
        binding.concentration.setText(intent1.getStringExtra("concentration"));
        //set Theme
        SetTheme();
    }

    /**
     * Any menu item, including the home-as-up arrow enabled in onCreate, closes the screen without
     * setting a result, so the caller gets RESULT_CANCELED.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        this.finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Cancel:
                finish();
                break;
            // Every field goes back as its displayed text, so Mg and Ca may come back as "-", and
            // volume or concentration as whatever string they hold, possibly empty.
            case R.id.button_OK:
                Intent intent = new Intent();
                intent.putExtra("N", binding.textviewNFact.getText().toString());
                intent.putExtra("P", binding.textviewPFact.getText().toString());
                intent.putExtra("K", binding.textviewKFact.getText().toString());
                intent.putExtra("Mg", binding.textviewMgFact.getText().toString());
                intent.putExtra("Ca", binding.textviewCaFact.getText().toString());
                intent.putExtra("volume", binding.volume.getText().toString());
                intent.putExtra("concentration", binding.concentration.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.card_view_vybor_your_recipe:
                ShowDialogRecipe(baza.array_recipe);
                break;
            case R.id.card_view_vybor_defauolt_recipe:
                ShowDialogRecipe(baza.array_recipe_default);
                break;
            case R.id.layout_volume:
                ShowDialog("L", binding.volume.getText().toString());
                break;
            case R.id.layout_concentration:
                ShowDialog("%", binding.concentration.getText().toString());
                break;
            case R.id.layout_N:
                ShowDialog("N", binding.textviewNFact.getText().toString());
                break;
            case R.id.layout_P:
                ShowDialog("P", binding.textviewPFact.getText().toString());
                break;
            case R.id.layout_K:
                ShowDialog("K", binding.textviewKFact.getText().toString());
                break;
            case R.id.layout_ca:
                // A switched-off element shows "-", which ShowDialog could not parse as a start
                // value, so the R.string.uncheck message is shown instead of the editor.
                if (binding.textviewCaFact.getText().toString().equals("-")) ShowDialogIgnore();
                else ShowDialog("Ca", binding.textviewCaFact.getText().toString());
                break;
            case R.id.layout_mg:
                if (binding.textviewMgFact.getText().toString().equals("-")) {
                    ShowDialogIgnore();
                } else
                    ShowDialog("Mg", binding.textviewMgFact.getText().toString());
                break;
            case R.id.layout_help:
                // Flips between the large and small help dimensions. The layout's first child must
                // be the TextView, because it is cast without a check.
                large_help_1 = !large_help_1;
                ViewGroup viewGroup = (ViewGroup) view;
                TextView help = (TextView) viewGroup.getChildAt(0);
                help.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        large_help_1 ? getResources().getDimensionPixelSize(R.dimen.help_text_large) : getResources().getDimensionPixelSize(R.dimen.help_text_small));
                break;
            case R.id.layout_help_2:
                large_help_2 = !large_help_2;
                ViewGroup viewGroup2 = (ViewGroup) view;
                TextView help2 = (TextView) viewGroup2.getChildAt(0);
                help2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        large_help_2 ? getResources().getDimensionPixelSize(R.dimen.help_text_large) : getResources().getDimensionPixelSize(R.dimen.help_text_small));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (compoundButton.getId()) {
            case R.id.switch_calcium:
                // Example: with Ca showing 120, checking saves ca = "120" and shows "-";
                // unchecking writes "120" back. Only the most recently saved value is kept.
                if (checked) {
                    ca = binding.textviewCaFact.getText().toString();
                    binding.textviewCaFact.setText("-");
                } else binding.textviewCaFact.setText(ca);
                break;
            case R.id.switch_magnium:
                if (checked) {
                    Mg = binding.textviewMgFact.getText().toString();
                    binding.textviewMgFact.setText("-");
                } else binding.textviewMgFact.setText(Mg);
                break;
        }
    }

    //AlertDialog
    public void ShowDialog(String element, String textFact) {
        // textFact must be null, empty or a plain integer such as "120". Anything else makes
        // parseInt throw, which is why "-" for Ca and Mg is routed to ShowDialogIgnore.
        int startProgress = 0;
        if (textFact != null && !textFact.isEmpty())
            startProgress = Integer.parseInt(textFact);
        // Slider range by element: 100 for volume ("L"), 200 for "%", and 400 for the five
        // nutrients. Typed values may go past it, up to the limits checked in the OK handler.
        int max = 100;
        if (element.equals("%")) max = 200;
        if (element.equals("N") || element.equals("P") || element.equals("K") || element.equals("Mg") || element.equals("Ca"))
            max = 400;
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(dialogView);
        // дополняем текст
        TextView tv = dialogView.findViewById(R.id.tv);
        // Appends the element key to the dialog's label, for example "<label> N".
        tv.setText(tv.getText().toString() + " " + element);
        // ввод с клавматуры
        final EditText editText = dialogView.findViewById(R.id.input_text);
        // setProgress clamps to the slider max, but only the user's own moves rewrite this text,
        // so a stored 500 L still opens as 500.
        editText.setText(textFact);
        // выбор ползунком
        final SeekBar seekBar = dialogView.findViewById(R.id.seekBar);
        // The max is set before the setProgress call below. With the default max of 100, a start
        // value such as 300 would be clamped to 100 and stay there after the range grew.
        seekBar.setMax(max);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!b) return;
                //вывод значения в edittext
                editText.setText(i + "");
                editText.setSelection(editText.getText().length());// курсор в конце текста
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // если уже были значения в строке, перенести значения в SeekBar
        seekBar.setProgress(startProgress);
        // настройки
        mBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Scanner only checks that the text starts with an int token. Text with no leading
                // number, or a number outside the int range, fails hasNextInt and gets the
                // indicator-1 alert.
                Scanner scanner = new Scanner(editText.getText().toString());

                if (scanner.hasNextInt()) {
                    int value = scanner.nextInt();
                    // Negative numbers also get the indicator-1 alert. Volume and concentration
                    // accept 0 to 10000; a larger value shows alert_message followed by "10000"
                    // and leaves the field unchanged.
                    if (value >= 0) {
                        if (element.equals("L")) {
                            // The field is rewritten from parseInt, so leading zeros drop: typing
                            // 0050 stores "50".
                            if (value <= 10000)
                                binding.volume.setText(Integer.parseInt(editText.getText().toString()) + "");
                            else showAlertDialog("10000");
                        } else if (element.equals("%")) {
                            if (value <= 10000)
                                binding.concentration.setText(Integer.parseInt(editText.getText().toString()) + "");
                            else showAlertDialog("10000");
                        } else {
                            // Nutrient rule: at most 500. N, P and K need at least 10, while Mg
                            // and Ca allow 0 or at least 10. Example: Mg 5, N 0 or K 501 each get
                            // the indicator-0 alert and change nothing; Mg 0 passes.
                            if (value <= 500 && ((value >= 10 && (element.equals("N") || element.equals("P") || element.equals("K"))) || ((value >= 10 || value == 0) && (element.equals("Mg") || element.equals("Ca"))))) {
                                if (element.equals("N"))
                                    binding.textviewNFact.setText(Integer.parseInt(editText.getText().toString()) + "");
                                if (element.equals("P"))
                                    binding.textviewPFact.setText(Integer.parseInt(editText.getText().toString()) + "");
                                if (element.equals("K"))
                                    binding.textviewKFact.setText(Integer.parseInt(editText.getText().toString()) + "");
                                if (element.equals("Mg"))
                                    binding.textviewMgFact.setText(Integer.parseInt(editText.getText().toString()) + "");
                                if (element.equals("Ca"))
                                    binding.textviewCaFact.setText(Integer.parseInt(editText.getText().toString()) + "");
                                // A zero Ca or Mg means switched off. The "0" written just above
                                // is what the listener saves into ca or Mg when the switch is
                                // checked, so unchecking later shows 0 while the text now becomes
                                // "-". The switch is known to be unchecked here, because a "-"
                                // tile never opens this dialog.
                                if (element.equals("Ca") && Integer.parseInt(editText.getText().toString()) == 0) {
                                    binding.switchCalcium.setChecked(true);
                                    binding.textviewCaFact.setText("-");
                                }
                                if (element.equals("Mg") && Integer.parseInt(editText.getText().toString()) == 0) {
                                    binding.switchMagnium.setChecked(true);
                                    binding.textviewMgFact.setText("-");

                                }
                            } else showAlertDialogRecipe(0);
                        }
                    } else showAlertDialogRecipe(1);
                } else showAlertDialogRecipe(1);
            }
        })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertD = mBuilder.create();
        alertD.show();
    }

    /**
     * Shows alert_message with the given limit appended, such as "10000"; the dialog cannot be
     * cancelled and its only button closes it.
     */
    void showAlertDialog(String value) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.alert_message) + value)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create().show();
    }


    /**
     * Indicator 1 selects alert_message_celoe, used for text that is not a non-negative integer;
     * any other value selects alert_message_recipe_main, used for nutrient values outside the
     * allowed range.
     */
    void showAlertDialogRecipe(int indicator) {
        new AlertDialog.Builder(this)
                .setMessage(indicator == 1 ? getResources().getString(R.string.alert_message_celoe) : getResources().getString(R.string.alert_message_recipe_main))
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create().show();
    }

    /**
     * Builds a fresh ListView and adapter on each call over the given recipe list. The dialog
     * field is assigned before show, so the item click below can dismiss this same dialog.
     */
    void ShowDialogRecipe(ArrayList<Udobrenie> listUdobrenie) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        ListView listView = new ListView(this);
        UdobrenieAdapter adapter = new UdobrenieAdapter(this, listUdobrenie);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both switches are cleared first, which writes any saved ca or Mg text back. A
                // recipe Mg or Ca of "0" then checks the switch again, so the listener saves the
                // text shown before the pick, and unchecking later restores that value rather than
                // the recipe's.
                binding.switchCalcium.setChecked(false);
                binding.switchMagnium.setChecked(false);
                Udobrenie item = (Udobrenie) parent.getItemAtPosition(position);
                binding.textviewNFact.setText(item.getStringN());
                binding.textviewPFact.setText(item.getStringP());
                binding.textviewKFact.setText(item.getStringK());
                if (item.getStringMg().equals("0")) {
                    binding.switchMagnium.setChecked(true);
                    binding.textviewMgFact.setText("-");
                } else binding.textviewMgFact.setText(item.getStringMg());
                if (item.getStringCa().equals("0")) {
                    binding.switchCalcium.setChecked(true);
                    binding.textviewCaFact.setText("-");
                } else binding.textviewCaFact.setText(item.getStringCa());
                dialog.dismiss();
            }
        });
        mBuilder.setView(listView);
        dialog = mBuilder.create();
        // The window background is made transparent, so only the list rows themselves are drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Shown when a switched-off Mg or Ca tile is tapped; it only informs the user and changes no
     * field or switch.
     */
    void ShowDialogIgnore() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.uncheck))
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create().show();
    }

    /**
     * Renders each Udobrenie as a card with its name and five nutrient strings. Resource id 0 is
     * passed to the superclass because getView inflates the row itself, and getDropDownView reuses
     * the same card.
     */
    public class UdobrenieAdapter extends ArrayAdapter<Udobrenie> {

        UdobrenieAdapter(Context context, ArrayList<Udobrenie> array) {
            super(context, 0, array);
        }

        public View getDropDownView(int position, View cachedView, ViewGroup parent) {
            return getView(position, cachedView, parent);
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        public View getView(int position, View cachedView, ViewGroup parent) {
            View currentItem = cachedView;
            Udobrenie currentRecipe = getItem(position);
            // A recycled row is reused as is, with only its texts and theme rewritten. A new row
            // is inflated with attachToRoot false so that the ListView can add it itself.
            if (cachedView == null) {
                currentItem = LayoutInflater.from(getContext()).inflate(R.layout.item_cardview_udobrenie_recipe, parent, false);
            }
            TextView text_view_N = currentItem.findViewById(R.id.text_view_N);
            TextView text_view_P = currentItem.findViewById(R.id.text_view_P);
            TextView text_view_K = currentItem.findViewById(R.id.text_view_K);
            TextView text_view_Mg = currentItem.findViewById(R.id.text_view_Mg);
            TextView text_view_Ca = currentItem.findViewById(R.id.text_view_Ca);
            TextView nazvanie_recipe = currentItem.findViewById(R.id.nazvnie);
            text_view_N.setText(currentRecipe.getStringN());
            text_view_P.setText(currentRecipe.getStringP());
            text_view_K.setText(currentRecipe.getStringK());
            text_view_Mg.setText(currentRecipe.getStringMg());
            text_view_Ca.setText(currentRecipe.getStringCa());
            nazvanie_recipe.setText(currentRecipe.name);
            // The Theme calls run on every bind, whether the row is new or recycled, so no row
            // keeps styling from an earlier bind.
            theme.setPlitka(currentItem);
            theme.setPlitkaText(nazvanie_recipe);
            return currentItem;
        }
    }

    //theme
    public void SetTheme() {
        // Runs once at the end of onCreate, after the extras are already shown. It passes each
        // tile, nutrient layout, button, label, the root view, the action bar and both switches to
        // the matching Theme singleton call.
        theme.setPlitka(binding.cardViewVyborYourRecipe);
        theme.setPlitka(binding.cardViewVyborDefauoltRecipe);
        theme.setPlitka(binding.cardViewIgnore);
        theme.setPlitka(binding.layoutVolume);
        theme.setPlitka(binding.layoutConcentration);
        theme.setNPK(binding.layoutN);
        theme.setNPK(binding.layoutP);
        theme.setNPK(binding.layoutK);
        theme.setNPK(binding.layoutMg);
        theme.setNPK(binding.layoutCa);
        theme.setButtons(binding.buttonOK);
        theme.setButtons(binding.buttonCancel);
        theme.setFon(binding.getRoot());
        theme.setBar(this);
        //Text
        theme.setPlitkaText(binding.tvVyborYourRecipe);
        theme.setPlitkaText(binding.tvVyborDefaultRecipe);
        theme.setPlitkaText(binding.coloredD1);
        theme.setPlitkaText(binding.coloredD2);
        theme.setPlitkaText(binding.coloredD3);
        theme.setPlitkaText(binding.coloredD4);
        theme.setPlitkaText(binding.coloredD5);
        theme.setPlitkaText(binding.coloredD6);
        theme.setPlitkaText(binding.coloredD7);
        theme.setFonText(binding.coloredTextLight1);
        theme.setFonText(binding.coloredTextLight2);
        theme.setFonText(binding.coloredTextLight3);
        theme.setFonText(binding.tvOtherSetting);
        theme.setPlitkaText(binding.volume);
        theme.setPlitkaText(binding.concentration);
        //CheckBox
        theme.setCheckBoxText(binding.switchCalcium);
        theme.setCheckBoxText(binding.switchMagnium);
    }
}
