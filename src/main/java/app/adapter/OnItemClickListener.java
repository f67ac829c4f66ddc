/*
 * Receives the tapped language and its binding adapter position, which can be NO_POSITION.
 */
package app.adapter;

import citycache.Language;

public interface OnItemClickListener {
    void onItemClick(Language language, int position);
}
