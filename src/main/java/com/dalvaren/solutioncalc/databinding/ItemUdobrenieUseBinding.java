/*
 * Binds item_udobrenie_use, whose root is a LinearLayout rather than the FrameLayout roots of the
 * card bindings. It carries the same text_view_ ids and nazvnie as the card layouts, plus two
 * FrameLayouts and the gramm TextView. inflate produces the view and passes it to bind, which
 * finds the nine children in a fixed order, stops at the first missing id and reports it by
 * resource name. Only a full set of non-null views reaches the private constructor.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ItemUdobrenieUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FrameLayout fonPolzunok;

  @NonNull
  public final TextView gramm;

  @NonNull
  public final TextView nazvnie;

  @NonNull
  public final TextView textViewCa;

  @NonNull
  public final TextView textViewK;

  @NonNull
  public final TextView textViewMg;

  @NonNull
  public final TextView textViewN;

  @NonNull
  public final TextView textViewP;

  private ItemUdobrenieUseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView,
      @NonNull FrameLayout fonPolzunok, @NonNull TextView gramm, @NonNull TextView nazvnie,
      @NonNull TextView textViewCa, @NonNull TextView textViewK, @NonNull TextView textViewMg,
      @NonNull TextView textViewN, @NonNull TextView textViewP) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fonPolzunok = fonPolzunok;
    this.gramm = gramm;
    this.nazvnie = nazvnie;
    this.textViewCa = textViewCa;
    this.textViewK = textViewK;
    this.textViewMg = textViewMg;
    this.textViewN = textViewN;
    this.textViewP = textViewP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind took from its argument, so it is either the view inflate
    // created or the one the caller supplied.
    return rootView;
  }

  @NonNull
  public static ItemUdobrenieUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdobrenieUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; parent, if non-null, only shapes the root's layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.item_udobrenie_use, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdobrenieUseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it still identifies the failed view.
      // For example, a missing gramm leaves id equal to R.id.gramm, with card_view and
      // fon_polzunok already found.
      id = R.id.card_view;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fon_polzunok;
      FrameLayout fonPolzunok = rootView.findViewById(id);
      if (fonPolzunok == null) {
        break missingId;
      }

      id = R.id.gramm;
      TextView gramm = rootView.findViewById(id);
      if (gramm == null) {
        break missingId;
      }

      id = R.id.nazvnie;
      TextView nazvnie = rootView.findViewById(id);
      if (nazvnie == null) {
        break missingId;
      }

      id = R.id.text_view_Ca;
      TextView textViewCa = rootView.findViewById(id);
      if (textViewCa == null) {
        break missingId;
      }

      id = R.id.text_view_K;
      TextView textViewK = rootView.findViewById(id);
      if (textViewK == null) {
        break missingId;
      }

      id = R.id.text_view_Mg;
      TextView textViewMg = rootView.findViewById(id);
      if (textViewMg == null) {
        break missingId;
      }

      id = R.id.text_view_N;
      TextView textViewN = rootView.findViewById(id);
      if (textViewN == null) {
        break missingId;
      }

      id = R.id.text_view_P;
      TextView textViewP = rootView.findViewById(id);
      if (textViewP == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated layout's top view to be that class; binding
      // a view with a different root type fails here with ClassCastException.
      return new ItemUdobrenieUseBinding((LinearLayout) rootView, cardView, fonPolzunok, gramm,
          nazvnie, textViewCa, textViewK, textViewMg, textViewN, textViewP);
    }
    // Reachable only via a break, so id always holds the lookup that returned null and is never
    // unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
