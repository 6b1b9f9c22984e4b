/*
 * Declares a public class with no fields or methods.
 */
package com.welridor.gscan.out.pickdownfast.adapter;

public class PickDownSourceAdapter {
}
