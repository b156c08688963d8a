// Stand-in for nice-spinner's NiceSpinner (org.angmarch.views, not served by any registry): a text
// field showing the selected entry; a tap opens the list of entries below it, and picking one
// shows it and tells the listeners.
package org.angmarch.views;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

public class NiceSpinner extends TextView {
    private final ListPopupWindow popup;
    private ListAdapter adapter;
    private OnSpinnerItemSelectedListener spinnerListener;
    private AdapterView.OnItemSelectedListener itemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        // This list shows every entry at its own position, including the selected one; the library
        // leaves the selected entry out of its list and maps a click back to its position in the
        // full list.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
                if (spinnerListener != null) {
                    spinnerListener.onItemSelected(NiceSpinner.this, view, position, id);
                }
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getCount() > 0) {
                    popup.show();
                }
            }
        });
    }

    /** The entries to choose from, shown by their toString(); the first is selected. */
    public <T> void attachDataSource(List<T> list) {
        setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_1, list));
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
        setSelectedIndex(0);
    }

    /** Shows the entry at position, without telling the listeners. */
    public void setSelectedIndex(int position) {
        Object item = getItemAtPosition(position);
        setText(item == null ? "" : item.toString());
    }

    public Object getItemAtPosition(int position) {
        return adapter != null && position >= 0 && position < adapter.getCount()
                ? adapter.getItem(position) : null;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        spinnerListener = listener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
