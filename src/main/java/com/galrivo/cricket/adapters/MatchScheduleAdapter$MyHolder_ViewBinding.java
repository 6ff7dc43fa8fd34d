/*
 * Connects the eight views of a schedule row to the fields of its holder, and disconnects them
 * again. The constructor finds each view by its ID inside the row view and stores it in the
 * holder. The quoted field name is used in the error raised when a required view is missing.
 * unbind nulls those same fields once.
 */
package com.galrivo.cricket.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivo.cricket.R;

public class MatchScheduleAdapter$MyHolder_ViewBinding implements Unbinder {
  private MatchScheduleAdapter.MyHolder target;

  public MatchScheduleAdapter$MyHolder_ViewBinding(MatchScheduleAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.groundName = Utils.findRequiredViewAsType(source, R.id.ground_name, "field 'groundName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date'", TextView.class);
    target.team1Name = Utils.findRequiredViewAsType(source, R.id.team_1, "field 'team1Name'", TextView.class);
    target.team2Name = Utils.findRequiredViewAsType(source, R.id.team_2, "field 'team2Name'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result_txt, "field 'result'", TextView.class);
    target.team1View = Utils.findRequiredViewAsType(source, R.id.team_1_flag, "field 'team1View'", ImageView.class);
    target.team2View = Utils.findRequiredViewAsType(source, R.id.team_2_flag, "field 'team2View'", ImageView.class);
    target.scheduleLayout = Utils.findRequiredViewAsType(source, R.id.lay_schedule, "field 'scheduleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the holder's fields are
    // nulled. A second unbind therefore finds null and throws instead of clearing twice.
    MatchScheduleAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groundName = null;
    target.date = null;
    target.team1Name = null;
    target.team2Name = null;
    target.result = null;
    target.team1View = null;
    target.team2View = null;
    target.scheduleLayout = null;
  }
}
