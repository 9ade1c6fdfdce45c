package app.model.scheduling;

import android.os.Parcelable;

import java.util.List;

/** Interface for a Category Group. */
public interface CategoryGroup extends Parcelable {

  /**
   * Elements are typed as Object, so callers must check each element's type.
   */
  List<Object> getSubCategories();
}
