/*
 * Binds dialog_layout: an EditText, a SeekBar and two TextViews inside a LinearLayout root.
 * inflate and bind hand the tree along as in the other bindings. bind fails with the resource name
 * of the first absent view, checked in field-name order. layoutRoot is the root itself and is
 * never searched for.
 */
package com.dalvaren.solutioncalc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvaren.solutioncalc.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvHelp;

  /**
   * Private, so callers get instances only through bind or inflate, after all four lookups have
   * succeeded.
   */
  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull LinearLayout layoutRoot, @NonNull SeekBar seekBar, @NonNull TextView tv,
      @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.layoutRoot = layoutRoot;
    this.seekBar = seekBar;
    this.tv = tv;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input_text;
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never trigger the missing-view error.
      // When a later lookup fails, id names that later view, for example seekBar.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.seekBar;
      // The cast throws ClassCastException if the seekBar id belongs to a view that is not a
      // SeekBar.
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      return new DialogLayoutBinding((LinearLayout) rootView, inputText, layoutRoot, seekBar, tv,
          tvHelp);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
