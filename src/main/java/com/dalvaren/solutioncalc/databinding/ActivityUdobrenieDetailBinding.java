/*
 * Binds the activity_udobrenie_detail layout, whose LinearLayout root holds two FrameLayouts, an
 * EditText and groups of LinearLayouts and TextViews. inflate builds the tree and hands it to
 * bind. bind makes twenty id lookups and fills one final field per view through the private
 * constructor. layoutRoot is the root itself rather than a looked-up child. The first absent id,
 * in field-name order, makes bind throw NullPointerException with that id's resource name, and no
 * binding is returned.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ActivityUdobrenieDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout because that is the type bind casts the button_delete view to. A view of
   * another type fails the cast in bind.
   */
  @NonNull
  public final FrameLayout buttonDelete;

  @NonNull
  public final FrameLayout buttonSave;

  @NonNull
  public final EditText detailName;

  @NonNull
  public final TextView helpDetail;

  /**
   * layoutCa, layoutK, layoutMg, layoutN, layoutNPK and layoutP each come from a separate id
   * lookup. Their ids keep their own case, so layout_ca is lower case while layout_K and layout_N
   * are upper case.
   */
  @NonNull
  public final LinearLayout layoutCa;

  @NonNull
  public final LinearLayout layoutK;

  @NonNull
  public final LinearLayout layoutMg;

  @NonNull
  public final LinearLayout layoutN;

  @NonNull
  public final LinearLayout layoutNPK;

  @NonNull
  public final LinearLayout layoutP;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root with no lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout linForButtonsDetail;

  @NonNull
  public final LinearLayout nazva;

  @NonNull
  public final TextView textviewCaFact;

  @NonNull
  public final TextView textviewKFact;

  @NonNull
  public final TextView textviewMgFact;

  @NonNull
  public final TextView textviewNFact;

  @NonNull
  public final TextView textviewPFact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNazva;

  /**
   * Private, so instances exist only once bind has found all twenty views. The arguments follow
   * the field order, and every one is stored as given.
   */
  private ActivityUdobrenieDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonDelete, @NonNull FrameLayout buttonSave,
      @NonNull EditText detailName, @NonNull TextView helpDetail, @NonNull LinearLayout layoutCa,
      @NonNull LinearLayout layoutK, @NonNull LinearLayout layoutMg, @NonNull LinearLayout layoutN,
      @NonNull LinearLayout layoutNPK, @NonNull LinearLayout layoutP,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout linForButtonsDetail,
      @NonNull LinearLayout nazva, @NonNull TextView textviewCaFact,
      @NonNull TextView textviewKFact, @NonNull TextView textviewMgFact,
      @NonNull TextView textviewNFact, @NonNull TextView textviewPFact, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvNazva) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.detailName = detailName;
    this.helpDetail = helpDetail;
    this.layoutCa = layoutCa;
    this.layoutK = layoutK;
    this.layoutMg = layoutMg;
    this.layoutN = layoutN;
    this.layoutNPK = layoutNPK;
    this.layoutP = layoutP;
    this.layoutRoot = layoutRoot;
    this.linForButtonsDetail = linForButtonsDetail;
    this.nazva = nazva;
    this.textviewCaFact = textviewCaFact;
    this.textviewKFact = textviewKFact;
    this.textviewMgFact = textviewMgFact;
    this.textviewNFact = textviewNFact;
    this.textviewPFact = textviewPFact;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvNazva = tvNazva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUdobrenieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUdobrenieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done only by the explicit addView. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_udobrenie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUdobrenieDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id holding the view that failed, and control falls to the throw after the
    // block. For example, if tvDate were absent, all sixteen earlier lookups would succeed and the
    // message would name tvDate.
    missingId: {
      id = R.id.button_delete;
      FrameLayout buttonDelete = (FrameLayout) rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_save;
      FrameLayout buttonSave = (FrameLayout) rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.detail_name;
      // Unlike the TextView lookups, this needs a cast to EditText. A view with this id of a
      // different type throws ClassCastException instead of the missing-view error.
      EditText detailName = (EditText) rootView.findViewById(id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.help_detail;
      TextView helpDetail = rootView.findViewById(id);
      if (helpDetail == null) {
        break missingId;
      }

      id = R.id.layout_ca;
      LinearLayout layoutCa = (LinearLayout) rootView.findViewById(id);
      if (layoutCa == null) {
        break missingId;
      }

      id = R.id.layout_K;
      LinearLayout layoutK = (LinearLayout) rootView.findViewById(id);
      if (layoutK == null) {
        break missingId;
      }

      id = R.id.layout_mg;
      LinearLayout layoutMg = (LinearLayout) rootView.findViewById(id);
      if (layoutMg == null) {
        break missingId;
      }

      id = R.id.layout_N;
      LinearLayout layoutN = (LinearLayout) rootView.findViewById(id);
      if (layoutN == null) {
        break missingId;
      }

      id = R.id.layout_NPK;
      LinearLayout layoutNPK = (LinearLayout) rootView.findViewById(id);
      if (layoutNPK == null) {
        break missingId;
      }

      id = R.id.layout_P;
      LinearLayout layoutP = (LinearLayout) rootView.findViewById(id);
      if (layoutP == null) {
        break missingId;
      }

      // No id is set for this step because it cannot fail. If layout_P is the last lookup to fail,
      // id still holds layout_P when the throw runs.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.lin_for_buttons_detail;
      LinearLayout linForButtonsDetail = (LinearLayout) rootView.findViewById(id);
      if (linForButtonsDetail == null) {
        break missingId;
      }

      id = R.id.nazva;
      LinearLayout nazva = (LinearLayout) rootView.findViewById(id);
      if (nazva == null) {
        break missingId;
      }

      // Field names drop the underscores and capitalise the next letter, so the id textviewCa_fact
      // becomes the field textviewCaFact. Renaming an id in the layout renames the field.
      id = R.id.textviewCa_fact;
      TextView textviewCaFact = rootView.findViewById(id);
      if (textviewCaFact == null) {
        break missingId;
      }

      id = R.id.textviewK_fact;
      TextView textviewKFact = rootView.findViewById(id);
      if (textviewKFact == null) {
        break missingId;
      }

      id = R.id.textviewMg_fact;
      TextView textviewMgFact = rootView.findViewById(id);
      if (textviewMgFact == null) {
        break missingId;
      }

      id = R.id.textviewN_fact;
      TextView textviewNFact = rootView.findViewById(id);
      if (textviewNFact == null) {
        break missingId;
      }

      id = R.id.textviewP_fact;
      TextView textviewPFact = rootView.findViewById(id);
      if (textviewPFact == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nazva;
      TextView tvNazva = rootView.findViewById(id);
      if (tvNazva == null) {
        break missingId;
      }

      return new ActivityUdobrenieDetailBinding((LinearLayout) rootView, buttonDelete, buttonSave,
          detailName, helpDetail, layoutCa, layoutK, layoutMg, layoutN, layoutNPK, layoutP,
          layoutRoot, linForButtonsDetail, nazva, textviewCaFact, textviewKFact, textviewMgFact,
          textviewNFact, textviewPFact, tvDate, tvDelete, tvNazva);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
