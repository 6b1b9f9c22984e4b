/*
 * Declares an empty presenter class with no members.
 */
package com.welridor.gscan.in.arrive.presenter.impl;

public class GetArriveSocoInfoPresenter {
}
