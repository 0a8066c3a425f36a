/*
 * Gives typed, non-null access to the views of the activity_other layout: five FrameLayouts, one
 * TableLayout and five TextViews under a LinearLayout root. Both inflate methods end in bind, and
 * bind can also be called directly on a tree that is already inflated. bind looks up each view
 * once and keeps it in a final field, so later access needs no search. If any required id is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class ActivityOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameDonate0;

  @NonNull
  public final FrameLayout frameDonate1;

  @NonNull
  public final FrameLayout frameDonate10;

  @NonNull
  public final FrameLayout frameDonate2;

  @NonNull
  public final FrameLayout frameDonate5;

  @NonNull
  public final TableLayout tablelayout;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv5;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded. The
   * constructor only stores the references and checks nothing.
   */
  private ActivityOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDonate0, @NonNull FrameLayout frameDonate1,
      @NonNull FrameLayout frameDonate10, @NonNull FrameLayout frameDonate2,
      @NonNull FrameLayout frameDonate5, @NonNull TableLayout tablelayout, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.frameDonate0 = frameDonate0;
    this.frameDonate1 = frameDonate1;
    this.frameDonate10 = frameDonate10;
    this.frameDonate2 = frameDonate2;
    this.frameDonate5 = frameDonate5;
    this.tablelayout = tablelayout;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent is used only to build matching
    // layout params. Attaching, when asked, is done by the addView below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit. A failed lookup breaks past the return and leaves
    // id set to the view that was not found. Lookups run in field-name order, so frame_donate_10
    // is checked before frame_donate_2, and the first absent id in that order is the one reported.
    missingId: {
      id = R.id.frame_donate_0;
      // Only a null result becomes the missing-view error. A view that has this id but is not a
      // FrameLayout throws ClassCastException at this cast instead.
      FrameLayout frameDonate0 = (FrameLayout) rootView.findViewById(id);
      if (frameDonate0 == null) {
        break missingId;
      }

      id = R.id.frame_donate_1;
      FrameLayout frameDonate1 = (FrameLayout) rootView.findViewById(id);
      if (frameDonate1 == null) {
        break missingId;
      }

      id = R.id.frame_donate_10;
      FrameLayout frameDonate10 = (FrameLayout) rootView.findViewById(id);
      if (frameDonate10 == null) {
        break missingId;
      }

      id = R.id.frame_donate_2;
      FrameLayout frameDonate2 = (FrameLayout) rootView.findViewById(id);
      if (frameDonate2 == null) {
        break missingId;
      }

      id = R.id.frame_donate_5;
      FrameLayout frameDonate5 = (FrameLayout) rootView.findViewById(id);
      if (frameDonate5 == null) {
        break missingId;
      }

      id = R.id.tablelayout;
      TableLayout tablelayout = (TableLayout) rootView.findViewById(id);
      if (tablelayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      // No cast is written because findViewById infers its return type from the TextView variable
      // it is assigned to.
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      return new ActivityOtherBinding((LinearLayout) rootView, frameDonate0, frameDonate1,
          frameDonate10, frameDonate2, frameDonate5, tablelayout, tv0, tv1, tv10, tv2, tv5);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
