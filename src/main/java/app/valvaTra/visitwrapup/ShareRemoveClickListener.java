package app.valvaTra.visitwrapup;

import android.view.View;

import app.ui.binding.EmailInputBaseBinding;

public final class ShareRemoveClickListener implements View.OnClickListener {
    public final EmailInputBaseBinding binding;
    public final ShareWithAdapter adapter;
    public final int position;

    public ShareRemoveClickListener(EmailInputBaseBinding emailInputBaseBinding, ShareWithAdapter shareWithAdapter, int i) {
        this.binding = emailInputBaseBinding;
        this.adapter = shareWithAdapter;
        this.position = i;
    }

    /**
     * Row 0 is never removed: its text is emptied and its own key dropped. Other rows reduce
     * itemCount, drop their own key and move the later rows' keys up one.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing the text runs this row's EmailTextWatcher, which also removes the key and shows
        // the error text.
        this.binding.emailInput.setText("");
        if (this.position == 0) {
            this.adapter.shareWithMap.remove(Integer.valueOf(this.position));
            this.adapter.notifyItemChanged(this.position);
            return;
        }
        this.adapter.itemCount--;
        this.adapter.shareWithMap.remove(Integer.valueOf(this.position));
        // Later rows move up one: their entries follow, and the rebind gives their listeners the
        // new positions. The payload keeps each row's own view, and with it its text.
        for (int key = this.position + 1; key < this.adapter.itemCount; key++) {
            String value = this.adapter.shareWithMap.remove(Integer.valueOf(key));
            if (value != null) {
                this.adapter.shareWithMap.put(Integer.valueOf(key - 1), value);
            }
        }
        this.adapter.notifyItemRemoved(this.position);
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.itemCount - this.position, Boolean.TRUE);
    }
}
