/*
 * BaseSearchActivity filters on this, and the key it passes has already been normalized.
 */
package com.talrivio.almoslim.likoulimoslim.boukhari;

/**
 * An item that a search key can match.
 */
public interface BaseSearch {
    boolean isSame(String key);
}
