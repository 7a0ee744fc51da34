/*
 * A spinner that reports a selection to its OnItemSelectedListener even when the chosen position
 * is already selected, a case a plain Spinner does not report. Both setSelection overloads call
 * the listener themselves only in that repeated case, so a change of position reaches the listener
 * once, through the normal path.
 */
package id.go.evrazo.smartcity.jaki.zenraren.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import ui.spinner.TypefaceAdapter;

public class ZenraRenSpinner extends AppCompatSpinner {

  public ZenraRenSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Throws ClassCastException if any adapter other than a TypefaceAdapter was set.
   */
  public TypefaceAdapter getDomicileAdapter() {
    return (TypefaceAdapter) getAdapter();
  }

  // Also notifies the listener when the already selected position is selected again.
  @Override
  public void setSelection(int position) {
    // The comparison must come before super.setSelection, because afterwards the position always
    // equals the selected one.
    boolean sameSelected = (position == getSelectedItemPosition());
    super.setSelection(position);
    if (getOnItemSelectedListener() != null && sameSelected) {
      getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }

  @Override
  public void setSelection(int position, boolean animate) {
    boolean sameSelected = (position == getSelectedItemPosition());
    super.setSelection(position, animate);
    if (getOnItemSelectedListener() != null && sameSelected) {
      getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }

  @Override
  public SpinnerAdapter getAdapter() {
    return super.getAdapter();
  }
}
