// Stand-in for nice-spinner's OnSpinnerItemSelectedListener (org.angmarch.views, not served by any
// registry): told the entry picked from a NiceSpinner's list.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
