// Stand-in for MPAndroidChart's YAxis (drawn by the renderer, not rebuilt here): only the
// AxisBase settings are used.
package com.github.mikephil.charting.components;

/**
 * Adds nothing to AxisBase, unlike MPAndroidChart's YAxis.
 */
public class YAxis extends AxisBase {
}
