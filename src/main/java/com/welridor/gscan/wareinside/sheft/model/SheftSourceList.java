/*
 * An empty class with no fields or methods, so it holds no state and does nothing.
 */
package com.welridor.gscan.wareinside.sheft.model;

public class SheftSourceList {
}
