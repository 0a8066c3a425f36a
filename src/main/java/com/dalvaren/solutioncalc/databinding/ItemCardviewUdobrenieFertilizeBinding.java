/*
 * Binds the item_cardview_udobrenie_fertilize layout: a FrameLayout root holding two
 * LinearLayouts, a CheckBox and six TextViews, each exposed as a final public field. inflate
 * creates the view with attachToRoot false, attaches it only on request and then calls bind. bind
 * looks up the nine children by id in a fixed order and stops at the first missing one. Because
 * the constructor is private, an instance exists only after every lookup has succeeded.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ItemCardviewUdobrenieFertilizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout caClickable;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CheckBox checkboxUse;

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

  /**
   * Stores the views exactly as bind resolved them; there are no checks here because bind has
   * already rejected nulls.
   */
  private ItemCardviewUdobrenieFertilizeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout caClickable, @NonNull LinearLayout cardView,
      @NonNull CheckBox checkboxUse, @NonNull TextView nazvnie, @NonNull TextView textViewCa,
      @NonNull TextView textViewK, @NonNull TextView textViewMg, @NonNull TextView textViewN,
      @NonNull TextView textViewP) {
    this.rootView = rootView;
    this.caClickable = caClickable;
    this.cardView = cardView;
    this.checkboxUse = checkboxUse;
    this.nazvnie = nazvnie;
    this.textViewCa = textViewCa;
    this.textViewK = textViewK;
    this.textViewMg = textViewMg;
    this.textViewN = textViewN;
    this.textViewP = textViewP;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewUdobrenieFertilizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewUdobrenieFertilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but a non-null parent still
    // supplies the root's layout params. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_cardview_udobrenie_fertilize, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewUdobrenieFertilizeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a break leaves the block, id names the
      // view that failed. For example, if checkbox_use is absent, the lookups for ca_clickable and
      // card_view succeed, the break fires with id equal to R.id.checkbox_use, and the later ids
      // are never checked.
      id = R.id.ca_clickable;
      LinearLayout caClickable = rootView.findViewById(id);
      if (caClickable == null) {
        break missingId;
      }

      id = R.id.card_view;
      // findViewById is generic here: if a view with this id exists but is not a LinearLayout, the
      // assignment throws ClassCastException instead of reaching the null check.
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox_use;
      CheckBox checkboxUse = rootView.findViewById(id);
      if (checkboxUse == null) {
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

      return new ItemCardviewUdobrenieFertilizeBinding((FrameLayout) rootView, caClickable,
          cardView, checkboxUse, nazvnie, textViewCa, textViewK, textViewMg, textViewN, textViewP);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
