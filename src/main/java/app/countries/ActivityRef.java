/*
 * Wraps one MainActivity in a final field that the constructor sets and nothing later changes.
 */
package app.countries;

import knezanto.com.freedownloadiptv.MainActivity;

public class ActivityRef implements e.b.a.d_2.a.a_2 {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
