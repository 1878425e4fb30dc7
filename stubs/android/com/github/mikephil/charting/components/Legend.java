// Stand-in for MPAndroidChart's Legend (drawn by the renderer, not rebuilt here): keeps the form
// handed to it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        /**
         * MPAndroidChart also has EMPTY, DEFAULT, CIRCLE and LINE.
         */
        NONE, SQUARE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

}
