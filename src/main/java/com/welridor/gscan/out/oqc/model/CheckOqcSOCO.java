/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.welridor.gscan.out.oqc.model;

public class CheckOqcSOCO {
}
