package app.model.scheduling;

import android.os.Parcelable;

/** Interface for a Category Item. */
public interface CategoryItem extends Parcelable {}
