/*
 * Binds the views of the main_content layout to typed, non-null fields so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each view by id and hands the results to the private constructor. The object then holds only
 * final references fixed at bind time. bind requires a CoordinatorLayout root and stops at the
 * first view it cannot find, reporting that view's resource name in a NullPointerException.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Implementing ViewBinding lets code that only knows the interface get the root view through
 * getRoot without knowing the concrete field types below.
 */
public final class MainContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CoordinatorLayout because bind
   * casts the given root to that type before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CardView buttonStart;

  @NonNull
  public final LinearLayout cardViewContainer;

  /**
   * The twelve coloredTex fields sort as text, so 10, 11 and 12 come before 2; constructor
   * parameters and the arguments in bind follow that same order.
   */
  @NonNull
  public final TextView coloredTex1;

  @NonNull
  public final TextView coloredTex10;

  @NonNull
  public final TextView coloredTex11;

  @NonNull
  public final TextView coloredTex12;

  @NonNull
  public final TextView coloredTex2;

  @NonNull
  public final TextView coloredTex3;

  @NonNull
  public final TextView coloredTex4;

  @NonNull
  public final TextView coloredTex5;

  @NonNull
  public final TextView coloredTex6;

  @NonNull
  public final TextView coloredTex7;

  @NonNull
  public final TextView coloredTex8;

  @NonNull
  public final TextView coloredTex9;

  @NonNull
  public final TextView concentration;

  @NonNull
  public final TextView helpAuto;

  @NonNull
  public final FrameLayout layoutDesiredRecipe;

  @NonNull
  public final FrameLayout layoutNPK;

  @NonNull
  public final FrameLayout layoutResult;

  @NonNull
  public final TextView ocenka;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relOutHome;

  @NonNull
  public final ScrollView scroll;

  /**
   * These fields come in pairs sharing a prefix, one ending in Cel and one in Fact, for each of
   * Ca, K, Mg, N and P.
   */
  @NonNull
  public final TextView textviewCaCel;

  @NonNull
  public final TextView textviewCaFact;

  @NonNull
  public final TextView textviewKCel;

  @NonNull
  public final TextView textviewKFact;

  @NonNull
  public final TextView textviewMgCel;

  @NonNull
  public final TextView textviewMgFact;

  @NonNull
  public final TextView textviewNCel;

  @NonNull
  public final TextView textviewNFact;

  @NonNull
  public final TextView textviewPCel;

  @NonNull
  public final TextView textviewPFact;

  @NonNull
  public final TextView textviewResultDetail;

  @NonNull
  public final TextView textviewStartText;

  @NonNull
  public final TextView volume;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null
   * once the object exists. Most parameters share the TextView type, so swapping two arguments in
   * bind would still compile but would silently attach a field to the wrong view; the order here
   * must match the call at the end of bind.
   */
  private MainContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull CardView buttonStart,
      @NonNull LinearLayout cardViewContainer, @NonNull TextView coloredTex1,
      @NonNull TextView coloredTex10, @NonNull TextView coloredTex11, @NonNull TextView coloredTex12,
      @NonNull TextView coloredTex2, @NonNull TextView coloredTex3, @NonNull TextView coloredTex4,
      @NonNull TextView coloredTex5, @NonNull TextView coloredTex6, @NonNull TextView coloredTex7,
      @NonNull TextView coloredTex8, @NonNull TextView coloredTex9, @NonNull TextView concentration,
      @NonNull TextView helpAuto, @NonNull FrameLayout layoutDesiredRecipe,
      @NonNull FrameLayout layoutNPK, @NonNull FrameLayout layoutResult, @NonNull TextView ocenka,
      @NonNull TextView percent, @NonNull ProgressBar progress, @NonNull RelativeLayout relOutHome,
      @NonNull ScrollView scroll, @NonNull TextView textviewCaCel,
      @NonNull TextView textviewCaFact, @NonNull TextView textviewKCel,
      @NonNull TextView textviewKFact, @NonNull TextView textviewMgCel,
      @NonNull TextView textviewMgFact, @NonNull TextView textviewNCel,
      @NonNull TextView textviewNFact, @NonNull TextView textviewPCel,
      @NonNull TextView textviewPFact, @NonNull TextView textviewResultDetail,
      @NonNull TextView textviewStartText, @NonNull TextView volume) {
    // Values are stored without checks; the null checks have already been done in bind.
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.buttonStart = buttonStart;
    this.cardViewContainer = cardViewContainer;
    this.coloredTex1 = coloredTex1;
    this.coloredTex10 = coloredTex10;
    this.coloredTex11 = coloredTex11;
    this.coloredTex12 = coloredTex12;
    this.coloredTex2 = coloredTex2;
    this.coloredTex3 = coloredTex3;
    this.coloredTex4 = coloredTex4;
    this.coloredTex5 = coloredTex5;
    this.coloredTex6 = coloredTex6;
    this.coloredTex7 = coloredTex7;
    this.coloredTex8 = coloredTex8;
    this.coloredTex9 = coloredTex9;
    this.concentration = concentration;
    this.helpAuto = helpAuto;
    this.layoutDesiredRecipe = layoutDesiredRecipe;
    this.layoutNPK = layoutNPK;
    this.layoutResult = layoutResult;
    this.ocenka = ocenka;
    this.percent = percent;
    this.progress = progress;
    this.relOutHome = relOutHome;
    this.scroll = scroll;
    this.textviewCaCel = textviewCaCel;
    this.textviewCaFact = textviewCaFact;
    this.textviewKCel = textviewKCel;
    this.textviewKFact = textviewKFact;
    this.textviewMgCel = textviewMgCel;
    this.textviewMgFact = textviewMgFact;
    this.textviewNCel = textviewNCel;
    this.textviewNFact = textviewNFact;
    this.textviewPCel = textviewPCel;
    this.textviewPFact = textviewPFact;
    this.textviewResultDetail = textviewResultDetail;
    this.textviewStartText = textviewStartText;
    this.volume = volume;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of the
    // parent; the parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, because findViewById searches the root and its
   * descendants. The root must itself be a CoordinatorLayout, but that cast only happens after
   * every lookup has succeeded, so a wrong root type gives a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Finishing the block normally is impossible because it ends in a return; the only way to
    // reach the code after it is a break, and then id holds the id that failed.
    missingId: {
      // id is set before each lookup so that a break reports the view just searched for; for
      // example, if button_start is absent, id still equals R.id.button_start when the block is
      // left.
      id = R.id.bottom_app_bar;
      // The result type comes from the assignment target; a view that has this id but a different
      // class causes a ClassCastException here instead of taking the missing-id path.
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.button_start;
      CardView buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.card_view_container;
      LinearLayout cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.colored_tex_1;
      TextView coloredTex1 = rootView.findViewById(id);
      if (coloredTex1 == null) {
        break missingId;
      }

      id = R.id.colored_tex_10;
      TextView coloredTex10 = rootView.findViewById(id);
      if (coloredTex10 == null) {
        break missingId;
      }

      id = R.id.colored_tex_11;
      TextView coloredTex11 = rootView.findViewById(id);
      if (coloredTex11 == null) {
        break missingId;
      }

      id = R.id.colored_tex_12;
      TextView coloredTex12 = rootView.findViewById(id);
      if (coloredTex12 == null) {
        break missingId;
      }

      id = R.id.colored_tex_2;
      TextView coloredTex2 = rootView.findViewById(id);
      if (coloredTex2 == null) {
        break missingId;
      }

      id = R.id.colored_tex_3;
      TextView coloredTex3 = rootView.findViewById(id);
      if (coloredTex3 == null) {
        break missingId;
      }

      id = R.id.colored_tex_4;
      TextView coloredTex4 = rootView.findViewById(id);
      if (coloredTex4 == null) {
        break missingId;
      }

      id = R.id.colored_tex_5;
      TextView coloredTex5 = rootView.findViewById(id);
      if (coloredTex5 == null) {
        break missingId;
      }

      id = R.id.colored_tex_6;
      TextView coloredTex6 = rootView.findViewById(id);
      if (coloredTex6 == null) {
        break missingId;
      }

      id = R.id.colored_tex_7;
      TextView coloredTex7 = rootView.findViewById(id);
      if (coloredTex7 == null) {
        break missingId;
      }

      id = R.id.colored_tex_8;
      TextView coloredTex8 = rootView.findViewById(id);
      if (coloredTex8 == null) {
        break missingId;
      }

      id = R.id.colored_tex_9;
      TextView coloredTex9 = rootView.findViewById(id);
      if (coloredTex9 == null) {
        break missingId;
      }

      id = R.id.concentration;
      TextView concentration = rootView.findViewById(id);
      if (concentration == null) {
        break missingId;
      }

      id = R.id.help_auto;
      TextView helpAuto = rootView.findViewById(id);
      if (helpAuto == null) {
        break missingId;
      }

      id = R.id.layout_desired_recipe;
      FrameLayout layoutDesiredRecipe = rootView.findViewById(id);
      if (layoutDesiredRecipe == null) {
        break missingId;
      }

      id = R.id.layout_NPK;
      FrameLayout layoutNPK = rootView.findViewById(id);
      if (layoutNPK == null) {
        break missingId;
      }

      id = R.id.layout_result;
      FrameLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.ocenka;
      TextView ocenka = rootView.findViewById(id);
      if (ocenka == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      // A ProgressBar is required like every other view; there is no optional lookup anywhere in
      // this method.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rel_out_home;
      RelativeLayout relOutHome = rootView.findViewById(id);
      if (relOutHome == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textviewCa_cel;
      TextView textviewCaCel = rootView.findViewById(id);
      if (textviewCaCel == null) {
        break missingId;
      }

      id = R.id.textviewCa_fact;
      TextView textviewCaFact = rootView.findViewById(id);
      if (textviewCaFact == null) {
        break missingId;
      }

      id = R.id.textviewK_cel;
      TextView textviewKCel = rootView.findViewById(id);
      if (textviewKCel == null) {
        break missingId;
      }

      id = R.id.textviewK_fact;
      TextView textviewKFact = rootView.findViewById(id);
      if (textviewKFact == null) {
        break missingId;
      }

      id = R.id.textviewMg_cel;
      TextView textviewMgCel = rootView.findViewById(id);
      if (textviewMgCel == null) {
        break missingId;
      }

      id = R.id.textviewMg_fact;
      TextView textviewMgFact = rootView.findViewById(id);
      if (textviewMgFact == null) {
        break missingId;
      }

      id = R.id.textviewN_cel;
      TextView textviewNCel = rootView.findViewById(id);
      if (textviewNCel == null) {
        break missingId;
      }

      id = R.id.textviewN_fact;
      TextView textviewNFact = rootView.findViewById(id);
      if (textviewNFact == null) {
        break missingId;
      }

      id = R.id.textviewP_cel;
      TextView textviewPCel = rootView.findViewById(id);
      if (textviewPCel == null) {
        break missingId;
      }

      id = R.id.textviewP_fact;
      TextView textviewPFact = rootView.findViewById(id);
      if (textviewPFact == null) {
        break missingId;
      }

      id = R.id.textview_result_detail;
      TextView textviewResultDetail = rootView.findViewById(id);
      if (textviewResultDetail == null) {
        break missingId;
      }

      id = R.id.textview_start_text;
      TextView textviewStartText = rootView.findViewById(id);
      if (textviewStartText == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // The argument order here must mirror the constructor's parameter list exactly; reordering
      // either side without the other mixes up same-typed fields.
      return new MainContentBinding((CoordinatorLayout) rootView, bottomAppBar, buttonStart,
          cardViewContainer, coloredTex1, coloredTex10, coloredTex11, coloredTex12, coloredTex2,
          coloredTex3, coloredTex4, coloredTex5, coloredTex6, coloredTex7, coloredTex8, coloredTex9,
          concentration, helpAuto, layoutDesiredRecipe, layoutNPK, layoutResult, ocenka, percent,
          progress, relOutHome, scroll, textviewCaCel, textviewCaFact, textviewKCel, textviewKFact,
          textviewMgCel, textviewMgFact, textviewNCel, textviewNFact, textviewPCel, textviewPFact,
          textviewResultDetail, textviewStartText, volume);
    }
    // getResourceName returns the name in the form package:type/entry, so a missing volume view
    // produces a message ending in id/volume.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception; callers of inflate or bind receive it directly and get
    // no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
