// Stand-in for Material's Snackbar: a text and an action at the bottom, for a while.
package com.google.android.material.snackbar;

import android.view.*;
import android.widget.*;

import static android.view.ViewGroup.LayoutParams.*;

public class Snackbar {
  /**
   * Used as milliseconds here; Material's LENGTH_LONG is the constant 0, which the library turns
   * into a duration.
   */
  public static final int LENGTH_LONG = 2750;
  private final ViewGroup content;
  private final LinearLayout bar;
  private final int duration;

  private Snackbar(View view, int resId, int duration) {
    content = view.getRootView().findViewById(android.R.id.content);
    bar = new LinearLayout(view.getContext());
    TextView text = new TextView(view.getContext());
    text.setText(resId);
    text.setTextColor(android.graphics.Color.WHITE);
    bar.addView(text, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
    this.duration = duration;
  }

  public static Snackbar make(View view, int resId, int duration) { return new Snackbar(view, resId, duration); }

  public Snackbar setAction(int resId, View.OnClickListener listener) {
    Button action = new Button(bar.getContext());
    action.setText(resId);
    action.setOnClickListener(v -> {
      content.removeView(bar);
      listener.onClick(v);
    });
    bar.addView(action);
    return this;
  }

  public View getView() { return bar; }

  public void show() {
    content.addView(bar, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
    bar.postDelayed(() -> content.removeView(bar), duration);
  }
}
