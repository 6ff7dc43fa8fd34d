/*
 * Connects a winner row's year, winning country, statement, losing country, flag, card, horizontal
 * line and dot to the holder's fields. Every field but view is looked up with its expected type;
 * view is kept as a plain View. unbind nulls all eight once and throws if called again.
 */
package com.galrivo.cricket.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivo.cricket.R;

public class WinnersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WinnersAdapter.MyViewHolder target;

  public WinnersAdapter$MyViewHolder_ViewBinding(WinnersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.yearView = Utils.findRequiredViewAsType(source, R.id.winning_year, "field 'yearView'", TextView.class);
    target.winningCon = Utils.findRequiredViewAsType(source, R.id.winning_country, "field 'winningCon'", TextView.class);
    target.wonStmnt = Utils.findRequiredViewAsType(source, R.id.won_statement, "field 'wonStmnt'", TextView.class);
    target.loosingCon = Utils.findRequiredViewAsType(source, R.id.loosing_country, "field 'loosingCon'", TextView.class);
    target.winningConFlag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'winningConFlag'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardView'", CardView.class);
    target.view = Utils.findRequiredView(source, R.id.horizontal_view, "field 'view'");
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes any later unbind fail with IllegalStateException.
    WinnersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearView = null;
    target.winningCon = null;
    target.wonStmnt = null;
    target.loosingCon = null;
    target.winningConFlag = null;
    target.cardView = null;
    target.view = null;
    target.dot = null;
  }
}
