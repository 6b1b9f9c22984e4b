/*
 * Declares an empty class with no fields or methods.
 */
package com.welridor.gscan.out.twosort.model;

public class ByCars {

}
