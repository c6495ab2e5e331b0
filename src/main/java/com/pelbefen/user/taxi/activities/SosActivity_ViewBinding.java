/*
 * Assigns SosActivity's bound view fields by id from the layout and clears them again on unbind;
 * ButterKnife.bind in onCreate runs this, filling the fields the click handlers use.
 */
package com.pelbefen.user.taxi.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbefen.user.R;
import com.sam.placer.PlaceHolderView;

public class SosActivity_ViewBinding implements Unbinder {
  private SosActivity target;

  /**
   * Binds against the activity's decor view, which is why bind has to run after setContentView.
   */
  public SosActivity_ViewBinding(SosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SosActivity_ViewBinding(SosActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted text names the field in the
    // error raised when one is missing.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", Button.class);
    target.accident = Utils.findRequiredViewAsType(source, R.id.accident, "field 'accident'", Button.class);
    target.domactic = Utils.findRequiredViewAsType(source, R.id.domactic, "field 'domactic'", Button.class);
    target.robbery = Utils.findRequiredViewAsType(source, R.id.robbery, "field 'robbery'", Button.class);
    target.fire = Utils.findRequiredViewAsType(source, R.id.fire, "field 'fire'", Button.class);
    target.aniego = Utils.findRequiredViewAsType(source, R.id.aniego, "field 'aniego'", Button.class);
    target.emergency_text = Utils.findRequiredViewAsType(source, R.id.emergency_text, "field 'emergency_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SosActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.placeholder = null;
    target.help = null;
    target.accident = null;
    target.domactic = null;
    target.robbery = null;
    target.fire = null;
    target.aniego = null;
    target.emergency_text = null;
  }
}
