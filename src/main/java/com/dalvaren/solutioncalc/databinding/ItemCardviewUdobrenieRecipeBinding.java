/*
 * Binds item_cardview_udobrenie_recipe, a FrameLayout root with a FrameLayout card_view and six
 * TextViews. It matches the fertilize card binding minus that binding's clickable LinearLayout and
 * CheckBox. inflate creates the view tree and hands it to bind, which resolves the seven children
 * in declared order and throws on the first id it cannot find. The resulting instance holds only
 * non-null views and never reassigns them.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ItemCardviewUdobrenieRecipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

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

  private ItemCardviewUdobrenieRecipeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull TextView nazvnie, @NonNull TextView textViewCa,
      @NonNull TextView textViewK, @NonNull TextView textViewMg, @NonNull TextView textViewN,
      @NonNull TextView textViewP) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static ItemCardviewUdobrenieRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewUdobrenieRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cardview_udobrenie_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewUdobrenieRecipeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // card_view is typed FrameLayout here but LinearLayout in the fertilize card binding. The
      // same id must match the class each layout uses, or the assignment throws
      // ClassCastException.
      id = R.id.card_view;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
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

      // The root cast requires the layout's top view to be a FrameLayout; getRoot later returns
      // that same object.
      return new ItemCardviewUdobrenieRecipeBinding((FrameLayout) rootView, cardView, nazvnie,
          textViewCa, textViewK, textViewMg, textViewN, textViewP);
    }
    // id still holds the failed lookup's value, so the message names that view's resource entry.
    // For example, it is R.id.text_view_Mg when the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
