/*
 * Connects a team card's flag image, name text and card layout to the holder's fields by view ID.
 * unbind nulls them once and throws on a repeated call.
 */
package com.galrivo.cricket.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivo.cricket.R;

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.ViewHolder target;

  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.countryCard = Utils.findRequiredViewAsType(source, R.id.country_card, "field 'countryCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields, which turns a second unbind into an
    // IllegalStateException.
    TeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlag = null;
    target.countryName = null;
    target.countryCard = null;
  }
}
