/*
 * A click callback that gets the clicked view and its position.
 */
package com.talrivio.almoslim.likoulimoslim.boukhari;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
