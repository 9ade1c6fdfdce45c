/*
 * Filter that never narrows anything: performFiltering returns empty results and publishResults
 * does nothing, so the adapter's data is never changed.
 */
package app.state;

import android.widget.Filter;

public final class EmptyFilter extends Filter {
    @Override // android.widget.Filter
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
    }

    @Override // android.widget.Filter
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        return new Filter.FilterResults();
    }
}
