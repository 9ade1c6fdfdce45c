package com.taldavo.sdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;

/**
 * Abstract class of all entities that must support {@link Parcelable} operations. This implementation converts the
 * entity to a JSON string, and then inflates that same JSON when producing entities for clients.
 */
public abstract class AbsParcelableEntity implements Parcelable {

    /**
     * Utility class for entities to simplify {@link Parcelable#CREATOR}. Subclasses need only do
     * {@code public static final ParcelableEntityCreator<FooImpl> CREATOR = new ParcelableEntityCreator<>(FooImpl.class);}
     *
     * @param <T> the entity type
     */
    public static class ParcelableEntityCreator<T extends AbsParcelableEntity> implements Creator<T> {

        /**
         * The entity class (used locally).
         */
        public final Class<T> entityClass;

        /**
         * Instantiates a new Parcelable entity creator.
         *
         * @param entityClass the entity class
         */
        public ParcelableEntityCreator(Class<T> entityClass) {
            this.entityClass = entityClass;
        }

        @Override
        public T createFromParcel(Parcel in) {
            // Reads back the single JSON string written by writeToParcel and inflates it as
            // entityClass.
            return new Gson().fromJson(in.readString(), entityClass);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            // T[] erases to AbsParcelableEntity[], so the array must be created with the entity class
            return (T[]) Array.newInstance(entityClass, size);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A plain new Gson() does not filter on @Expose, so every non-transient field goes into
        // the parcel, including fields without the annotation.
        final Gson gson = new Gson();

        StringWriter out_writer = new StringWriter();
        try {
            // Passing getClass() serializes the runtime subclass, so subclass fields are written,
            // not just the ones declared here.
            gson.toJson(this, this.getClass(), gson.newJsonWriter(out_writer));
        } catch (IOException e) {
            // writeToParcel cannot throw checked exceptions, so the IOException is rethrown
            // wrapped in an unchecked JsonIOException.
            throw new JsonIOException(e);
        }
        out.writeString(out_writer.toString());
    }

    @Override
    public int describeContents() {
        // The parcel holds only a string and no file descriptors.
        return 0;
    }
}
