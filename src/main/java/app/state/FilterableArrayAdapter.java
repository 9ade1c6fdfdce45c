/*
 * ArrayAdapter whose getFilter hands out a fresh EmptyFilter on each call, so filtering through
 * the adapter never hides entries and the whole array stays shown.
 */
package app.state;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class FilterableArrayAdapter<T> extends ArrayAdapter<T> {
    public FilterableArrayAdapter(Context context, int i, T[] tArr) {
        super(context, i, tArr);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.Filterable
    public Filter getFilter() {
        return new EmptyFilter();
    }
}
