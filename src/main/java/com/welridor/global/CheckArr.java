/*
 * Reads an array element and returns an empty string when the index is past the end.
 */
package com.welridor.global;

public class CheckArr {
    public static String check(String [] arrayList,int index) {
        if (index>= arrayList.length) {
            return "";
        } else {
            return arrayList[index];
        }
    }
}
