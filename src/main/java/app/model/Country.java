/*
 * Parcelable named country that carries a code and its list of states.
 */
package app.model;

import java.util.List;

/** Country. */
public interface Country extends Named {

  String getCode();

  List<State> getStates();
}
