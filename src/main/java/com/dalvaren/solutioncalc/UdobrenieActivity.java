/*
 * Edits one fertilizer or recipe. Its name and its N, P, K, Mg and Ca values arrive as string
 * extras of the starting intent, are shown in cells, and go back to the caller as result extras.
 * Tapping a nutrient cell opens a dialog whose text field follows the slider. On OK the typed
 * number is checked against limits that depend on whether a recipe or a fertilizer is being
 * edited, and only a valid value is written into the cell. Click_save and Click_delete both return
 * every current value with RESULT_OK and finish; the delete path adds a "delete" extra.
 */
package com.dalvaren.solutioncalc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityUdobrenieDetailBinding;
import com.dalvaren.solutioncalc.model.Udobrenie;

import java.util.Scanner;

public class UdobrenieActivity extends AppCompatActivity {

    SingltonApplication application;

    ActivityUdobrenieDetailBinding binding;

    Theme theme;

    /**
     * Holds Udobrenie.RECIPE or Udobrenie.FERTILIZER, fixed in onCreate; it picks the help text,
     * dialog units, slider range and validation limits.
     */
    int type;

    /**
     * TYPE is the extra key and RECIPE the value that selects recipe mode.
     */
    public static final String UDOBRENIE = "udobrenie";
    public static final String RECIPE = "recipe";
    public static final String TYPE = "type";

    /**
     * Whether the help text is currently at the large size; flipped on each tap.
     */
    boolean large_help = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUdobrenieDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        application = SingltonApplication.getInstance();
        theme = application.theme;

        // Выбранные данные. Выбранное удобрение или рецепт (то какая кнопка была нажата на главном экране и не важно что было нажато)
        Intent intent = getIntent();

        // Текст в кнопках составим исходя из того что пришло
        binding.detailName.setText(intent.getStringExtra("name"));
        // Each cell shows the caller's string as given, with no parsing at this point.
        binding.textviewNFact.setText(intent.getStringExtra("N"));
        binding.textviewPFact.setText(intent.getStringExtra("P"));
        binding.textviewKFact.setText(intent.getStringExtra("K"));
        binding.textviewMgFact.setText(intent.getStringExtra("Mg"));
        binding.textviewCaFact.setText(intent.getStringExtra("Ca"));
        // Any value other than RECIPE selects fertilizer mode.
        type = intent.getStringExtra(TYPE).equals(RECIPE) ? Udobrenie.RECIPE : Udobrenie.FERTILIZER; // 0 - рецепт, 1 - удобрение

