/*
 * Empty class with no members that extends nothing, so it is not an Android activity.
 */
package com.welridor.gscan.wareinside.sheft.view;

public class GetSheftSourceActivity {
}
