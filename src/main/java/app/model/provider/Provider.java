package app.model.provider;

import app.model.PersonName;
import app.model.scheduling.VisitOptions;

/** This interface represents provider data. */
public interface Provider extends PersonName {
	/**
	 * Fully qualified name of this interface, computed once when the interface is initialized.
	 */
	String CLASS_NAME = Provider.class.getName();

	/**
	 * The caller passes the size string; hasImage tells whether the provider has an image.
	 */
	String getImageUrl(String size);

	/** @return the gender of this provider */
	String getGender();

	/** @return whether this provider participates in NTN */
	boolean isNTN();

	/** @return number of people in the waiting room for this provider */
	Integer getWaitingRoomCount();

	/** @return whether the provider has an image */
	boolean hasImage();

	/** @return the practice info for the provider */
	VisitOptions getPracticeInfo();

	/** @return the rating of the provider */
	int getRating();

	/** @return the specialty for this provider */
	ProviderSpecialty getSpecialty();

	/** @return the visibility for this provider */
	String getVisibility();

  /** @return the source id for this provider */
	String getSourceId();
}
