/*
 * Routes the two buttons of a triage dialog to the fragment: kind 0 opens the pharmacy sheet and
 * kind 1 submits the visit with true.
 */
package unnamed;

import android.content.DialogInterface;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class TriageDialogClickListener
    implements DialogInterface.OnClickListener
{
  public TriageDialogClickListener(int n, Object obj2) {
    kind = n;
    fragment = obj2;
  }

  public final int kind;
  public final Object fragment;

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    // Kinds other than 0 and 1 raise a NullPointerException.
    if(this.kind !=0){
      if(this.kind !=1){
        throw null;
      }
      TriageFragment triageFragment = (TriageFragment)this.fragment;
      n = TriageFragment.REQUEST_CODE_UNUSED;
      triageFragment.submitVisit(true);
      return;
    }
    TriageFragment.showPharmacySheet((TriageFragment)this.fragment);
  }

}
