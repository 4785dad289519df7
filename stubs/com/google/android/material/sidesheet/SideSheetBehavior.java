// Stands in for Material Components' com.google.android.material.sidesheet.SideSheetBehavior
// (from the material AAR, not served as a jar): only the type is named by the app's code.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public SideSheetBehavior() {
    }
}
