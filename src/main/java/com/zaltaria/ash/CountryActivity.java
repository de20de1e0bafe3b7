/*
 * Runs ContinentActivity's two-level list, grouped by country rather than continent.
 */
package com.zaltaria.ash;

/**
 * Country tab: the continent tour over the country column.
 */
public class CountryActivity extends ContinentActivity {

    public CountryActivity() {
        column = "country";
    }
}
