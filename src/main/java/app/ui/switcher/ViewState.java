/*
 * Screens a ViewSwitcher can show; each ordinal (0–4) is sent as a Handler message code.
 */
package app.ui.switcher;

public enum ViewState {
    DATA1,
    DATA2,
    EMPTY,
    LOADING,
    ERROR
}
