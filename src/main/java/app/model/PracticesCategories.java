package app.model;

import android.os.Parcelable;

import app.model.scheduling.CategoryGroup;
import app.model.scheduling.SchedulingOptions;

import java.util.List;

/** The practices and the categories that group them, as returned together. */
public interface PracticesCategories extends Parcelable {

  /** @return the practices */
  List<SchedulingOptions> getPractices();

  /** @return the categories */
  List<CategoryGroup> getCategories();
}