        // Верхний заголовок
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + theme.themka.textLight + "\">" + intent.getStringExtra("title") + "</font>"));

        binding.helpDetail.setText(type == Udobrenie.RECIPE ? R.string.help_detail_recipe : R.string.help_detail);

        // The five nutrient cells and the help text share one listener, which tells them apart by
        // view ID.
        binding.layoutN.setOnClickListener(onClickListener);
        binding.layoutP.setOnClickListener(onClickListener);
        binding.layoutK.setOnClickListener(onClickListener);
        binding.layoutMg.setOnClickListener(onClickListener);
        binding.layoutCa.setOnClickListener(onClickListener);
        binding.helpDetail.setOnClickListener(onClickListener);

        // Puts the cursor after the loaded name.
        binding.detailName.setSelection(binding.detailName.getText().length());

        // Задаём тему
        SetTheme();
    }

    View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.help_detail) {
            large_help = !(large_help);
            // getDimensionPixelSize returns pixels, so the size is set in PX units to avoid
            // scaling it a second time.
            binding.helpDetail.setTextSize(TypedValue.COMPLEX_UNIT_PX, large_help ? getResources().getDimensionPixelSize(R.dimen.help_text_large) : getResources().getDimensionPixelSize(R.dimen.help_text_small));
        }
        else {
            ShowDialog(view);
        }
    };

    /**
     * Replaces a blank name with a type-specific default title; the nutrient values go back as the
     * text shown in the cells.
     */
    public void Click_save(View view) {

        Intent intentWithData = new Intent();
        if (binding.detailName.getText().toString().length() == 0) {
            intentWithData.putExtra("name", type == Udobrenie.FERTILIZER ? getResources().getString(R.string.my_sol_bez_nazv) : getResources().getString(R.string.my_recipe_bez_nazv));
        }
        else {
            intentWithData.putExtra("name", binding.detailName.getText().toString());
        }
        intentWithData.putExtra("N", binding.textviewNFact.getText().toString());
        intentWithData.putExtra("P", binding.textviewPFact.getText().toString());
        intentWithData.putExtra("K", binding.textviewKFact.getText().toString());
        intentWithData.putExtra("Mg", binding.textviewMgFact.getText().toString());
        intentWithData.putExtra("Ca", binding.textviewCaFact.getText().toString());

        setResult(RESULT_OK, intentWithData);
        finish();
    }

    /**
     * Returns the same extras as Click_save, but with the name as typed, even if blank, plus
     * "delete" set to the string "true".
     */
    public void Click_delete(View view) {

        Intent intentWithData = new Intent();
        intentWithData.putExtra("name", binding.detailName.getText().toString());


        intentWithData.putExtra("N", binding.textviewNFact.getText().toString());
        intentWithData.putExtra("P", binding.textviewPFact.getText().toString());
        intentWithData.putExtra("K", binding.textviewKFact.getText().toString());
        intentWithData.putExtra("Mg", binding.textviewMgFact.getText().toString());
        intentWithData.putExtra("Ca", binding.textviewCaFact.getText().toString());

        intentWithData.putExtra("delete", "true");

        setResult(RESULT_OK, intentWithData);
        finish();
    }

    /**
     * Treats the tapped cell as a ViewGroup whose first child holds the nutrient label and whose
     * second child holds the current value. The label also chooses the oxide name shown in the
     * fertilizer hint.
     */
    public void ShowDialog(View v) {

        // TextView в нажатой ячейке, в которой показано текущее значение
        TextView textView = (TextView) ((ViewGroup) v).getChildAt(1);
        // TextView в нажатой ячейке, в которой написан действующий вещество состав
        TextView textView_vve = (TextView) ((ViewGroup) v).getChildAt(0);

        // Each later check overrides the earlier ones, so the result follows whichever label
        // matched, and falls back to N for N or any other label.
        String oxide = textView_vve.getText().toString().equals("P") ? "\u04202\u041e5" : "N";
        oxide = textView_vve.getText().toString().equals("K") ? "\u041a2\u041e" : oxide;
        oxide = textView_vve.getText().toString().equals("Mg") ? "MgO" : oxide;
        oxide = textView_vve.getText().toString().equals("Ca") ? "CaO" : oxide;

        // Получаем текущее значение. Проверяем текущее ли знач-е выставить на ползунке
        String t = textView.getText().toString();
        int int_textview = 0;
        if (t != null && !t.isEmpty()){
            int_textview = Integer.valueOf(t);
        }

        // Создаём диалоговое окно
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        // Добавляем к заголовку название действующего вещества
        TextView title = dialogView.findViewById(R.id.tv);
        // The title gets the label and a unit: a percentage for fertilizers, the mg_l string for
        // recipes.
        title.setText(title.getText().toString() + " " + textView_vve.getText().toString() + (type == Udobrenie.FERTILIZER ? ", % " : ", " + getResources().getString(R.string.mg_l)));

        TextView tv_help = dialogView.findViewById(R.id.tv_help);
        // Only fertilizers get the oxide hint; recipes keep the layout's own text.
        if (type == Udobrenie.FERTILIZER){ tv_help.setText(getResources().getString(R.string.help_enter_sostav_1) + " " + oxide + getResources().getString(R.string.help_enter_sostav_2)); }

        // Устанавливаем в поле введения текущее значение с textView
        EditText editText = dialogView.findViewById(R.id.input_text);
        editText.setText(t);
        editText.setSelection(editText.getText().length());

        // Берем ползунок в диалоговом окне
        SeekBar seekBar = dialogView.findViewById(R.id.seekBar);
        // The slider runs from 0 to 400 for recipes and from 0 to 50 for fertilizers, which is
        // narrower than what OK accepts, so larger numbers can only be typed.
        seekBar.setMax(type == Udobrenie.RECIPE ? 400 : 50);
        // Only the user's own moves rewrite the input, so the initial setProgress below keeps a
        // stored value past the slider's end: a fertilizer's 60 stays 60, not 50.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // progressValue - текущее положение на ползунке
            @Override public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                if (!fromUser) return;
                editText.setText("" + progressValue);
                editText.setSelection(editText.getText().length());
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // Передаём ползунку в диалоговом окне текущее значение. Если t = "" то 0 а иначе то что получили
        seekBar.setProgress(int_textview);

        // Если нажать на кнопку всё ок то запишет то что в поле ввода и закроем диалоговое окно
        builder.setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
            // Recipe limits: anything above 500 fails, N, P and K need at least 10, and Mg and Ca
            // may be 0 or at least 10. For example, Mg 0 is kept, Mg 5 is refused and N 0 is
            // refused.
            if (type == Udobrenie.RECIPE) {
                // Scanner reads only the first whitespace-separated token, so empty or non-numeric
                // text fails hasNextInt and shows the error.
                Scanner scanner = new Scanner(editText.getText().toString());
                if (scanner.hasNextInt()) {
                    int a = scanner.nextInt();
                    if (a > 500 || (a < 10 && (v.equals(binding.layoutN) || v.equals(binding.layoutP) || v.equals(binding.layoutK))) || (a < 10 && a != 0 && (v.equals(binding.layoutCa) || v.equals(binding.layoutMg)))) {
                        // On a refusal the cell keeps its old value and an error dialog follows,
                        // while the input dialog still closes with the button.
                        showAlertDialogRecipe(0);
                    } else {
                        // Writes back the parsed number rather than the raw text, so an input of
                        // 007 is stored as 7.
                        textView.setText("" + a);
                    }
                } else {
                    showAlertDialogRecipe(0);
                }

            }
            else {
                Scanner scanner = new Scanner(editText.getText().toString());
                if (scanner.hasNextInt()) {
                    int a = scanner.nextInt();
                    // Fertilizer values must be whole percentages from 1 to 100; 0 and negatives
                    // are refused.
                    if (a > 100 || a <= 0) {
                        showAlertDialogRecipe(1);
                    } else {
                        textView.setText("" + a);
                    }
                }
                else {
                    showAlertDialogRecipe(1);
                }
            }

        })
                .setNegativeButton("Отмена", (dialog, which) -> {
                    dialog.cancel();
                });
        builder.create().show();
    }

    /**
     * Shows alert_message followed by s, with a single OK that only closes the dialog.
     */
    void showAlertDialog(String s){
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.alert_message) + s).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {dialog.cancel();}).create().show();
    }

    /**
     * Mode 1 shows the fertilizer limits message; any other value shows the recipe message.
     */
    void showAlertDialogRecipe(int mode){
        new AlertDialog.Builder(this).setMessage(getResources().getString(mode == 1 ? R.string.alert_message_fertilize_main : R.string.alert_message_recipe_main)).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {dialog.cancel();}).create().show();
    }

    /**
     * Applies the current theme's styles: NPK styling to every child of layoutNPK, button styling
     * to both buttons, then tile, background and bar colours, then tile and background text
     * colours to the labels and the name field.
     */
    public void SetTheme() {
        for (int i = 0; i < binding.layoutNPK.getChildCount(); i++) {
            theme.setNPK(binding.layoutNPK.getChildAt(i));
        }

        theme.setButtons(binding.buttonDelete);
        theme.setButtons(binding.buttonSave);

        theme.setPlitka(binding.nazva);
        theme.setFon(findViewById(R.id.layout_root));
        theme.setBar(this);

        theme.setPlitkaText(binding.tvNazva);
        theme.setPlitkaText(binding.tvDate);
        theme.setPlitkaText(binding.tvDelete);
        theme.setPlitkaText(binding.detailName);

        theme.setFonText(binding.helpDetail);
    }
}
